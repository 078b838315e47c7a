/*
 * getSerializer looks in the class cache and otherwise asks createSerializer, which tests the
 * class against a fixed order of kinds. The container and array cases call back into
 * getSerializer, so a lookup can recurse into element classes.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Picks the serializer for each class and caches it. Classes with no built-in serializer are
 * written as beans.
 */
public final class SerializerRegistry {
    public static final SerializerRegistry INSTANCE = new SerializerRegistry();

    public final ConcurrentHashMap<Class<?>, JsonSerializer> serializers = new ConcurrentHashMap<>();

    public final JsonSerializer getSerializer(Class<?> cls) {
        JsonSerializer serializer = serializers.get(cls);
        if (serializer == null) {
            // Concurrent first lookups of one class may each create a serializer; the later put
            // replaces the earlier one in the cache.
            serializer = createSerializer(cls);
            serializers.put(cls, serializer);
        }
        return serializer;
    }

    public final JsonSerializer createSerializer(Class<?> cls) {
        // Order matters: a Map or List match wins before the general Collection case, and
        // BigDecimal and Float are caught before the general Number case.
        if (Map.class.isAssignableFrom(cls)) {
            return new MapSerializer();
        }
        if (List.class.isAssignableFrom(cls)) {
            return new JsonListSerializer();
        }
        if (Collection.class.isAssignableFrom(cls)) {
            return new JsonSerializer() {
                @Override
                public void write(JsonSerializeContext context, Object object, Object fieldName, Type fieldType) throws IOException {
                    // Other collections, such as sets, are copied into an ArrayList and written by
                    // the List serializer.
                    getSerializer(List.class).write(context, new ArrayList((Collection) object), fieldName, fieldType);
                }
            };
        }
        if (cls.isArray()) {
            Class<?> component = cls.getComponentType();
            // Element serializers are looked up in advance only for concrete classes other than
            // Object. E.g. String[] passes the String serializer, while int[], Object[] and
            // interface arrays pass null.
            boolean exact = !component.isPrimitive() && component != Object.class && !component.isInterface()
                    && !Modifier.isAbstract(component.getModifiers());
            return new PrimitiveArrayWriter(exact ? getSerializer(component) : null, component);
        }
        // The superclass test also catches enum constants with bodies, whose class is a subclass
        // of the enum.
        if (cls.isEnum() || (cls.getSuperclass() != null && cls.getSuperclass().isEnum())) {
            return new EnumSerializer();
        }
        if (cls == String.class) {
            return StringJsonAdapter.INSTANCE;
        }
        if (cls == Boolean.class) {
            return BooleanConverter.INSTANCE;
        }
        if (cls == Float.class || cls == Double.class) {
            return NumberCodec.instance;
        }
        if (cls == BigDecimal.class || cls == BigInteger.class) {
            return BigNumberConverter.INSTANCE;
        }
        if (Number.class.isAssignableFrom(cls)) {
            return NumberCodec2.INSTANCE;
        }
        if (Date.class.isAssignableFrom(cls) || Calendar.class.isAssignableFrom(cls)) {
            return DateConverter.INSTANCE;
        }
        if (StringLikeConverter.handles(cls)) {
            return StringLikeConverter.INSTANCE;
        }
        // Any other class gets its own BeanSerializer, which the cache then keeps.
        return new BeanSerializer(cls);
    }
}
