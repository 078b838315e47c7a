/*
 * Runs tasks on a scheduled executor that this worker owns. schedule refuses new work once
 * disposed and otherwise calls scheduleActual. scheduleActual wraps the task in a
 * DisposableRunnableFuture, optionally registers it with a parent container, then submits it at
 * once or with a delay. dispose sets the flag and calls shutdownNow, which also tries to interrupt
 * running tasks.
 */
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * {@link Scheduler.Worker} that wraps a per instance {@link ScheduledExecutorService}.
 * <p>
 * Scheduled tasks are wrapped in {@link DisposableRunnableFuture}s that hold
 * their {@link Future}s.
 */
public class ScheduledWorker extends Scheduler.Worker {

    public final ScheduledExecutorService executor;

    public volatile boolean disposed;

    public ScheduledWorker(ThreadFactory threadFactory) {
        // One core thread, so this worker's tasks never run at the same time as each other.
        ScheduledExecutorService service = Executors.newScheduledThreadPool(1, threadFactory);
        // Register the pool when purging is enabled
        if (SchedulerPoolFactory.PURGE_ENABLED && service instanceof ScheduledThreadPoolExecutor) {
            ScheduledThreadPoolExecutor poolExecutor = (ScheduledThreadPoolExecutor) service;
            SchedulerPoolFactory.POOLS.put(poolExecutor, service);
        }
        executor = service;
    }

    @Override
    public final Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(run, delay, unit, null);
    }

    @Override
    public final void schedule(Runnable command) {
        // A delay of 0 takes the immediate submit path in scheduleActual, so the null unit is
        // never read.
        schedule(command, 0, null);
    }

    @Override
    public final void dispose() {
        if (!disposed) {
            disposed = true;
            executor.shutdownNow();
        }
    }

    public final DisposableRunnableFuture scheduleActual(final Runnable run,
                                            long delayTime,
                                            TimeUnit unit,
                                            DisposableContainer parent) {
        RxJavaPlugins.onSchedule(run);

        DisposableRunnableFuture sr = new DisposableRunnableFuture(run, parent);

        if (parent != null) {
            // If the parent refuses the task, it is returned without being submitted and never
            // runs.
            if (!parent.add(sr)) {
                return sr;
            }
        }

        Future<?> f;
        try {
            // Zero and negative delays both take the immediate path.
            if (delayTime <= 0) {
                f = executor.submit((Callable<Object>)sr);
            } else {
                f = executor.schedule((Callable<Object>)sr, delayTime, unit);
            }
            sr.setFuture(f);
        } catch (RejectedExecutionException ex) {
            if (parent != null) {
                parent.remove(sr);
            }
            RxJavaPlugins.onError(ex);
        }

        return sr;
    }

}
