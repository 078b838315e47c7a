/*
 * Writes and reads numbers for the JSON layer. Writing emits null, or 0 when WriteNullNumberAsZero
 * is set, for a null value, and null for NaN and infinities. Otherwise it writes the Java text
 * form with any trailing ".0" removed, followed by F or D when WriteClassName is set. Reading
 * converts a number literal directly to the requested type; for any other token it parses a
 * generic value and converts it through TypeUtils.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Type;

public final class NumberCodec implements JsonSerializer, JsonDeserializer {
    /**
     * The codec holds no state, so one instance serves every call.
     */
    public static final NumberCodec instance = new NumberCodec();

    @Override
    public final void write(JsonSerializeContext serializer, Object object, Object fieldName, Type fieldType) throws IOException {
        JsonWriter out = serializer.writer;

        // Writer features are bit flags; each check masks one flag out of the writer's feature
        // set.
        if (object == null) {
            if ((out.features & SerializerFeature.WriteNullNumberAsZero.mask) != 0) {
                out.write('0');
            } else {
                out.writeNull();
            }
            return;
        }

        // A value that is not a Float must be a Double, since the else branch casts it; any other
        // Number fails that cast.
        if (object instanceof Float) {
            float floatValue = (Float) object;
            if (Float.isNaN(floatValue)) {
                out.writeNull();
            } else if (Float.isInfinite(floatValue)) {
                out.writeNull();
            } else {
                String floatText = Float.toString(floatValue);
                // Example: 3.0f prints as "3.0" and is written as "3"; 2.5f stays "2.5"; "1.0E10"
                // does not end in ".0" and is kept as is.
                if (floatText.endsWith(".0")) {
                    floatText = floatText.substring(0, floatText.length() - 2);
                }

                out.write(floatText);

                // With WriteClassName, 3.0f is written as 3F.
                if ((out.features & SerializerFeature.WriteClassName.mask) != 0) {
                    out.write('F');
                }
            }
        } else {
            double doubleValue = (Double) object;
            if (Double.isNaN(doubleValue)) {
                out.writeNull();
            } else if (Double.isInfinite(doubleValue)) {
                out.writeNull();
            } else {
                String doubleText = Double.toString(doubleValue);
                if (doubleText.endsWith(".0")) {
                    doubleText = doubleText.substring(0, doubleText.length() - 2);
                }

                out.writeRaw(doubleText);

                if ((out.features & SerializerFeature.WriteClassName.mask) != 0) {
                    out.write('D');
                }
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public final <T> T deserialize(JsonParser parser, Type clazz, Object fieldName) {
        JsonLexer lexer = parser.lexer;
        int tok = lexer.token;

        {
            // integer literal
            if (tok == 2) {
                // For double and float targets the literal's text is parsed directly instead of
                // going through a long.
                if (clazz == double.class || clazz == Double.class) {
                    String val = lexer.stringVal();
                    lexer.nextToken(16);
                    Double doubleValue = Double.parseDouble(val);
                    return (T) doubleValue;
                }

                if (clazz == float.class || clazz == Float.class) {
                    String val = lexer.stringVal();
                    lexer.nextToken(16);
                    Float floatValue = Float.parseFloat(val);
                    return (T) floatValue;
                }

                // Other targets read the literal as a long; short and byte then narrow with
                // wraparound, so 300 requested as a byte gives 44.
                long longValue = lexer.scanLong();
                lexer.nextToken(16);

                if (clazz == short.class || clazz == Short.class) {
                    return (T) Short.valueOf((short) longValue);
                }

                if (clazz == byte.class || clazz == Byte.class) {
                    return (T) Byte.valueOf((byte) longValue);
                }

                // Values within int range come back as Integer and larger ones as Long, whatever
                // the requested type; for example 5000000000 gives a Long.
                final boolean isInt = longValue >= Integer.MIN_VALUE && longValue <= Integer.MAX_VALUE;
                Object longObject = isInt
                        ? (T) Integer.valueOf((int) longValue)
                        : (T) Long.valueOf(longValue);

                return (T) longObject;
            }

            // decimal literal
            if (tok == 3) {
                if (clazz == double.class || clazz == Double.class) {
                    String val = lexer.stringVal();
                    lexer.nextToken(16);
                    Double doubleValue = Double.parseDouble(val);
                    return (T) doubleValue;
                }

                if (clazz == float.class || clazz == Float.class) {
                    String val = lexer.stringVal();
                    lexer.nextToken(16);
                    Float floatValue = Float.parseFloat(val);
                    return (T) floatValue;
                }

                // Targets other than the four handled here get the decimal value as returned;
                // shortValue and byteValue drop the fraction.
                Number value = lexer.decimalValue();
                lexer.nextToken(16);

                if (clazz == short.class || clazz == Short.class) {
                    return (T) Short.valueOf(value.shortValue());
                }

                if (clazz == byte.class || clazz == Byte.class) {
                    return (T) Byte.valueOf(value.byteValue());
                }

                return (T) value;
            }
        }

        // Any other token, such as a string, goes through the generic parser; a null result
        // returns null even for primitive targets.
        Object value = parser.parse(null);
        if (value == null) {
            return null;
        }

        if (clazz == double.class || clazz == Double.class) {
            return (T) TypeUtils.castToDouble(value);
        }

        if (clazz == float.class || clazz == Float.class) {
            return (T) TypeUtils.castToFloat(value);
        }

        if (clazz == short.class || clazz == Short.class) {
            return (T) TypeUtils.castToShort(value);
        }

        if (clazz == byte.class || clazz == Byte.class) {
            return (T) TypeUtils.castToByte(value);
        }

        // All remaining target types, including int and long, get a BigDecimal on this path.
        return (T) TypeUtils.castToBigDecimal(value);
    }
}
