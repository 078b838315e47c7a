/*
 * Disposable that holds a Runnable; toString reports it as disposed once the held reference is
 * null.
 */
package unnamed;

/**
 * A Disposable container that manages a Runnable instance.
 */
public final class RunnableDisposable extends DisposableReference<Runnable> {
    private static final long serialVersionUID = -8219729196779211169L;

    public RunnableDisposable(ImmediateScheduler.TaskWorker.RemoveOnDispose removeOnDispose) {
        super(removeOnDispose);
    }

    @Override
    public final String toString() {
        return "RunnableDisposable(disposed=" + (get() == null) + ", " + get() + ")";
    }
}
