/*
 * A Disposable handle for a scheduled task. It holds the task's Future in its own atomic value,
 * with two sentinel tasks that mark the finished and disposed states.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A task run directly by a scheduler: it keeps the Future of its run and the thread running it.
 */
public abstract class TrackedFuture extends AtomicReference<Future<?>> implements Disposable {
    private static final long serialVersionUID = 1811839108042568751L;

    public static final FutureTask<Void> FINISHED = new FutureTask<>(() -> { }, null);

    public static final FutureTask<Void> DISPOSED = new FutureTask<>(() -> { }, null);

    public final Runnable runnable;

    public Thread runner;

    public TrackedFuture(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        Future<?> f = get();
        // The compare-and-set succeeds only once, so a finished or already disposed task is never
        // cancelled. A null Future is swapped to DISPOSED with nothing to cancel. A task disposed
        // from its own runner thread is cancelled without interrupting that thread.
        if (f != FINISHED && f != DISPOSED && compareAndSet(f, DISPOSED) && f != null) {
            f.cancel(runner != Thread.currentThread());
        }
    }
}
