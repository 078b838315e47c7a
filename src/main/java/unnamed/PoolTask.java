/*
 * Items live in an access-ordered LinkedHashMap, so iteration starts at the least recently used
 * entry. currentSize sums the item weights from getWeight, and trimToSize evicts from the front,
 * reporting each item to notifyChanged, until the sum fits. All map access is synchronized on the
 * instance.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A least-recently-used cache bounded by the summed weight of its items; items pushed out are
 * reported to notifyChanged.
 */
public class PoolTask {
    public final LinkedHashMap<Object, Object> cache = new LinkedHashMap<>(100, 0.75f, true);
    public final long maxSize;
    public long currentSize;

    public PoolTask(long maxSize) {
        this.maxSize = maxSize;
    }

    public int getWeight(Object item) {
        return 1;
    }

    /**
     * Called for each item evicted to make room, with its key.
     */
    public void notifyChanged(Object key, Object item) {
    }

    public final synchronized Object get(Object key) {
        return cache.get(key);
    }

    public final synchronized Object put(Object key, Object item) {
        int weight = getWeight(item);
        // An item at least as heavy as the whole cache is never stored; it is reported at once and
        // null is returned.
        if (weight >= maxSize) {
            notifyChanged(key, item);
            return null;
        }
        currentSize += weight;
        Object old = cache.put(key, item);
        if (old != null) {
            currentSize -= getWeight(old);
            // Replacing a key with an equal item is not reported as an eviction.
            if (!old.equals(item)) {
                notifyChanged(key, old);
            }
        }
        trimToSize(maxSize);
        return old;
    }

    public final synchronized Object remove(Object key) {
        Object value = cache.remove(key);
        if (value != null) {
            currentSize -= getWeight(value);
        }
        return value;
    }

    public final synchronized void trimToSize(long size) {
        Iterator<Map.Entry<Object, Object>> it = cache.entrySet().iterator();
        // Example: maxSize 3, weight 1 each, keys a, b, c, then get(a) and put(d): the size
        // reaches 4, so b, now the oldest, is removed and reported.
        while (currentSize > size && it.hasNext()) {
            Map.Entry<Object, Object> last = it.next();
            it.remove();
            currentSize -= getWeight(last.getValue());
            notifyChanged(last.getKey(), last.getValue());
        }
    }

    public final void clearMemory() {
        trimToSize(0);
    }
}
