/*
 * Queue of T that extends TaskQueue and redeclares poll as returning the next T.
 */
package unnamed;

public interface MessageQueue<T> extends TaskQueue<T> {
    @Override
    T poll();
}
