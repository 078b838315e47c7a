package unnamed;

/**
 * Chunks of five slots: four items and a link to the next chunk. The head chunk never changes.
 */
public final class ChunkedList<T> {
   /**
    * Counts only the items in the tail chunk (0 to 4), not the total.
    */
   public int size;
   public final Object[] head = new Object[5];
   public Object[] tail = head;

   public final void add(T item) {
      int size = this.size;
      // Each chunk holds four items; its last slot links to the next chunk.
      if (size == 4) {
         Object[] chunk = new Object[5];
         this.tail[4] = chunk;
         this.tail = chunk;
         size = 0;
      }

      this.tail[size] = item;
      size++;
      this.size = size;
   }
}
