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
        Object[] objArr = this.args;
        JoinPoint i = (JoinPoint) objArr[objArr.length - 1];
        i.intercept(this);
        return i;
    }
}
