package unnamed;

/**
 * Interns text regions through a fixed table of 16384 slots, indexed by the low 14 bits of a hash
 * that the caller supplies. The first string stored in a slot stays there for good. Later lookups
 * that land on that slot get the stored instance back only when hash, length and characters all
 * match. Any other lookup gets a fresh copy that is never stored.
 */
public final class InternTable {
    public final int mask;
    public final InternEntry[] table;

    public InternTable() {
        int tableSize = 1 << 14;
        mask = tableSize - 1;
        table = new InternEntry[tableSize];
        // Seeds two keys with fixed hashes. For example, 1185263 & 16383 puts "$ref" in slot 5615,
        // and 62680954 & 16383 puts "@type" in slot 12154.
        intern(0, 4, 1185263, "$ref");
        intern(0, 5, 62680954, "@type");
    }

    // Returns the cached string for the given region of key, caching it if its slot is still free.
    public final String intern(int pos, int len, int hash, String key) {
        int idx = hash & mask;
        InternEntry item = table[idx];
        if (item == null) {
            // Copies the region only when it is shorter than key. When len equals the key length,
            // key is used whole, which assumes pos is 0.
            if (len != key.length()) {
                char[] chars = new char[len];
                key.getChars(pos, pos + len, chars, 0);
                key = new String(chars);
            }
            key = key.intern();
            table[idx] = new InternEntry(key, hash);
            return key;
        } else if (hash == item.hash && len == item.chars.length) {
            String item_v = item.value;
            if (key.regionMatches(pos, item_v, 0, len)) {
                return item_v;
            }
        }
        // A collision never replaces the stored entry, so a result from this path is a new,
        // non-interned String.
        char[] chars = new char[len];
        key.getChars(pos, pos + len, chars, 0);
        return new String(chars);
    }


    public static final class InternEntry {
        public final String value;
        public final char[] chars;
        public final int hash;

        public InternEntry(String value, int hash) {
            this.value = value;
            this.chars = value.toCharArray();
            this.hash = hash;
        }
    }
}
