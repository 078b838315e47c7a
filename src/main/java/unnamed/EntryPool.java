/*
 * Recycles composite lookup keys (a key object plus index and offset) through one shared deque:
 * obtain polls it under the deque's lock, falls back to a new instance, and resets index and
 * offset to 0, so callers set them after obtaining. Equality and hashing use all three fields, and
 * both need a non-null key.
 */
package unnamed;

import java.util.ArrayDeque;

public final class EntryPool<A, B> {
    public final PoolReleaseTask pool = new PoolReleaseTask();

    public static final class EntryKey<A> {
        public static final ArrayDeque sPool;
        public int index;
        public int offset;
        public A key;

        static {
            char[] hexChars = CommonUtils.HEX_CHARS;
            sPool = new ArrayDeque(0);
        }

        public static EntryKey obtain(Object key) {
            EntryKey entry;
            ArrayDeque arrayDeque = sPool;
            synchronized (arrayDeque) {
                entry = (EntryKey) arrayDeque.poll();
            }
            if (entry == null) {
                entry = new EntryKey();
            }
            entry.key = key;
            entry.offset = 0;
            entry.index = 0;
            return entry;
        }

        public final boolean equals(Object obj) {
            if (!(obj instanceof EntryKey)) {
                return false;
            }
            EntryKey entryKey = (EntryKey) obj;
            if (this.offset != entryKey.offset || this.index != entryKey.index || !this.key.equals(entryKey.key)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // e.g. key hash 5, index 1, offset 2 gives 5 + (31 + 2) * 31 = 1028.
            return this.key.hashCode() + (((this.index * 31) + this.offset) * 31);
        }
    }
}
