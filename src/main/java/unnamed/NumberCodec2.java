/*
 * Converts integral numbers to and from JSON, choosing long or int from the runtime value when
 * writing and from the target type when reading. write handles a null number according to
 * WriteNullNumberAsZero, otherwise writes the number and, with WriteClassName, may append a
 * one-character type mark. deserialize branches on the lexer's current token, produces a Long or
 * an Integer, and leaves the lexer past the value.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

public final class NumberCodec2 implements JsonSerializer, JsonDeserializer {
    @Override
    public final void write(JsonSerializeContext jsonSerializeContext, Object obj, Object fieldName, Type type) throws IOException {
        JsonWriter jsonWriter = jsonSerializeContext.writer;
        Number number = (Number) obj;
        if (number == null) {
            // With WriteNullNumberAsZero a single fixed character is written in place of null.
            if ((jsonWriter.features & SerializerFeature.WriteNullNumberAsZero.mask) != 0) {
                jsonWriter.write(48);
                return;
            } else {
                jsonWriter.writeNull();
                return;
            }
        }
        // Any Number that is not a Long goes through intValue, so a Double 3.7 is written as 3.
        if (obj instanceof Long) {
            jsonWriter.writeLong(number.longValue());
        } else {
            jsonWriter.writeInt(number.intValue());
        }
        // Byte and Short always get a mark; Long gets one only when it fits in int range and the
        // declared type is not Long.class, so 5L in an Object field is marked but 5000000000L is
        // not.
        if ((jsonWriter.features & SerializerFeature.WriteClassName.mask) != 0) {
            Class<?> cls = number.getClass();
            if (cls == Byte.class) {
                jsonWriter.write(66);
            } else if (cls == Short.class) {
                jsonWriter.write(83);
            } else if (cls == Long.class) {
                long longValue = number.longValue();
                if (longValue <= 2147483647L && longValue >= -2147483648L && type != Long.class) {
                    jsonWriter.write(76);
                }
            }
        }
    }

    public static final NumberCodec2 INSTANCE = new NumberCodec2();

    @Override
    public final <T> T deserialize(JsonParser jsonParser, Type type, Object obj) {
        Object value;
        JsonLexer jsonLexer = jsonParser.lexer;
        int token = jsonLexer.token;
        // Token 8 yields null; every branch that advances the lexer here passes 16 to nextToken.
        if (token == 8) {
            jsonLexer.nextToken(16);
            return null;
        }
        // Token 2 is read as a long only for long or Long targets; any other target uses
        // integerValue, and its NumberFormatException is rethrown naming the field.
        if (token == 2) {
            if (type != Long.TYPE && type != Long.class) {
                try {
                    value = jsonLexer.integerValue();
                } catch (NumberFormatException e) {
                    throw new ShopRuntimeException("int value overflow, field : " + obj, e);
                }
            } else {
                value = jsonLexer.longValue();
            }
            jsonLexer.nextToken(16);
        } else if (token == 3) {
            // Decimal values are truncated toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            BigDecimal decimalValue = jsonLexer.decimalValue();
            jsonLexer.nextToken(16);
            if (type == Long.TYPE || type == Long.class) {
                value = decimalValue.longValue();
            } else {
                value = decimalValue.intValue();
            }
        } else {
            // Any other token is parsed as a general value, and parse consumes it, so no nextToken
            // follows; a failed cast reports both the field and the value.
            value = jsonParser.parse(null);
            try {
                if (type == Long.TYPE || type == Long.class) {
                    value = TypeUtils.castToLong(value);
                } else {
                    value = TypeUtils.castToInt(value);
                }
            } catch (Exception e) {
                throw new ShopRuntimeException("cast error, field : " + obj + ", value " + value, e);
            }
        }
        return (T) value;
    }
}
