/*
 * Checks at runtime that a Kotlin function object takes the expected number of parameters.
 * checkFunctionArity asks getArity for the count. On a mismatch it calls throwClassCast, which
 * builds a ClassCastException naming the actual class (or "null"), passes it to
 * StackTraces.sanitize along with this class's name, and throws it.
 */
package unnamed;

import kotlin.Function;
import kotlin.jvm.functions.*;
import kotlin.jvm.internal.FunctionBase;

public final class FunctionArityChecks {
    /**
     * Always throws. For example, a String value with type "kotlin.jvm.functions.Function2" gives
     * "java.lang.String cannot be cast to kotlin.jvm.functions.Function2".
     */
    public static void throwClassCast(Object value, String type) {
        String sourceType;
        if (value == null) {
            sourceType = "null";
        } else {
            sourceType = value.getClass().getName();
        }
        ClassCastException exception = new ClassCastException(TextJoiner.join(sourceType, " cannot be cast to ", type));
        StackTraces.sanitize(FunctionArityChecks.class.getName(), exception);
        throw exception;
    }

    public static void checkFunctionArity(int expectedArity, Function function) {
        // A null function passes, just as casting null succeeds in Java. A Function1 checked
        // against expectedArity 2 throws.
        if (function != null && getArity(function) != expectedArity) {
            throwClassCast(function, "kotlin.jvm.functions.Function" + expectedArity);
            // Never reached, because throwClassCast always throws.
            throw null;
        }
    }

    /**
     * An explicit arity from FunctionBase takes precedence over the marker interfaces. Types
     * matching none of them give -1, which matches no arity from 0 to 22.
     */
    private static int getArity(Function function) {
        if (function instanceof FunctionBase) {
            return ((FunctionBase) function).getArity();
        }
        // The interfaces are tested from Function0 upward and the first match wins, so an object
        // that implements several FunctionN interfaces reports the lowest N.
        if (function instanceof Function0) {
            return 0;
        }
        if (function instanceof Function1) {
            return 1;
        }
        if (function instanceof Function2) {
            return 2;
        }
        if (function instanceof Function3) {
            return 3;
        }
        if (function instanceof Function4) {
            return 4;
        }
        if (function instanceof Function5) {
            return 5;
        }
        if (function instanceof Function6) {
            return 6;
        }
        if (function instanceof Function7) {
            return 7;
        }
        if (function instanceof Function8) {
            return 8;
        }
        if (function instanceof Function9) {
            return 9;
        }
        if (function instanceof Function10) {
            return 10;
        }
        if (function instanceof Function11) {
            return 11;
        }
        if (function instanceof Function12) {
            return 12;
        }
        if (function instanceof Function13) {
            return 13;
        }
        if (function instanceof Function14) {
            return 14;
        }
        if (function instanceof Function15) {
            return 15;
        }
        if (function instanceof Function16) {
            return 16;
        }
        if (function instanceof Function17) {
            return 17;
        }
        if (function instanceof Function18) {
            return 18;
        }
        if (function instanceof Function19) {
            return 19;
        }
        if (function instanceof Function20) {
            return 20;
        }
        if (function instanceof Function21) {
            return 21;
        }
        return function instanceof Function22 ? 22 : -1;
    }
}
