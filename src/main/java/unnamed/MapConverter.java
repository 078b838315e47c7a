/*
 * Deserializer for map-typed fields. The parsed value is returned unchanged when it is not a Map
 * or already fits the requested class; otherwise its entries are copied into a new map of the
 * requested kind.
 */
package unnamed;

import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Maps: the object is parsed into a JsonObject, and copied when another map class is asked for.
 */
public final class MapConverter implements JsonDeserializer {
    public static final MapConverter INSTANCE = new MapConverter();

    @Override
    public final <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
        Object value = parser.parse(fieldName);
        Class<?> cls = TypeUtils.getRawClass(type);
        if (!(value instanceof Map) || cls.isInstance(value)) {
            return (T) value;
        }
        Map map;
        // A concrete class is built through its no-arg constructor. Interfaces and abstract
        // classes fall back, by the ending of the class name, to TreeMap for sorted maps,
        // ConcurrentHashMap for concurrent maps and HashMap for the rest.
        if (!cls.isInterface() && !Modifier.isAbstract(cls.getModifiers())) {
            try {
                map = (Map) cls.getDeclaredConstructor().newInstance();
            } catch (Exception e) {
                throw new ShopRuntimeException("create map error, " + cls, e);
            }
        } else if (cls.getName().endsWith("SortedMap")) {
            map = new TreeMap();
        } else if (cls.getName().endsWith("ConcurrentMap")) {
            map = new ConcurrentHashMap();
        } else {
            map = new HashMap();
        }
        map.putAll((Map) value);
        return (T) map;
    }
}
