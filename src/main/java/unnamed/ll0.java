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
public final class ll0 implements vs0 {
    @Override
    public void a(qg0 ctx, Object object, Object fieldName, Type fieldType) throws IOException {
        final fg1 out = ctx.b;
        if (object == null) {
            out.g();
            return;
        }

        Map<?, ?> map = (Map<?, ?>) object;

        Class<?> clazz = map.getClass();
        // A map that already holds an "@type" key gets no extra type entry. This only applies to
        // og0, HashMap and LinkedHashMap.
        boolean containsKeyForType
                = (clazz == og0.class || clazz == HashMap.class || clazz == LinkedHashMap.class)
                && map.containsKey("@type");
        // Sorted and insertion-ordered maps keep their order. If TreeMap cannot order the keys,
        // for example null or non-comparable keys, the original order is kept.
        if ((out.c & ig1.SortField.a) != 0//按照字段名称排序后输出
                && !(map instanceof SortedMap)
                && !(map instanceof LinkedHashMap)) {
            try {
                map = new TreeMap(map);
            } catch (Exception e) {
                // ignore
            }
        }
        //map已存在于上下文中，则按引用输出
        IdentityHashMap<Object, dg1> references = ctx.j;
        // The check uses the original object, not the sorted copy. A map already in the context is
        // written only as a reference.
        if (references != null && references.containsKey(object)) {
            ctx.e(object);
            return;
        }
        //将该map加入上下文中
        dg1 preRefContext = ctx.k;
        // The map is registered before its entries so nested references to it are found. The
        // previous context is restored in finally.
        ctx.b(preRefContext, object, fieldName);

        try {
            out.write('{');
            ctx.i++;
            Class<?> lastClass = null;
            boolean first = true;

            int writeClassFlag = out.c & ig1.WriteClassName.a;
            eg1 registry = ctx.a;
            if (writeClassFlag != 0 && !containsKeyForType) {//追加 "@type":"map的类名"
                out.d("@type", false);
                out.h(object.getClass().getName());
                first = false;
            }

            vs0 itemValueSerializer = null;
            for (Map.Entry entry : map.entrySet()) {
                Object value = entry.getValue();
                Object entryKey = entry.getKey();
                // 过滤器
                final ArrayList<j61> pa = ctx.h;
                boolean needSkip = false;
                if (pa != null) {
                    for (j61 filter : pa) {
                        String propName = entryKey == null || entryKey instanceof String ? (String) entryKey : hg0.e(entryKey);
                        if (!filter.a()) {
                            needSkip = true;
                            break;
                        }
                    }
                }
                if (needSkip) continue;
                ArrayList<i61> ads = ctx.e;
                boolean needSkip2 = false;
                if (ads != null) {
                    String propName = entryKey == null || entryKey instanceof String ? (String) entryKey : hg0.e(entryKey);
                    for (i61 filter : ads) {
                        if (!filter.apply()) {
                            needSkip2 = true;
                            break;
                        }
                    }
                }
                if (needSkip2) continue;
                final ArrayList<dr0> ps = ctx.g;//处理key的转换filter
                if (ps != null) {
                    String propName = entryKey == null || entryKey instanceof String ? (String) entryKey : hg0.e(entryKey);
                    for (dr0 filter : ps) {
                        propName = filter.a();
                    }
                    // After key filters run, the key is the filters' String result and takes the
                    // string-key path below.
                    entryKey = propName;
                }
                final ArrayList<vu1> vs = ctx.f;//处理value的转换filter
                if (vs != null) {
                    String propName = entryKey == null || entryKey instanceof String ? (String) entryKey : hg0.e(entryKey);
                    for (vu1 filter : vs) {
                        value = filter.a();
                    }
                }
                //value为null且不输出null值时，忽略该entry
                if (value == null && (out.c & ig1.WriteMapNullValue.a) == 0) {
                    continue;
                }
                if (entryKey instanceof String) {
                    String keyString = (String) entryKey;
                    if (!first) {
                        out.write(',');
                    }
                    if ((out.c & ig1.PrettyFormat.a) != 0) {//换行,缩进，美化输出
                        ctx.a();
                    }
                    out.d(keyString, true);
                } else {
                    if (!first) out.write(',');
                    // Enum keys never take the string conversion; they go through ctx.c.
                    if ((out.c & ig1.WriteNonStringKeyAsString.a) != 0
                            && !(entryKey instanceof Enum)) {//且非枚举
                        ctx.d(hg0.e(entryKey));
                    } else {
                        ctx.c(entryKey);
                    }

                    // Only the non-string key path writes ':' itself.
                    out.write(':');
                }
                //写入map.value
                if (value == null) {
                    out.g();
                } else {
                    Class<?> valueClass = value.getClass();
                    // The serializer is looked up again only when the value class changes from the
                    // previous entry.
                    if (valueClass == lastClass) {
                        itemValueSerializer.a(ctx, value, entryKey, null);
                    } else {
                        lastClass = valueClass;
                        itemValueSerializer = registry.a(lastClass);
                        itemValueSerializer.a(ctx, value, entryKey, null);
                    }
                }
                // first becomes false only after an entry is written, so skipped entries add no
                // comma.
                first = false;
            }
        } finally {
            ctx.k = preRefContext;
        }

        ctx.i--;
        // The closing newline depends on the map being non-empty, even if every entry was skipped.
        if ((out.c & ig1.PrettyFormat.a) != 0 && !map.isEmpty()) {
            ctx.a();
        }
        out.write('}');
    }
}
