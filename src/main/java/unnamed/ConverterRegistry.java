/*
 * Maps Java types to JsonDeserializer instances. The constructor seeds a shared cache with fixed
 * converters for dates, maps, collections, numbers, booleans, strings and string-like types.
 * getConverter reduces a requested Type to a class and hands it to createConverter.
 * createConverter answers from the cache or builds, caches and returns a converter chosen by the
 * class's kind. Both methods read and fill the same converters map, keyed by the Type exactly as
 * requested.
 */
package unnamed;

import java.io.Closeable;
import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.URI;
import java.net.URL;
import java.nio.charset.Charset;
import java.sql.Time;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Currency;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.regex.Pattern;

public final class ConverterRegistry {
    public static final ConverterRegistry INSTANCE = new ConverterRegistry();
    /**
     * Cache shared by both lookup methods. Entries are added by the constructor and by
     * createConverter, and this class never removes any.
     */
    public final ConverterMap<JsonDeserializer> converters = new ConverterMap<JsonDeserializer>();
    public final InternTable settings = new InternTable();

    /**
     * True for primitives, their boxed types, BigInteger, BigDecimal, String and the four date and
     * time classes. createConverter skips the MappedTo annotation check for these.
     */
    public static boolean isSimpleType(Class<?> cls) {
        return cls.isPrimitive() || cls == Boolean.class || cls == Character.class || cls == Byte.class || cls == Short.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == BigInteger.class || cls == BigDecimal.class || cls == String.class || cls == Date.class || cls == java.sql.Date.class || cls == Time.class || cls == Timestamp.class;
    }

