/*
 * Callable that runs the wrapped Runnable and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class ThreadTrackingTask
    extends TrackedFuture
    implements Callable
{
    private static final long serialVersionUID = 1811839108042568751L;

    public ThreadTrackingTask(Runnable runnable)
    {
        super(runnable);
    }

    @Override
    public Object call()
        throws Exception
    {
        FutureTask<Void> state = FINISHED;
        // runner names the executing thread only while run is in progress. The finally block sets
        // FINISHED and clears runner even when run throws, and the exception still propagates.
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            lazySet(state);
            runner = null;
        }
        return null;
    }
}
