/*
 * Converter for enum-typed properties: it asks the parser for the field's raw value, then maps a
 * number to the constant at that ordinal and anything else to the constant of that name.
 */
package unnamed;

import java.lang.reflect.Type;

/**
 * An enum constant, read from its name or its ordinal.
 */
public final class EnumConverter implements JsonDeserializer {
    public final Class enumClass;

    public EnumConverter(Class enumClass) {
        this.enumClass = enumClass;
    }

    @Override
    public final <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
        Object value = parser.parse(fieldName);
        if (value == null) {
            return null;
        }
        // A number is cut to an int first, so 1.9 selects ordinal 1; an ordinal outside 0 to
        // length-1 fails with the enum's name in the message.
        if (value instanceof Number) {
            Object[] constants = enumClass.getEnumConstants();
            int ordinal = ((Number) value).intValue();
            if (ordinal < 0 || ordinal >= constants.length) {
                throw new ShopRuntimeException("parse enum " + enumClass.getName() + " error, value : " + value);
            }
            return (T) constants[ordinal];
        }
        String name = value.toString();
        // Empty text counts as no value; a name that matches no constant makes Enum.valueOf throw
        // IllegalArgumentException.
        if (name.length() == 0) {
            return null;
        }
        return (T) Enum.valueOf(enumClass, name);
    }
}
