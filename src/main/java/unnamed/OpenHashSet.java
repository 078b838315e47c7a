/*
 * Stores distinct non-null keys in a power-of-two array using open addressing. add hashes a key
 * with mix, probes forward to an empty slot or an equal key, and doubles the table once size
 * reaches three quarters of its length. deleteAndShift removes an entry by moving later entries of
 * the same probe run back, so no gap splits a run.
 */
package unnamed;

/**
 * A minimal open-addressing hash set with linear probing.
 */
public final class OpenHashSet<K> {
    public K[] table;

    /**
     * Table length minus one; and-ing an index with it wraps a probe around the end of the table.
     */
    public int mask;

    /**
     * Size at which add grows the table: 12 for 16 slots, then 24 after doubling to 32.
     */
    public int threshold;

    /**
     * The number of elements in the set.
     */
    public int size;

    /**
     * Creates a new hash set with a table of 16 slots.
     */
    @SuppressWarnings("unchecked")
    public OpenHashSet() {
        // smallest power of two above 15
        final int arraySize = 1 << 32 - Integer.numberOfLeadingZeros(15);

        mask = arraySize - 1;

        threshold = (int) (arraySize * .75f);

        table = (K[]) new Object[arraySize];
    }

    /**
     * Multiplies the hash, then folds its high bits into the low bits that the mask keeps.
     */
    private static int mix(final int x) {
        final int h = x * -1640531527;
        return h ^ h >>> 16;
    }

    public void deleteAndShift(int pos, final int m, final Object table[]) {

        --size;
        while (true) {
            int last = pos;
            pos = ++pos & m;
            Object e;
            while (true) {
                e = table[pos];
                if (e == null) {
                    table[last] = null;
                    return;
                }
                int slot = mix(e.hashCode()) & m;
                // Moves e back into last unless its home slot lies cyclically between last and
                // pos, where moving it would place it before its home.
                if (last <= pos ? last >= slot || slot > pos : last >= slot && slot > pos) {
                    break;
                }
                pos = ++pos & m;
            }
            table[last] = e;
        }
    }

    public void add(K key) {

        // The starting point
        int slot = mix(key.hashCode()) & mask;

        // There's always an unused entry.
        for (; ; ) {
            final Object curr = table[slot];

            if (curr == null) {
                break;
            }
            if (curr.equals(key)) {
                return;
            }
            slot = ++slot & mask;
        }
        table[slot] = key;
        if (++size >= threshold) {
            final K[] oldTable = table;
            final int m;

            final int alength = table.length;

            final int newSize = alength << 1;
            m = newSize - 1;
            @SuppressWarnings("unchecked") final K[] newTable = (K[]) new Object[newSize];
            // Walks the old table from its end and stops after size live entries are reinserted,
            // skipping null slots.
            for (int i = size, j = alength; i-- != 0; ) {
                while (oldTable[--j] == null) {
                }
                int pos;
                final Object current = oldTable[j];

                if (newTable[pos = mix(current.hashCode()) & m] != null) {
                    while (newTable[pos = ++pos & m] != null) {
                    }
                }
                newTable[pos] = oldTable[j];
            }

            mask = m;
            threshold = (int) (newSize * .75f);
            table = newTable;
        }
    }
}
