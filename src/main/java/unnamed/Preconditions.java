/*
 * Static checks that throw on null or non-positive arguments, plus a null-tolerant equality
 * exposed as a BiPredicate.
 */
package unnamed;

/**
 * Utility class to check preconditions.
 */
public final class Preconditions {

    // null 安全的相等比较
    public static boolean equalsSafe(Object o1, Object o2) {
        // Identical references, including two nulls, are equal; otherwise o1.equals decides, so
        // equalsSafe(null, x) is false for any non-null x.
        return o1 == o2 || (o1 != null && o1.equals(o2));
    }

    public static void requireNonNull(Object object, String message) {
        if (object == null) {
            throw new NullPointerException(message);
        }
    }

    public static void requirePositive(int value, String paramName) {
        if (value <= 0) {
            // Zero fails too: requirePositive(0, "n") throws "n > 0 required but it was 0".
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
    }

    public static void requirePositiveLong(long value, String paramName) {
        if (value <= 0) {
            throw new IllegalArgumentException(paramName + " > 0 required but it was " + value);
        }
    }

    /**
     * Shared stateless instance; it compares with equalsSafe, not by reference.
     */
    public static final IdentityFunction IDENTITY = new IdentityFunction();

    public static final class IdentityFunction implements BiPredicate<Object, Object> {
        @Override
        public boolean test(Object o1, Object o2) {
            return equalsSafe(o1, o2);
        }
    }

}
