/*
 * Presents a SortedHashArraySet through the map-adapter interface, treating each element as both
 * key and value. Lookups of a key or of a value search the same set, and insert adds only the key.
 * The map-only operations toMap and replaceValue throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public final class MapViewAdapter extends MapAdapterBase<Object, Object> {
    public final SortedHashArraySet backing;

    public MapViewAdapter(SortedHashArraySet backing) {
        this.backing = backing;
    }

    @Override
    public final Map<Object, Object> toMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final int size() {
        return backing.size;
    }

    @Override
    public final Object get(int index, int offset) {
        // The offset is ignored, so key and value reads at the same index return the same element.
        return backing.array[index];
    }

    @Override
    public final int indexOfKey(Object key) {
        return backing.indexOf(key);
    }

    @Override
    public final int indexOfValue(Object value) {
        return backing.indexOf(value);
    }

    @Override
    public final void insert(Object key, Object value) {
        backing.add(key);
    }

    @Override
    public final void removeAt(int index) {
        backing.removeAt(index);
    }

    @Override
    public final Object replaceValue(int index, Object newValue) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public final void clear() {
        backing.clear();
    }
}
