/*
 * Writes a bean as a JSON object. The constructor sorts the properties by name once, so every
 * write emits keys in the same order. write then fetches each value, skipping transient fields
 * under SkipTransientField and nulls unless WriteMapNullValue is set. Each non-null value goes to
 * the serializer registered for its runtime class.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Writes a bean as a JSON object of its getter and public-field values, in name order. Null values
 * are left out unless WriteMapNullValue is set.
 */
public final class BeanSerializer implements JsonSerializer {
    public final FieldAccessor[] getters;

    public BeanSerializer(Class<?> beanClass) {
        List<ParamInfo> properties = ParamInfo.listProperties(beanClass, true);
        Collections.sort(properties, new Comparator<ParamInfo>() {
            @Override
            public int compare(ParamInfo a, ParamInfo b) {
                return a.name.compareTo(b.name);
            }
        });
        getters = new FieldAccessor[properties.size()];
        for (int i = 0; i < getters.length; i++) {
            getters[i] = new FieldAccessor(properties.get(i));
        }
    }

    @Override
    public final void write(JsonSerializeContext context, Object object, Object fieldName, Type fieldType) throws IOException {
        JsonWriter out = context.writer;
        if (object == null) {
            out.writeNull();
            return;
        }
        // An object already in the reference map is written as a reference rather than again,
        // which keeps cycles from recursing without end.
        if (context.references != null && context.references.containsKey(object)) {
            context.writeReference(object);
            return;
        }
        ReferenceContext parent = context.referenceContext;
        // The bean becomes the current reference context; the finally block puts the parent back
        // even if a getter or a nested write throws.
        context.pushReference(parent, object, fieldName);
        boolean pretty = (out.features & SerializerFeature.PrettyFormat.mask) != 0;
        try {
            out.write('{');
            context.indent++;
            // first records whether any field has been written, so commas go only between written
            // fields; with a=1 and b=null the default features give {"a":1}.
            boolean first = true;
            for (FieldAccessor getter : getters) {
                ParamInfo info = getter.fieldInfo;
                if ((out.features & SerializerFeature.SkipTransientField.mask) != 0 && info.field != null
                        && Modifier.isTransient(info.field.getModifiers())) {
                    continue;
                }
                Object value;
                try {
                    value = getter.getValue(object);
                } catch (Exception e) {
                    throw new ShopRuntimeException("get property error. " + info.name, e);
                }
                if (value == null && (out.features & SerializerFeature.WriteMapNullValue.mask) == 0) {
                    continue;
                }
                if (!first) {
                    out.write(',');
                }
                if (pretty) {
                    context.newline();
                }
                out.writeFieldName(info.name, true);
                if (value == null) {
                    out.writeNull();
                } else {
                    // The serializer is looked up by the value's runtime class, not by the
                    // declared field type.
                    context.serializers.getSerializer(value.getClass()).write(context, value, info.name, info.fieldType);
                }
                first = false;
            }
            context.indent--;
            // Under PrettyFormat a closing newline is added only when a field was written, so an
            // empty bean stays {}.
            if (pretty && !first) {
                context.newline();
            }
            out.write('}');
        } finally {
            context.referenceContext = parent;
        }
    }
}
