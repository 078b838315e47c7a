/*
 * Holds mutable bookkeeping fields for one entry; the class defines no behavior.
 */
package unnamed;

public final class CachedEntry {
        public String key;
        public long size;
        public long createdAt;
        public long expiresAt;
        public boolean dirty;
        public int retryCount;
        public CachedEntry() {}
    }
