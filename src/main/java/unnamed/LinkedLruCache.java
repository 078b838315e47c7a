/*
 * Keeps a HashMap index beside the EntryMap storage so that getEntry looks keys up there.
 * putIfAbsent and remove update both structures, so the index and the parent never disagree about
 * which keys exist.
 */
package unnamed;

import java.util.HashMap;

public final class LinkedLruCache<K, V> extends EntryMap<K, V> {
    public final HashMap<K, EntryMap.Entry<K, V>> entries = new HashMap<>();

    @Override
    public final EntryMap.Entry<K, V> getEntry(K key) {
        return this.entries.get(key);
    }

    @Override
    public final V putIfAbsent(K key, V value) {
        // Storing must fill this index too, or getEntry would never find the key.
        EntryMap.Entry<K, V> current = getEntry(key);
        // An existing key keeps its old value, and the caller gets that old value back.
        if (current != null) {
            return current.getValue();
        }
        this.entries.put(key, put(key, value));
        return null;
    }

    @Override
    public final V remove(K key) {
        V value = super.remove(key);
        this.entries.remove(key);
        return value;
    }
}
