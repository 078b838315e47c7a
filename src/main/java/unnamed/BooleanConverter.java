/*
 * Writes booleans as bare JSON literals and reads them through TypeUtils.castToBoolean. The single
 * INSTANCE can be shared because the converter keeps no state.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Booleans, read from true/false, 1/0 or their text.
 */
public final class BooleanConverter implements JsonSerializer, JsonDeserializer {
    public static final BooleanConverter INSTANCE = new BooleanConverter();

    @Override
    public final void write(JsonSerializeContext context, Object object, Object fieldName, Type fieldType) throws IOException {
        if (object == null) {
            context.writer.writeNull();
        } else {
            // Written raw and unquoted, so the output is a JSON boolean rather than a string.
            context.writer.writeRaw((Boolean) object ? "true" : "false");
        }
    }

    @Override
    public final <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
        Boolean value = TypeUtils.castToBoolean(parser.parse(fieldName));
        // A missing value becomes false only for a primitive boolean, which can't hold null; a
        // Boolean field keeps the null.
        if (value == null && type == boolean.class) {
            return (T) Boolean.FALSE;
        }
        return (T) value;
    }
}
