package unnamed;

/**
 * Maps int keys to objects, keeping the keys sorted so lookups use binary search.
 */
@SuppressWarnings("unchecked")
public final class SparseArrayCompat<E> implements Cloneable {
    /**
     * Marks a removed slot. It is matched by identity, so it must never be stored as a real value.
     */
    public static final Object DELETED = new Object();
    /**
     * Keys and values are kept in two parallel arrays sorted by key; entries holding
     * {@link #DELETED} are dropped by {@link #gc()}.
     */
    public boolean mGarbage;
    public int[] keys;
    public Object[] values;
    /**
     * Counts used slots, which can include DELETED ones until gc runs. keys.length is the
     * capacity.
     */
    public int size;

    public SparseArrayCompat() {
        this(10);
    }

    public SparseArrayCompat(int initialCapacity) {
        mGarbage = false;
        // A zero capacity starts on the shared empty arrays, and the first insert grows them.
        if (initialCapacity == 0) {
            keys = CryptoUtils.EMPTY_INTS;
            values = CryptoUtils.EMPTY_OBJECTS;
        } else {
            // Round the byte size up to the next (2^n - 12) step.
            int byteSize = initialCapacity * 4;
            // E.g. a capacity of 10 is 40 bytes, which rounds to 64 - 12 = 52, giving 13 slots.
            for (int shift = 4; shift < 32; shift++) {
                int step = (1 << shift) - 12;
                if (byteSize <= step) {
                    byteSize = step;
                    break;
                }
            }
            initialCapacity = byteSize / 4;
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
    }

    @Override
    public final SparseArrayCompat<E> clone() {
        SparseArrayCompat<E> clone = null;
        try {
            clone = (SparseArrayCompat<E>) super.clone();
            // The arrays are copied so later inserts into either map don't affect the other. The
            // stored values are shared.
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    /**
     * Compacts the arrays by dropping entries that hold {@link #DELETED}.
     */
    public final void gc() {
        int n = size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;

        // o trails i and packs live entries forward in key order. Vacated value slots are nulled
        // to drop references.
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }

        mGarbage = false;
        size = o;
    }

    /**
     * Adds a mapping from the specified key to the specified value, replacing the previous mapping from the specified key if there was one.
     */
    public final void put(int key, E value) {
        int i = CryptoUtils.binarySearchInt(size, key, keys);

        if (i >= 0) {
            values[i] = value;
        } else {
            // ~i is the insertion point that keeps keys sorted.
            i = ~i;

            // A deleted slot is reused only at the exact insertion point, so order holds without
            // shifting.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }

            // When full, compact first; dropping DELETED entries may make room without growing.
            if (mGarbage && size >= keys.length) {
                gc();

                // Search again because indices may have changed.
                i = ~CryptoUtils.binarySearchInt(size, key, keys);
            }

            if (size >= keys.length) {
                // Grows to the next step above size + 1. E.g. 13 full slots give 56 bytes, which
                // becomes 116, so 29 slots.
                int byteSize = (size + 1) * 4;
                for (int shift = 4; shift < 32; shift++) {
                    int step = (1 << shift) - 12;
                    if (byteSize <= step) {
                        byteSize = step;
                        break;
                    }
                }
                int n = byteSize / 4;

                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];

                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);

                keys = nkeys;
                values = nvalues;
            }

            // Shifts the tail right by one to open index i.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }

            keys[i] = key;
            values[i] = value;
            size++;
        }
    }

    /**
     * Returns the number of key-value mappings that this SparseArray currently stores.
     */
    public final int size() {
        if (mGarbage) {
            gc();
        }

        return size;
    }

    /**
     * Returns the value mapped from the key, or {@code def} if there is none.
     */
    public final Object valueOrDefault(int key, Integer def) {
        // No compaction happens here; a key found in a DELETED slot counts as absent and returns
        // def.
        int i = CryptoUtils.binarySearchInt(size, key, keys);
        if (i >= 0) {
            if (values[i] != DELETED) {
                return values[i];
            }
        }

        return def;
    }

    /**
     * Puts a key/value pair into the array, optimizing for the case where the key is greater than
     * all existing keys in the array.
     */
    public final void append(int key, E value) {
        // Keys not above the last key go through put, which keeps order and replaces duplicates.
        if (size != 0 && key <= keys[size - 1]) {
            put(key, value);
            return;
        }

        if (mGarbage && size >= keys.length) {
            gc();
        }

        // Fast path: the new largest key is written at the end without a search.
        int pos = size;
        if (pos >= keys.length) {
            int byteSize = (pos + 1) * 4;
            for (int shift = 4; shift < 32; shift++) {
                int step = (1 << shift) - 12;
                if (byteSize <= step) {
                    byteSize = step;
                    break;
                }
            }
            int n = byteSize / 4;

            int[] nkeys = new int[n];
            Object[] nvalues = new Object[n];

            System.arraycopy(keys, 0, nkeys, 0, keys.length);
            System.arraycopy(values, 0, nvalues, 0, values.length);

            keys = nkeys;
            values = nvalues;
        }

        keys[pos] = key;
        values[pos] = value;
        size = pos + 1;
    }

    /**
     * Returns the value from the <code>index</code>th key-value mapping that this SparseArray stores.
     */
    public final E valueAt(int index) {
        // Compacts first so that index counts live mappings only.
        if (mGarbage) {
            gc();
        }

        return (E) values[index];
    }

    /**
     * {@inheritDoc}
     * <p>
     * This implementation composes a string by iterating over its mappings.
     */
    @Override
    public final String toString() {
        // size() compacts first, so the loop below sees live entries only.
        if (size() <= 0) {
            return "{}";
        }

        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            if (mGarbage) {
                gc();
            }
            int key = keys[i];
            buffer.append(key);
            buffer.append('=');
            Object value = valueAt(i);
            // A map holding itself prints a marker instead of recursing.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}
