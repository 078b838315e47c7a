/*
 * JSON base type plus static helpers: parseObject turns text into a JsonObject, toJsonValue
 * converts Java objects into a JsonObject/JsonArray tree, and toJsonString and the instance
 * methods render objects as text. Parsing and writing both use the default feature masks defined
 * here. Rendering goes through JsonWriter and JsonSerializeContext backed by the registry
 * singletons. toString on any instance yields its JSON text.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Array;
import java.util.AbstractMap;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

public abstract class JsonBase implements WritableCallback, JsonStringAware {

    public static final TimeZone DEFAULT_TIME_ZONE;
    public static final Locale DEFAULT_LOCALE;
    public static final int DEFAULT_FEATURES;
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    public static final int DEFAULT_SERIALIZE_FEATURES;

    static {
        DEFAULT_TIME_ZONE = TimeZone.getDefault();
        DEFAULT_LOCALE = Locale.getDefault();
        // Bit mask combining three parser feature masks; the "| 0" term adds no bits.
        DEFAULT_FEATURES = ParserFeature.UseBigDecimal.mask | 0 | ParserFeature.SortFeidFastMatch.mask | ParserFeature.IgnoreNotMatch.mask;
        // OR of serializer feature masks passed to every JsonWriter created in this class.
        DEFAULT_SERIALIZE_FEATURES = SerializerFeature.QuoteFieldNames.mask | 0 | SerializerFeature.SkipTransientField.mask | SerializerFeature.WriteEnumUsingToString.mask | SerializerFeature.SortField.mask;
    }

    public static final JsonObject parseObject(String json) {
        Object value = null;
        // A null input skips parsing, and toJsonValue(null) then returns null, so the method
        // returns null.
        if (json != null) {
            JsonParser parser = new JsonParser(json, ConverterRegistry.INSTANCE, DEFAULT_FEATURES);
            value = parser.parse(null);
            parser.finishParsing();
            parser.close();
        }

        // Any parsed value that is not already a JsonObject goes through toJsonValue, and the
        // result of that conversion is cast.
        return value instanceof JsonObject ? (JsonObject) value : (JsonObject) toJsonValue(value);
    }

    /**
     * Recursive converter: maps become JsonObject, collections and arrays become JsonArray, enums
     * become their name, and simple types pass through unchanged. Beans with a BeanSerializer
     * become a JsonObject keyed by field name; anything else, and null, yields null.
     */
    public static final Object toJsonValue(Object javaObject) {
        SerializerRegistry registry = SerializerRegistry.INSTANCE;
        Object result = null;
        if (javaObject != null) {
            if (javaObject instanceof JsonBase) {
                result = javaObject;
            } else if (javaObject instanceof Map) {
                Map map = (Map) javaObject;
                int size = map.size();
                AbstractMap copy;
                // The copy keeps the source's ordering style: insertion order for LinkedHashMap,
                // natural order of the string keys for TreeMap, and hash order otherwise.
                if (map instanceof LinkedHashMap) {
                    copy = new LinkedHashMap(size);
                } else if (map instanceof TreeMap) {
                    copy = new TreeMap();
                } else {
                    copy = new HashMap(size);
                }

                JsonObject jsonObj = new JsonObject(copy);

                for (Map.Entry e : (Set<Map.Entry>) map.entrySet()) {
                    Object rawKey = e.getKey();
                    boolean compat = TypeUtils.compatFlag;
                    // Keys become strings, so keys with the same text collapse: Integer 1 and "1"
                    // both map to "1", and the entry iterated last wins.
                    String key = rawKey == null ? null : rawKey.toString();
                    Object value = toJsonValue(e.getValue());
                    jsonObj.map.put(key, value);
                }

                result = jsonObj;
            } else if (javaObject instanceof Collection) {
                Collection col = (Collection) javaObject;
                JsonArray json = new JsonArray(col.size());

                for (Object obj : col) {
                    json.add(toJsonValue(obj));
                }

                result = json;
            } else {
                Class clz = javaObject.getClass();
                if (clz.isEnum()) {
                    result = ((Enum) javaObject).name();
                } else if (clz.isArray()) {
                    // Array reflection also handles primitive arrays: int[]{1, 2} becomes a
                    // JsonArray holding the boxed Integers 1 and 2.
                    int len = Array.getLength(javaObject);
                    JsonArray jsonArray = new JsonArray(len);

                    for (int i = 0; i < len; i++) {
                        Object item = Array.get(javaObject, i);
                        Object jsonItem = toJsonValue(item);
                        jsonArray.add(jsonItem);
                    }

                    result = jsonArray;
                } else if (ConverterRegistry.isSimpleType(clz)) {
                    result = javaObject;
                } else {
                    JsonSerializer serializer = registry.getSerializer(clz);
                    // Only bean serializers are converted; for any other serializer the result
                    // stays null.
                    if (serializer instanceof BeanSerializer) {
                        BeanSerializer objSerializer = (BeanSerializer) serializer;
                        JsonObject jsonObj = new JsonObject();
                        result = jsonObj;

                        try {
                            FieldAccessor[] accessorArr = objSerializer.getters;
                            // Insertion-ordered, so properties come out in the order of the
                            // serializer's getters; a repeated field name keeps the later value.
                            Map props = new LinkedHashMap(accessorArr.length);

                            for (int i = 0; i < accessorArr.length; ++i) {
                                FieldAccessor accessor = accessorArr[i];
                                props.put(accessor.fieldInfo.name, accessor.getValue(javaObject));
                            }

                            for (Map.Entry e : (Set<Map.Entry>) props.entrySet()) {
                                String key = (String) e.getKey();
                                Object value = toJsonValue(e.getValue());
                                jsonObj.map.put(key, value);
                            }

                        } catch (Exception e) {
                            // Any failure reading a getter or converting a value is wrapped, with
                            // the cause kept.
                            throw new ShopRuntimeException("toJSON error", e);
                        }
                    }
                }
            }
        }

        return result;
    }

    /**
     * Text form of any object using the default features. The text is taken before the finally
     * block closes the writer, and the writer is closed even when writing throws.
     */
    public static final String toJsonString(Object object) {
        SerializerRegistry registry = SerializerRegistry.INSTANCE;
        SerializerFeature[] features = new SerializerFeature[0];
        JsonWriter writer = new JsonWriter(DEFAULT_SERIALIZE_FEATURES, features);

        try {
            JsonSerializeContext context = new JsonSerializeContext(writer, registry);
            context.write(object);
            return writer.toString();
        } finally {
            writer.close();
        }
    }

    @Override
    public final String toJsonString() {
        JsonWriter writer = new JsonWriter(DEFAULT_SERIALIZE_FEATURES, SerializerFeature.EMPTY);

        try {
            JsonSerializeContext context = new JsonSerializeContext(writer, SerializerRegistry.INSTANCE);
            context.write(this);
            return writer.toString();
        } finally {
            writer.close();
        }
    }

    @Override
    public final void write(JsonWriter writer) {
        // Serializes this object into a separate writer first, then passes the whole text to the
        // target writer's writeString.
        JsonWriter tmp = new JsonWriter(DEFAULT_SERIALIZE_FEATURES, SerializerFeature.EMPTY);

        try {
            // keeps the IOException handler reachable for the compiler
            if (false) {
                throw (IOException) null;
            }
            JsonSerializeContext ctx = new JsonSerializeContext(tmp, SerializerRegistry.INSTANCE);
            ctx.write(this);
            writer.writeString(tmp.toString());
        } catch (IOException e) {
            // IO failures surface as an unchecked exception carrying the original message and
            // cause.
            throw new ShopRuntimeException(e.getMessage(), e);
        } finally {
            tmp.close();
        }

    }

    @Override
    public final String toString() {
        // Printing or concatenating an instance therefore produces its JSON text.
        return this.toJsonString();
    }

}
