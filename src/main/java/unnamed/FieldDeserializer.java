/*
 * Looks up the converter for the property's declared type in the parser's config and lets it read
 * the value, then writes it into the target bean or, with no bean yet, collects it in a map by
 * name. Writing prefers the setter over the field and wraps any reflection failure.
 */
package unnamed;

import java.lang.reflect.Type;
import java.util.HashMap;

/**
 * Reads one bean property and stores it through its setter or public field.
 */
public class FieldDeserializer {
    public final Class<?> clazz;
    public final ParamInfo fieldInfo;

    public FieldDeserializer(Class<?> clazz, ParamInfo fieldInfo) {
        this.clazz = clazz;
        this.fieldInfo = fieldInfo;
    }

    /**
     * With no target object, the value goes into fieldValues under the property name.
     */
    public void deserialize(JsonParser parser, Object obj, Type type, HashMap fieldValues) {
        Object value = parser.config.getConverter(fieldInfo.fieldType).deserialize(parser, fieldInfo.fieldType, fieldInfo.name);
        if (obj == null) {
            fieldValues.put(fieldInfo.name, value);
        } else {
            setValue(obj, value);
        }
    }

    /**
     * A null for a primitive property leaves the property as it is.
     */
    public final void setValue(Object object, Object value) {
        // Reflection cannot put null into a primitive, so such a value is dropped instead of
        // failing: a null for an int property leaves its current value.
        if (value == null && fieldInfo.fieldClass.isPrimitive()) {
            return;
        }
        try {
            if (fieldInfo.method != null) {
                fieldInfo.method.invoke(object, value);
            } else {
                fieldInfo.field.set(object, value);
            }
        } catch (Exception e) {
            // The failure is reported with the property name and keeps the original cause.
            throw new ShopRuntimeException("set property error, " + fieldInfo.name, e);
        }
    }
}
