/*
 * Shared, stateless converter for big numbers: they are written as raw JSON numbers and read back
 * through BigDecimal.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * BigDecimal and BigInteger, written as plain number text.
 */
public final class BigNumberConverter implements JsonSerializer, JsonDeserializer {
    public static final BigNumberConverter INSTANCE = new BigNumberConverter();

    @Override
    public final void write(JsonSerializeContext context, Object object, Object fieldName, Type fieldType) throws IOException {
        if (object == null) {
            context.writer.writeNull();
        } else if (object instanceof BigDecimal) {
            // toPlainString avoids exponent form, so a BigDecimal of 1E+3 is written as 1000.
            context.writer.writeRaw(((BigDecimal) object).toPlainString());
        } else {
            context.writer.writeRaw(object.toString());
        }
    }

    @Override
    public final <T> T deserialize(JsonParser parser, Type type, Object fieldName) {
        BigDecimal value = TypeUtils.castToBigDecimal(parser.parse(fieldName));
        // For a BigInteger target the fraction is dropped, so 12.7 reads as 12; a null value stays
        // null.
        if (value != null && type == BigInteger.class) {
            return (T) value.toBigInteger();
        }
        return (T) value;
    }
}
