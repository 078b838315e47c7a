/*
 * Cache, shared across threads through a ConcurrentHashMap, from an int key to an entry holding a
 * list of distinct items and one current value. put replaces the current value and keeps the list
 * in step by removing the old value and adding the new one. addItem, removeItem and clear change
 * the list directly. Entries are created on first use, and every method swallows any Throwable, so
 * failures show only as a null result or no change.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class KeyedListCache {
    public final ConcurrentHashMap<Integer, KeyedListCache.CacheEntry> cache = new ConcurrentHashMap<>();

    public final <T> List<T> get(int key) {
        try {
            KeyedListCache.CacheEntry entry = this.cache.get(key);
            if (entry != null) {
                // Returns the entry's own list object, so callers see later changes and their
                // edits reach the cache.
                return entry.items;
            }
        } catch (Throwable ignored) {
        }

        return null;
    }

    public final <T> void put(int key, T value) {
        if (this.cache == null) {
            return;
        }

        try {
            KeyedListCache.CacheEntry entry = this.cache.get(key);
            if (entry == null) {
                entry = new KeyedListCache.CacheEntry<>();
                this.cache.putIfAbsent(key, entry);
            }

            // Compared by reference: putting the same object again changes nothing.
            if (entry.value == value) {
                return;
            }

            // The old value leaves the list before the swap; on the first put it is null and
            // removeItem ignores it. Example: put(1, a) then put(1, b) leaves items [b] and value
            // b.
            this.removeItem(key, entry.value);
            entry.value = value;
            this.addItem(key, value);
        } catch (Throwable ignored) {
        }

    }

    public final <T> void clear(Integer key) {
        try {
            if (this.cache.containsKey(key)) {
                KeyedListCache.CacheEntry entry = this.cache.get(key);
                if (entry != null) {
                    List items = entry.items;
                    if (items != null) {
                        // Empties the list but keeps the entry and its current value as they were.
                        items.clear();
                    }
                }
            }
        } catch (Throwable ignored) {
        }

    }

    public final <T> void addItem(Integer key, T item) {
        if (item != null) {
            if (this.cache != null) {
                try {
                    KeyedListCache.CacheEntry entry = this.cache.get(key);
                    if (entry == null) {
                        entry = new KeyedListCache.CacheEntry<>();
                        this.cache.putIfAbsent(key, entry);
                    }

                    // The equality check makes the list behave like a set: adding "a" twice under
                    // key 3 leaves ["a"].
                    if (entry.items != null && !entry.items.contains(item)) {
                        entry.items.add(item);
                    }
                } catch (Throwable ignored) {
                }

            }
        }
    }

    public final <T> void removeItem(Integer key, T item) {
        if (item != null) {
            if (this.cache != null) {
                try {
                    if (this.cache.containsKey(key)) {
                        KeyedListCache.CacheEntry entry = this.cache.get(key);
                        if (entry != null && entry.items != null && entry.items.contains(item)) {
                            // Removes only the first equal element; null items and unknown keys
                            // are ignored.
                            entry.items.remove(item);
                        }
                    }
                } catch (Throwable ignored) {
                }

            }
        }
    }

    public final class CacheEntry<T> {
        public final List<T> items;
        public T value;

        public CacheEntry() {
            // Synchronized wrapper so single list operations can come from several threads.
            this.items = Collections.synchronizedList(new ArrayList<>());
            this.value = null;
        }
    }
}
