package unnamed;

public abstract class Invocation {
    public final Object[] args;

    public abstract void invoke() throws Throwable;

    public Invocation(Object[] args) {
        this.args = args;
    }

    /**
     * The last element of args must be the JoinPoint. It receives this invocation and is then
     * returned.
     */
    public final JoinPoint proceed() {
        Object[] arguments = this.args;
        JoinPoint joinPoint = (JoinPoint) arguments[arguments.length - 1];
        joinPoint.intercept(this);
        return joinPoint;
    }
}