    /**
     * Resolution order is: the cache hit for the exact type, then Class, ParameterizedType and
     * single-bound WildcardType. Anything else, such as a TypeVariable or a wildcard with several
     * upper bounds, gets the fallback at the end.
     */
    public final JsonDeserializer getConverter(Type type) {
        JsonDeserializer jsonDeserializer = this.converters.get(type);
        if (jsonDeserializer != null) {
            return jsonDeserializer;
        }
        if (type instanceof Class) {
            return this.createConverter((Type)((Object)type), (Class)type);
        }
        // Example: for List<String> the raw type List is a Class, so createConverter(List<String>,
        // List.class) runs. It misses the cache for List<String>, then, because the type is
        // parameterized, returns the seeded CollectionConverter for List.class without caching it
        // under List<String>.
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType)type).getRawType();
            if (rawType instanceof Class) {
                return this.createConverter((Type)((Object)type), (Class)rawType);
            }
            // A raw type that is not a Class is resolved recursively by the same rules.
            return this.getConverter(rawType);
        }
        // Example: "? extends Number" has one upper bound, Number, which resolves to the seeded
        // NumberCodec.
        if (type instanceof WildcardType) {
            Type[] typeArray = ((WildcardType)type).getUpperBounds();
            if (typeArray.length == 1) {
                return this.getConverter(typeArray[0]);
            }
        }
        // The same object the constructor registers for Object and the marker interfaces.
        return GenericArrayDeserializer.INSTANCE;
    }

    public final JsonDeserializer createConverter(Type type, Class<?> cls) {
        try {
            ConverterMap<JsonDeserializer> converters = this.converters;
            JsonDeserializer cached = converters.get(type);
            if (cached != null) {
                return cached;
            }
            // A null type is replaced by the class, so the cache key and the BeanConverter's type
            // are never null.
            if (type == null) {
                type = cls;
            }
            JsonDeserializer found = converters.get(type);
            if (found != null) {
                return found;
            }
            // A non-simple class annotated with MappedTo whose mappingTo is not Void is answered
            // with the converter for the mapped class. That result is cached under the mapped
            // class, not under the original type.
            if (!ConverterRegistry.isSimpleType(cls)) {
                MappedTo annotation = cls.getAnnotation(MappedTo.class);
                if (annotation != null) {
                    Class<?> mappedClass = annotation.mappingTo();
                    if (mappedClass != Void.class) {
                        return this.createConverter(mappedClass, mappedClass);
                    }
                }
            }
            // Generic forms fall back to whatever is registered for the raw class. For a plain
            // Class, found is still null here.
            if (type instanceof WildcardType || type instanceof TypeVariable || type instanceof ParameterizedType) {
                found = converters.get(cls);
            }
            if (found != null) {
                return found;
            }
            JsonDeserializer existing = converters.get(type);
            if (existing != null) {
                return existing;
            }
            JsonDeserializer created;
            // Chosen in this order: enum, array, any Collection, Map, Throwable, a class named
            // "android.net.Uri", and otherwise a bean converter.
            if (cls.isEnum()) {
                created = new EnumConverter(cls);
            } else if (cls.isArray()) {
                created = ArrayConverter.INSTANCE;
            } else {
                created = CollectionConverter.INSTANCE;
                // Every class assignable to Collection keeps CollectionConverter, so LinkedList
                // gets it too. A class implementing Map but not Collection gets MapConverter.
                if (cls != Set.class && cls != HashSet.class && cls != Collection.class && cls != List.class
                        && cls != ArrayList.class && !Collection.class.isAssignableFrom(cls)) {
                    if (Map.class.isAssignableFrom(cls)) {
                        created = MapConverter.INSTANCE;
                    } else if (Throwable.class.isAssignableFrom(cls)) {
                        created = new ThrowableDeserializer(this, cls);
                    } else if (cls.getName().equals("android.net.Uri")) {
                        created = StringLikeConverter.INSTANCE;
                    } else {
                        // The bean converter receives this registry and the type as requested, so
                        // generic type information reaches it.
                        created = new BeanConverter(this, cls, type);
                    }
                }
            }
            // Cached under the requested type, so the next call for the same type returns at the
            // first lookup.
            converters.put(type, created);
            return created;
        } catch (Throwable thrown) {
            throw ConverterRegistry.rethrowUnchecked(thrown);
        }
    }

    // Rethrows the given throwable unchanged, bypassing checked-exception declarations.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Seeds the cache before any lookup. Byte, Short, Float, Double and Number share NumberCodec,
     * while Integer and Long share NumberCodec2. String has its own adapter, whereas Character,
     * Class, UUID, URI and similar types share StringLikeConverter.
     */
    public ConverterRegistry() {
        Class<SimpleDateFormat> dateFormatType = SimpleDateFormat.class;
        StringLikeConverter stringLikeConverter = StringLikeConverter.INSTANCE;
        this.converters.put(dateFormatType, stringLikeConverter);
        Class<Date> dateType = Date.class;
        DateConverter dateConverter = DateConverter.INSTANCE;
        this.converters.put(dateType, dateConverter);
        this.converters.put(Calendar.class, dateConverter);
        Class<Map> mapType = Map.class;
        MapConverter mapConverter = MapConverter.INSTANCE;
        this.converters.put(mapType, mapConverter);
        this.converters.put(HashMap.class, mapConverter);
        this.converters.put(LinkedHashMap.class, mapConverter);
        this.converters.put(TreeMap.class, mapConverter);
        this.converters.put(ConcurrentMap.class, mapConverter);
        this.converters.put(ConcurrentHashMap.class, mapConverter);
        Class<Collection> collectionType = Collection.class;
        CollectionConverter collectionConverter = CollectionConverter.INSTANCE;
        this.converters.put(collectionType, collectionConverter);
        this.converters.put(List.class, collectionConverter);
        this.converters.put(ArrayList.class, collectionConverter);
        Class<Object> objectType = Object.class;
        GenericArrayDeserializer genericArrayDeserializer = GenericArrayDeserializer.INSTANCE;
        this.converters.put(objectType, genericArrayDeserializer);
        this.converters.put(String.class, StringJsonAdapter.INSTANCE);
        // Primitive and boxed classes are distinct keys, so both are registered. Without the
        // primitive entry, char would reach createConverter and get a BeanConverter.
        this.converters.put(Character.TYPE, stringLikeConverter);
        this.converters.put(Character.class, stringLikeConverter);
        Class<Byte> byteType = Byte.TYPE;
        NumberCodec numberCodec = NumberCodec.instance;
        this.converters.put(byteType, numberCodec);
        this.converters.put(Byte.class, numberCodec);
        this.converters.put(Short.TYPE, numberCodec);
        this.converters.put(Short.class, numberCodec);
        Class<Integer> intType = Integer.TYPE;
        NumberCodec2 numberCodec2 = NumberCodec2.INSTANCE;
        this.converters.put(intType, numberCodec2);
        this.converters.put(Integer.class, numberCodec2);
        this.converters.put(Long.TYPE, numberCodec2);
        this.converters.put(Long.class, numberCodec2);
        Class<BigInteger> bigIntegerType = BigInteger.class;
        BigNumberConverter bigNumberConverter = BigNumberConverter.INSTANCE;
        this.converters.put(bigIntegerType, bigNumberConverter);
        this.converters.put(BigDecimal.class, bigNumberConverter);
        this.converters.put(Float.TYPE, numberCodec);
        this.converters.put(Float.class, numberCodec);
        this.converters.put(Double.TYPE, numberCodec);
        this.converters.put(Double.class, numberCodec);
        Class<Boolean> booleanType = Boolean.TYPE;
        BooleanConverter booleanConverter = BooleanConverter.INSTANCE;
        this.converters.put(booleanType, booleanConverter);
        this.converters.put(Boolean.class, booleanConverter);
        this.converters.put(Class.class, stringLikeConverter);
        ArrayConverter arrayConverter = ArrayConverter.INSTANCE;
        this.converters.put(char[].class, arrayConverter);
        this.converters.put(Object[].class, arrayConverter);
        this.converters.put(UUID.class, stringLikeConverter);
        this.converters.put(TimeZone.class, stringLikeConverter);
        this.converters.put(Locale.class, stringLikeConverter);
        this.converters.put(Currency.class, stringLikeConverter);
        this.converters.put(URI.class, stringLikeConverter);
        this.converters.put(URL.class, stringLikeConverter);
        this.converters.put(Pattern.class, stringLikeConverter);
        this.converters.put(Charset.class, stringLikeConverter);
        this.converters.put(Number.class, numberCodec);
        this.converters.put(StackTraceElement.class, stringLikeConverter);
        // These interfaces resolve to the same converter as Object, so a declared type of
        // Serializable, Cloneable, Comparable or Closeable is read like an untyped value.
        this.converters.put(Serializable.class, genericArrayDeserializer);
        this.converters.put(Cloneable.class, genericArrayDeserializer);
        this.converters.put(Comparable.class, genericArrayDeserializer);
        this.converters.put(Closeable.class, genericArrayDeserializer);
    }
}
