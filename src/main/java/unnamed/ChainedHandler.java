/*
 * Links handlers into a singly linked chain through next; checkChain and the invalidate and size
 * calls recurse toward the tail.
 */
package unnamed;

/**
 * 以责任链的方式，处理某事件
 */
public abstract class ChainedHandler
{
  public ChainedHandler next;

  public ChainedHandler()
  {
  }

  public ChainedHandler(ChainedHandler next)
  {
    this.next = next;
  }

  public abstract boolean evaluateSelf();

  /**
   * Evaluates the tail first; if any later handler returns false, this handler's evaluateSelf is
   * never called.
   */
  public final boolean checkChain()
  {
    return (next == null || next.checkChain()) && evaluateSelf();
  }

  public int getChainLength()
  {
    return Math.min(
        Integer.MAX_VALUE,
        this.next != null ? this.next.getChainLength() : Integer.MAX_VALUE);
  }

  public void invalidateAll()
  {
    if (this.next != null) {
      this.next.invalidateAll();
    }
  }

  public void propagateSize(int size)
  {
    if (this.next != null)
      this.next.propagateSize(size);
  }
}
