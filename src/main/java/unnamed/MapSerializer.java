/*
 * Writes a Map as a JSON object through the serialize context. It handles null, optional key
 * sorting, reference detection and an optional @type entry, then runs each entry through the
 * context's pre, property, name and value filters before writing the key and the value. Values are
 * written by serializers from the context's registry. The reference context is changed during the
 * write and restored afterwards.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Map 序列化
 */
public final class MapSerializer implements JsonSerializer {
    @Override
    public void write(JsonSerializeContext ctx, Object object, Object fieldName, Type fieldType) throws IOException {
        final JsonWriter out = ctx.writer;
        // A null map writes the JSON literal null and registers nothing in the reference context.
        if (object == null) {
            out.writeNull();
            return;
        }

        Map<?, ?> map = (Map<?, ?>) object;

        Class<?> clazz = map.getClass();
        // A map that already holds an "@type" key gets no extra type entry. This only applies to
        // JsonObject, HashMap and LinkedHashMap.
        boolean containsKeyForType
                = (clazz == JsonObject.class || clazz == HashMap.class || clazz == LinkedHashMap.class)
                && map.containsKey("@type");
        // Sorted and insertion-ordered maps keep their order. If TreeMap cannot order the keys,
        // for example null or non-comparable keys, the original order is kept.
        if ((out.features & SerializerFeature.SortField.mask) != 0//按照字段名称排序后输出
                && !(map instanceof SortedMap)
                && !(map instanceof LinkedHashMap)) {
            try {
                // Only iteration uses the sorted copy; the @type entry below still names the
                // original object's class.
                map = new TreeMap(map);
            } catch (Exception e) {
                // ignore
            }
        }
        //map已存在于上下文中，则按引用输出
        IdentityHashMap<Object, ReferenceContext> references = ctx.references;
        // The check uses the original object, not the sorted copy. A map already in the context is
        // written only as a reference.
        if (references != null && references.containsKey(object)) {
            ctx.writeReference(object);
            return;
        }
        //将该map加入上下文中
        ReferenceContext preRefContext = ctx.referenceContext;
        // The map is registered before its entries so nested references to it are found. The
        // previous context is restored in finally.
        ctx.pushReference(preRefContext, object, fieldName);

        try {
            out.write('{');
            // indent is raised here for nested pretty-printed lines and lowered after the loop.
            ctx.indent++;
            // lastClass and itemValueSerializer cache the serializer of the previous non-null
            // value.
            Class<?> lastClass = null;
            boolean first = true;

            int writeClassFlag = out.features & SerializerFeature.WriteClassName.mask;
            SerializerRegistry registry = ctx.serializers;
            // The @type entry comes first and sets first to false, so the first real entry gets a
            // leading comma.
            if (writeClassFlag != 0 && !containsKeyForType) {//追加 "@type":"map的类名"
                out.writeFieldName("@type", false);
                out.writeString(object.getClass().getName());
                first = false;
            }

            JsonSerializer itemValueSerializer = null;
            for (Map.Entry entry : map.entrySet()) {
                Object value = entry.getValue();
                Object entryKey = entry.getKey();
                // 过滤器
                final ArrayList<PropertyPreFilter> preFilters = ctx.propertyPreFilters;
                boolean needSkip = false;
                if (preFilters != null) {
                    for (PropertyPreFilter filter : preFilters) {
                        String propName = entryKey == null || entryKey instanceof String ? (String) entryKey : JsonBase.toJsonString(entryKey);
                        // The first pre filter that returns false skips the entry, and the
                        // remaining filters are not asked.
                        if (!filter.apply()) {
                            needSkip = true;
                            break;
                        }
                    }
                }
                if (needSkip) continue;
                ArrayList<PropertyFilter> propertyFilters = ctx.propertyFilters;
                boolean needSkip2 = false;
                if (propertyFilters != null) {
                    String propName = entryKey == null || entryKey instanceof String ? (String) entryKey : JsonBase.toJsonString(entryKey);
                    for (PropertyFilter filter : propertyFilters) {
                        // A property filter that returns false likewise drops the entry before
                        // anything of it is written.
                        if (!filter.apply()) {
                            needSkip2 = true;
                            break;
                        }
                    }
                }
                if (needSkip2) continue;
                final ArrayList<NameFilter> nameFilters = ctx.nameFilters;//处理key的转换filter
                if (nameFilters != null) {
                    String propName = entryKey == null || entryKey instanceof String ? (String) entryKey : JsonBase.toJsonString(entryKey);
                    for (NameFilter filter : nameFilters) {
                        // Each name filter's result replaces the key, so the last filter in the
                        // list decides it.
                        propName = filter.apply();
                    }
                    // After key filters run, the key is the filters' String result and takes the
                    // string-key path below.
                    entryKey = propName;
                }
                final ArrayList<ValueFilter> valueFilters = ctx.valueFilters;//处理value的转换filter
                if (valueFilters != null) {
                    String propName = entryKey == null || entryKey instanceof String ? (String) entryKey : JsonBase.toJsonString(entryKey);
                    for (ValueFilter filter : valueFilters) {
                        // The value becomes the last value filter's result; a null result then
                        // meets the null-value check below.
                        value = filter.apply();
                    }
                }
                //value为null且不输出null值时，忽略该entry
                if (value == null && (out.features & SerializerFeature.WriteMapNullValue.mask) == 0) {
                    continue;
                }
                if (entryKey instanceof String) {
                    String keyString = (String) entryKey;
                    if (!first) {
                        // A comma goes before a key only when an earlier entry or the @type entry
                        // was written.
                        out.write(',');
                    }
                    if ((out.features & SerializerFeature.PrettyFormat.mask) != 0) {//换行,缩进，美化输出
                        // In pretty format each string key starts on a new line; non-string keys
                        // get no newline.
                        ctx.newline();
                    }
                    out.writeFieldName(keyString, true);
                } else {
                    if (!first) out.write(',');
                    // Enum keys never take the string conversion; they go through ctx.write.
                    if ((out.features & SerializerFeature.WriteNonStringKeyAsString.mask) != 0
                            && !(entryKey instanceof Enum)) {//且非枚举
                        // The key's JSON text is written through ctx.write as a String.
                        ctx.write(JsonBase.toJsonString(entryKey));
                    } else {
                        ctx.write(entryKey);
                    }

                    // Only the non-string key path writes ':' itself.
                    out.write(':');
                }
                //写入map.value
                if (value == null) {
                    out.writeNull();
                } else {
                    Class<?> valueClass = value.getClass();
                    // The serializer is looked up again only when the value class changes from the
                    // previous entry.
                    if (valueClass == lastClass) {
                        // Consecutive values of one class reuse the cached serializer. lastClass
                        // starts null and value is non-null here, so the first value always takes
                        // the lookup branch and itemValueSerializer is set before it is used.
                        itemValueSerializer.write(ctx, value, entryKey, null);
                    } else {
                        lastClass = valueClass;
                        itemValueSerializer = registry.getSerializer(lastClass);
                        itemValueSerializer.write(ctx, value, entryKey, null);
                    }
                }
                // first becomes false only after an entry is written, so skipped entries add no
                // comma.
                first = false;
            }
        } finally {
            // The map's own context stays pushed only while its entries are written; restoring it
            // here, even after an exception, returns the context to its state before this map.
            ctx.referenceContext = preRefContext;
        }

        ctx.indent--;
        // The closing newline depends on the map being non-empty, even if every entry was skipped.
        if ((out.features & SerializerFeature.PrettyFormat.mask) != 0 && !map.isEmpty()) {
            ctx.newline();
        }
        out.write('}');
    }
}
