/*
 * Set backed by two parallel arrays: hashes sorted ascending and values at matching indices. A
 * lookup binary-searches the hash, then scans neighbouring slots with the same hash and compares
 * them with equals. Adding shifts the tail right to keep the order, and removing shifts it left
 * and may shrink the arrays. Arrays of capacity 4 and 8 are recycled through static pools shared
 * by all instances and guarded by the class lock. Iteration goes through a lazily created
 * MapViewAdapter key set.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class SortedHashArraySet<E> implements Collection<E>, Set<E> {
    /**
     * First growth step, and the capacity held by the small pool.
     */
    private static final int MIN_SIZE = 4;
    /**
     * Head of a chain of recycled length-4 value arrays. Slot 0 of each links to the next array,
     * and slot 1 holds its hash array. Each pool is capped at 10 entries.
     */
    public static Object[] smallPool;
    public static int smallPoolSize;
    public static Object[] largePool;
    public static int largePoolSize;

    /**
     * Only the first size slots are meaningful. values[i] has hash hashes[i], and a null element
     * is stored with hash 0.
     */
    public int[] hashes;
    public Object[] values;
    public int size;

    /**
     * Constructs an empty set.
     */
    public SortedHashArraySet() {
        this(0);
    }

    /**
     * Constructs a set with the specified {@code initialCapacity}.
     *
     * @param initialCapacity the initial capacity
     */
    public SortedHashArraySet(int initialCapacity) {
        // A zero capacity shares the empty arrays; the first add allocates real ones.
        if (initialCapacity == 0) {
            hashes = EMPTY_HASHES;
            values = EMPTY_VALUES;
        } else {
            allocateArrays(initialCapacity);
        }
        size = 0;
    }

    @Override
    public boolean remove(Object o) {
        int index = indexOf(o);
        if (index >= 0) {
            removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public boolean isEmpty() {
        return size <= 0;
    }

    @Override
    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    /**
     * Returns the element's index, or the bitwise complement of its insertion point when it is
     * absent.
     */
    public int indexOf(Object key) {
        return key == null ? indexOfNull() : indexOfHashed(key.hashCode(), key);
    }

    /**
     * Nulls are stored under hash 0, so this searches for 0 and then scans the run of zero hashes
     * on both sides for a null value.
     */
    public int indexOfNull() {
        int size = this.size;
        if (size == 0) {
            return -1;
        }
        int[] hashes = this.hashes;
        int index = SearchHelpers.binarySearchInt(size, 0, hashes);
        if (index < 0) {
            return index;
        } else if (values[index] == null) {
            return index;
        }
        int end = index + 1;
        while (end < size && hashes[end] == 0) {
            if (values[end] == null) {
                return end;
            } else {
                end++;
            }
        }
        index = index - 1;
        while (index >= 0 && hashes[index] == 0) {
            if (values[index] == null) {
                return index;
            } else {
                index--;
            }
        }
        return ~end;
    }

    /**
     * Example: hashes [3,7,7,9] and a hash-7 key equal to neither 7-entry. The search hits index 1
     * or 2, the forward scan stops at end=3 and the backward scan finds nothing, so the result is
     * ~3 = -4. add then inserts at 3, after the run.
     */
    public int indexOfHashed(int hash, Object key) {
        int size = this.size;
        if (size == 0) {
            return -1;
        }
        int[] hashes = this.hashes;
        int index = SearchHelpers.binarySearchInt(size, hash, hashes);
        // A negative search result is passed straight through as the complement of the insertion
        // point.
        if (index < 0) {
            return index;
        } else if (key.equals(values[index])) {
            return index;
        }
        int end = index + 1;
        while (end < size && hashes[end] == hash) {
            if (key.equals(values[end])) {
                return end;
            } else {
                end++;
            }
        }
        index = index - 1;
        while (index >= 0 && hashes[index] == hash) {
            if (key.equals(values[index])) {
                return index;
            } else {
                index--;
            }
        }
        return ~end;
    }

    /**
     * Removing the last element returns the arrays to the pool and switches to the shared empty
     * ones. Otherwise the tail shifts left, sometimes into smaller arrays.
     */
    public void removeAt(int index) {
        Object[] values = this.values;
        Object value = values[index];
        int size = this.size;
        if (size <= 1) {
            recycleArrays(hashes, values, size);
            hashes = EMPTY_HASHES;
            this.values = EMPTY_VALUES;
            this.size = 0;
        } else {
            int[] hash = this.hashes;
            int hashLen = hash.length;
            // The arrays shrink when capacity is above 8 and less than a third is used. Example:
            // capacity 30 and size 9 give new capacity 13 (9 + 4). The 8 remaining elements are
            // then copied around the gap.
            if (hashLen > 8 && size < hash.length / 3) {
                int newSize = size > 8 ? size + (size >> 1) : 8;
                allocateArrays(newSize);
                size--;
                this.size = size;
                if (index > 0) {
                    System.arraycopy(hash, 0, hashes, 0, index);
                    System.arraycopy(values, 0, this.values, 0, index);
                }
                if (index < size) {
                    System.arraycopy(hash, index + 1, hashes, index, size - index);
                    System.arraycopy(values, index + 1, this.values, index, this.size - index);
                }
            } else {
                size--;
                this.size = size;
                if (index < size) {
                    System.arraycopy(hash, index + 1, hash, index, size - index);
                    values = this.values;
                    System.arraycopy(values, index + 1, values, index, this.size - index);
                    values = this.values;
                }
                // The vacated last slot is cleared so the set no longer references the removed
                // object.
                values[this.size] = null;
            }
        }
    }

    /**
     * Allocate internal array with the specified {@code size}.
     *
     * @param size the new size
     */
    public void allocateArrays(int size) {
        // Capacities 8 and 4 first try their pool. The head array is taken, the next head is read
        // from slot 0 and the hash array from slot 1, and both slots are cleared. Any other size,
        // or an empty pool, gets fresh arrays.
        if (size == 8) {
            synchronized (SortedHashArraySet.class) {
                Object[] p = largePool;
                if (p != null) {
                    values = p;
                    largePool = (Object[]) values[0];
                    hashes = (int[]) values[1];
                    values[1] = null;
                    p[0] = null;
                    largePoolSize--;
                    return;
                }
            }
        } else if (size == MIN_SIZE) {
            synchronized (SortedHashArraySet.class) {
                Object[] p = smallPool;
                if (p != null) {
                    values = p;
                    smallPool = (Object[]) values[0];
                    hashes = (int[]) values[1];
                    values[1] = null;
                    p[0] = null;
                    smallPoolSize--;
                    return;
                }
            }
        }
        hashes = new int[size];
        values = new Object[size];
    }

    /**
     * Returns the internal arrays to the pool
     *
     * @param hash internal hashes array
     * @param values internal values array
     * @param size the number of entries in use
     */
    public static void recycleArrays(int[] hash, Object[] values, int size) {
        // Only capacities 8 and 4 are pooled, up to 10 arrays each; any other arrays are left to
        // the garbage collector. Slots 0 and 1 become chain links, and the loop clears slots 2 to
        // size-1 so pooled arrays drop their elements. Slots from size upward are expected to be
        // null already.
        if (hash.length == 8) {
            synchronized (SortedHashArraySet.class) {
                if (largePoolSize < 10) {
                    values[0] = largePool;
                    values[1] = hash;
                    for (int i = size - 1; i >= 2; i--) {
                        values[i] = null;
                    }
                    largePool = values;
                    largePoolSize += 1;
                }
            }
        } else if (hash.length == MIN_SIZE) {
            synchronized (SortedHashArraySet.class) {
                if (smallPoolSize < 10) {
                    values[0] = smallPool;
                    values[1] = hash;
                    for (int i = size - 1; i >= 2; i--) {
                        values[i] = null;
                    }
                    smallPool = values;
                    smallPoolSize += 1;
                }
            }
        }
    }

    @Override
    public Object[] toArray() {
        Object[] result = new Object[size];
        System.arraycopy(values, 0, result, 0, size);
        return result;
    }

    @Override
    public <T> T[] toArray(T[] a) {
        // A too-small array is replaced by a new one of the same component type. A larger one gets
        // null written just after the last element.
        if (a.length < size) {
            a = (T[]) Array.newInstance(a.getClass().getComponentType(), size);
        }
        System.arraycopy(values, 0, a, 0, size);
        if (a.length > size) {
            a[size] = null;
        }
        return a;
    }

    @Override
    public void clear() {
        // The arrays go back to the pool only when there is something to clear, so an empty set
        // keeps the shared arrays.
        if (size != 0) {
            recycleArrays(hashes, values, size);
            hashes = EMPTY_HASHES;
            values = EMPTY_VALUES;
            size = 0;
        }
    }

    /**
     * Returns false for duplicates. A full set grows from 0 to 4, then to 8, then by half again,
     * so a full 8 becomes 12. The old contents are copied before the old arrays are recycled.
     */
    @Override
    public boolean add(E e) {
        int index, hash;
        if (e == null) {
            index = indexOfNull();
            hash = 0;
        } else {
            hash = e.hashCode();
            index = indexOfHashed(hash, e);
        }
        if (index >= 0) {
            return false;
        }
        // Undoing the complement gives the insertion point that keeps hashes sorted.
        index = ~index;
        if (size >= hashes.length) {
            int n = MIN_SIZE;
            if (size >= (MIN_SIZE << 1)) {
                n = size + (size >> 1);
            } else if (size >= MIN_SIZE) {
                n = (MIN_SIZE << 1);
            }
            int[] ohashes = hashes;
            Object[] ovalues = values;
            allocateArrays(n);
            if (hashes.length > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, ohashes.length);
                System.arraycopy(ovalues, 0, values, 0, ovalues.length);
            }
            recycleArrays(ohashes, ovalues, size);
        }
        // Moves the tail right one slot to open the insertion point.
        if (index < size) {
            System.arraycopy(hashes, index, hashes, index + 1, size - index);
            System.arraycopy(values, index, values, index + 1, size - index);
        }
        hashes[index] = hash;
        values[index] = e;
        size++;
        return true;
    }

    /**
     * Compares sizes, then checks that the other set contains each element. A NullPointerException
     * or ClassCastException from that set counts as unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Set)) {
            return false;
        }
        Set<?> set = (Set<?>) o;
        if (size != set.size()) {
            return false;
        }
        try {
            for (int i = 0; i < size; i++) {
                if(!set.contains(values[i])) {
                    return false;
                }
            }
            return true;
        } catch (NullPointerException | ClassCastException unused) {
            return false;
        }
    }

    /**
     * Sum of the element hashes, with null adding 0. It wraps on int overflow.
     */
    @Override
    public int hashCode() {
        int[] hashes = this.hashes;
        int result = 0;
        for (int i = 0; i < size; i++) {
            result += hashes[i];
        }
        return result;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "{}";
        }
        StringBuilder buffer = new StringBuilder(size * 14);
        buffer.append('{');
        for (int i = 0; i < size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            Object value = values[i];
            // A set that contains itself prints a marker instead of recursing forever.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Set)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }

    @Override
    public boolean addAll(Collection<? extends E> c) {
        // Grows once to size plus the incoming count, so the following adds do not reallocate one
        // by one. Duplicates can leave spare capacity. Returns true if any element was added.
        int N = size + c.size();
        if (hashes.length < N) {
            int[] ohashes = hashes;
            Object[] ovalues = values;
            allocateArrays(N);
            if (size > 0) {
                System.arraycopy(ohashes, 0, hashes, 0, size);
                System.arraycopy(ovalues, 0, values, 0, size);
            }
            recycleArrays(ohashes, ovalues, size);
        }
        boolean result = false;
        for (E e : c) {
            result |= add(e);
        }
        return result;
    }

    @Override
    public boolean removeAll(Collection<?> c) {
        boolean result = false;
        for (Object o : c) {
            result |= remove(o);
        }
        return result;
    }

    @Override
    public boolean retainAll(Collection<?> c) {
        boolean result = false;
        // Walks backwards so the shift inside removeAt never moves an unvisited element into an
        // index already checked.
        for (int i = size - 1; i >= 0; i--) {
            if (!c.contains(values[i])) {
                removeAt(i);
                result = true;
            }
        }
        return result;
    }

    @Override
    public Iterator<E> iterator() {
        // The view adapter and its key set are created once and reused; the iterator comes from
        // that key set.
        if (collectionView == null) {
            collectionView = new MapViewAdapter(this);
        }
        MapViews views = collectionView;
        if (views.keySet == null) {
            views.keySet = views.new KeySet();
        }
        return views.keySet.iterator();
    }

    /**
     * Shared by every empty set. They are never written, because add grows first whenever size
     * reaches the array length, and 0 >= 0 holds.
     */
    public static final int[] EMPTY_HASHES = {};
    public static final Object[] EMPTY_VALUES = {};
    public MapViewAdapter collectionView;

    @Override
    public boolean containsAll(Collection<?> c) {
        for (Object o : c) {
            if (!contains(o)) {
                return false;
            }
        }
        return true;
    }
}
