/*
 * Turns loosely typed parsed values into the boxed numbers, booleans and decimals that fields
 * declare, and resolves generic collection types, raw classes and class names. Every cast returns
 * null for null input and for blank or "null" text through the shared text helper. Booleans become
 * 1 or 0 where a number is asked for, and any other value is parsed from its trimmed toString. The
 * short, byte and float casts reuse the int and double ones, so they share those rules.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Conversions between the values the parser yields and the types fields ask for.
 */
public final class TypeUtils {
    /**
     * Map keys are always converted with toString; no compatibility mode is switched on.
     */
    public static boolean compatFlag = false;

    /**
     * Trimming happens before the check, so "  null " also counts as absent, and any non-null
     * object goes through toString, not just strings.
     */
    private static String text(Object value) {
        String s = value.toString().trim();
        return s.length() == 0 || "null".equals(s) ? null : s;
    }

    public static Long castToLong(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1L : 0L;
        }
        String s = text(value);
        // BigDecimal accepts text such as "12.0" or "1e3", which longValueExact turns into 12 and
        // 1000, but "12.5" throws ArithmeticException and non-numeric text throws
        // NumberFormatException.
        return s == null ? null : new BigDecimal(s).longValueExact();
    }

    public static Integer castToInt(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            // Numbers are narrowed with intValue, which drops any fraction, so a Double 2.9 gives
            // 2 while the text "2.9" throws in intValueExact below.
            return ((Number) value).intValue();
        }
        if (value instanceof Boolean) {
            return (Boolean) value ? 1 : 0;
        }
        String s = text(value);
        return s == null ? null : new BigDecimal(s).intValueExact();
    }

    public static Short castToShort(Object value) {
        Integer i = castToInt(value);
        // A null from castToInt, from null or blank input, passes through as null rather than
        // becoming 0.
        return i == null ? null : i.shortValue();
    }

    public static Byte castToByte(Object value) {
        Integer i = castToInt(value);
        return i == null ? null : i.byteValue();
    }

    public static Double castToDouble(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        String s = text(value);
        // Double.parseDouble also accepts forms such as "1e3" and "NaN", and throws
        // NumberFormatException for any other text.
        return s == null ? null : Double.parseDouble(s);
    }

    public static Float castToFloat(Object value) {
        Double d = castToDouble(value);
        return d == null ? null : d.floatValue();
    }

    public static BigDecimal castToBigDecimal(Object value) {
        if (value == null) {
            return null;
        }
        // A BigDecimal comes back as the same instance, while other numbers go through toString,
        // so a Double 0.1 gives the decimal 0.1 rather than the full binary expansion.
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        if (value instanceof BigInteger) {
            return new BigDecimal((BigInteger) value);
        }
        String s = text(value);
        return s == null ? null : new BigDecimal(s);
    }

    public static Boolean castToBoolean(Object value) {
        if (value == null || value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            // Only a number whose intValue is 1 counts as true, so 0, 2 and -1 all give false, and
            // 1.5 truncates to 1 and gives true.
            return ((Number) value).intValue() == 1;
        }
        String s = text(value);
        if (s == null) {
            return null;
        }
        // true, false, Y and N match in either case, 1 and 0 match exactly, and any other text,
        // such as "yes", reaches the exception below.
        if ("true".equalsIgnoreCase(s) || "1".equals(s) || "Y".equalsIgnoreCase(s)) {
            return Boolean.TRUE;
        }
        if ("false".equalsIgnoreCase(s) || "0".equals(s) || "N".equalsIgnoreCase(s)) {
            return Boolean.FALSE;
        }
        throw new ShopRuntimeException("can not cast to boolean, value : " + value);
    }

    /**
     * The element type of Collection&lt;E&gt; (its bound for a wildcard), or Object.
     */
    public static Type getCollectionItemType(Type collectionType) {
        if (collectionType instanceof ParameterizedType) {
            Type item = ((ParameterizedType) collectionType).getActualTypeArguments()[0];
            if (item instanceof WildcardType) {
                Type[] upper = ((WildcardType) item).getUpperBounds();
                // A bare ? reports Object as its single upper bound, so List<?> yields Object and
                // List<? extends Number> yields Number.
                return upper.length == 1 ? upper[0] : Object.class;
            }
            return item;
        }
        return Object.class;
    }

    public static Class<?> getRawClass(Type type) {
        if (type instanceof Class) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            return getRawClass(((ParameterizedType) type).getRawType());
        }
        // Type variables, wildcards and generic array types all fall back to Object.
        return Object.class;
    }

    /**
     * The class of that name, or null when it cannot be loaded. The class is not initialised, so
     * no static code of a class named in the JSON runs before the caller checks its type.
     */
    public static Class<?> loadClass(String className) {
        if (className == null || className.length() == 0) {
            return null;
        }
        try {
            // Only ClassNotFoundException is caught, so any other failure from Class.forName
            // reaches the caller.
            return Class.forName(className, false, TypeUtils.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }
}
