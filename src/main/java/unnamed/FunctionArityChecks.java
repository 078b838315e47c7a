package unnamed;

public final class FunctionArityChecks {
    /**
     * Always throws a ClassCastException naming the value's class, or "null", and the target type.
     * The stack trace is passed through StackTraces.sanitize with this class name.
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

    public static void checkFunctionArity(int expectedArity, FunctionType function) {
        // A null function passes. Otherwise the arity must match exactly, so a two-argument
        // function checked against 3 fails as Function3.
        if (function != null && getArity(function) != expectedArity) {
            throwClassCast(function, "kotlin.jvm.functions.Function" + expectedArity);
            // Not reached, since throwClassCast always throws; this only marks the path as ending.
            throw null;
        }
    }

    /**
     * An explicit arity from FunctionWithArity takes precedence over the marker interfaces. Types
     * matching none of them give -1, which matches no arity from 0 to 22.
     */
    private static int getArity(FunctionType function) {
        if (function instanceof FunctionWithArity) {
            return ((FunctionWithArity) function).getArity();
        }
        if (function instanceof Arity0Function) {
            return 0;
        }
        if (function instanceof Arity1Function) {
            return 1;
        }
        if (function instanceof Arity2Function) {
            return 2;
        }
        if (function instanceof Arity3Function) {
            return 3;
        }
        if (function instanceof Arity4Function) {
            return 4;
        }
        if (function instanceof Arity5Function) {
            return 5;
        }
        if (function instanceof Arity6Function) {
            return 6;
        }
        if (function instanceof Arity7Function) {
            return 7;
        }
        if (function instanceof Arity8Function) {
            return 8;
        }
        if (function instanceof Arity9Function) {
            return 9;
        }
        if (function instanceof Arity10Function) {
            return 10;
        }
        if (function instanceof Arity11Function) {
            return 11;
        }
        if (function instanceof Arity12Function) {
            return 12;
        }
        if (function instanceof Arity13Function) {
            return 13;
        }
        if (function instanceof Arity14Function) {
            return 14;
        }
        if (function instanceof Arity15Function) {
            return 15;
        }
        if (function instanceof Arity16Function) {
            return 16;
        }
        if (function instanceof Arity17Function) {
            return 17;
        }
        if (function instanceof Arity18Function) {
            return 18;
        }
        if (function instanceof Arity19Function) {
            return 19;
        }
        if (function instanceof Arity20Function) {
            return 20;
        }
        if (function instanceof Arity21Function) {
            return 21;
        }
        return function instanceof Arity22Function ? 22 : -1;
    }
}
