/*
 * Packages an intercepted call for advice code. The signature comes from the shared StaticPart,
 * getArgs hands out a copy of the arguments, and proceed runs the body through the Invocation
 * linked by intercept. intercept must come before proceed for the body to run; without it, proceed
 * does nothing.
 */
package unnamed;

/**
 * One intercepted call: its static part (the signature), the object called, its arguments and the
 * closure that runs the original body.
 */
public class JoinPoint implements ArgsSignature {
    public final StaticPart staticPart;
    public final Object target;
    public final Object source;
    public final Object[] args;
    public Invocation closure;

    public JoinPoint(StaticPart staticPart, Object target, Object source, Object[] args) {
        this.staticPart = staticPart;
        this.target = target;
        this.source = source;
        this.args = args;
    }

    @Override
    public SignatureInfo getSignature() {
        return staticPart.signature;
    }

    @Override
    public Object[] getArgs() {
        // A clone, so callers that change the returned array don't change args; a null args gives
        // an empty array.
        return args == null ? new Object[0] : args.clone();
    }

    /**
     * Links the closure whose invoke runs the intercepted body.
     */
    public void intercept(Invocation closure) {
        this.closure = closure;
    }

    /**
     * Runs the intercepted body; these bodies return nothing.
     */
    public Object proceed() throws Throwable {
        // With no closure linked, the body is skipped.
        if (closure != null) {
            closure.invoke();
        }
        // Always null, even after the body has run.
        return null;
    }

    @Override
    public String toString() {
        // For example, execution(...) around the signature's own toString.
        return "execution(" + staticPart.signature + ")";
    }

    /**
     * What is known of a join point without running it: its signature.
     */
    public static final class StaticPart {
        public final SignatureInfo signature;

        public StaticPart(SignatureInfo signature) {
            this.signature = signature;
        }

        public SignatureInfo getSignature() {
            return signature;
        }
    }
}
