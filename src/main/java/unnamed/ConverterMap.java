/*
 * Caches one value per java.lang.reflect.Type in a HashMap. Only get and put take the map's lock;
 * every other HashMap method is inherited without one.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Type-to-converter cache shared by all parses; lookups and stores are synchronized.
 */
public final class ConverterMap<V> extends HashMap<Type, V> {
    @Override
    public synchronized V get(Object key) {
        return super.get(key);
    }

    @Override
    public synchronized V put(Type key, V value) {
        return super.put(key, value);
    }
}
