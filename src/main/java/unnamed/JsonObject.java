/*
 * Delegates every Map operation to the backing map, so a JsonObject behaves exactly like it:
 * iteration order, null handling and the views from keySet, values and entrySet all come from that
 * map. The no-argument constructor uses a LinkedHashMap, so fields keep the order in which they
 * were put, which for parsed objects is their order in the text. Equality and hash code are the
 * map's, so a JsonObject equals any Map with the same entries.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A JSON object: a Map from field names to JSON values. toString gives its JSON text.
 */
public final class JsonObject extends JsonBase implements Map<String, Object>, Cloneable, java.io.Serializable {
    public final Map<String, Object> map;

    public JsonObject() {
        this.map = new LinkedHashMap<>();
    }

    /**
     * Keeps the given map itself, so changes through either one show in the other.
     */
    public JsonObject(Map<String, Object> map) {
        this.map = map;
    }

    /**
     * Any value is turned into text: 5 gives "5". A missing key and a key stored with null both
     * give null.
     */
    public final String getString(String key) {
        Object value = map.get(key);
        return value == null ? null : value.toString();
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean isEmpty() {
        return map.isEmpty();
    }

    @Override
    public boolean containsKey(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean containsValue(Object value) {
        return map.containsValue(value);
    }

    @Override
    public Object get(Object key) {
        return map.get(key);
    }

    @Override
    public Object put(String key, Object value) {
        return map.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return map.remove(key);
    }

    @Override
    public void putAll(Map<? extends String, ?> m) {
        map.putAll(m);
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public Set<String> keySet() {
        // Live views: removing through them removes from this object.
        return map.keySet();
    }

    @Override
    public Collection<Object> values() {
        return map.values();
    }

    @Override
    public Set<Entry<String, Object>> entrySet() {
        return map.entrySet();
    }

    @Override
    public boolean equals(Object o) {
        // Compared against o as a map, so a plain HashMap with the same entries is equal and the
        // result is symmetric.
        return map.equals(o);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }
}
