/*
 * Abstract source of Workers. Direct scheduling creates a fresh Worker for each call and ties the
 * Worker's lifetime to that task. Periodic work is re-armed by a PeriodicTask that reschedules
 * itself on its Worker. Subclasses supply only createWorker and Worker.schedule.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * Runs work, now or later, on the threads it stands for; each Worker keeps its tasks in order.
 */
public abstract class Scheduler {

    public abstract Worker createWorker();

    /**
     * Wall-clock time at millisecond resolution, converted to the given unit; e.g. NANOSECONDS
     * gives millis × 1,000,000.
     */
    public static long now(TimeUnit unit) {
        return unit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public Disposable scheduleDirect(Runnable run) {
        return scheduleDirect(run, 0L, TimeUnit.NANOSECONDS);
    }

    /**
     * The Worker serves only this task: DisposeTask disposes it after the run, and disposing the
     * returned task disposes it early.
     */
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        Worker w = createWorker();
        DisposeTask task = new DisposeTask(RxJavaPlugins.onSchedule(run), w);
        w.schedule(task, delay, unit);
        return task;
    }

    public Disposable schedulePeriodicallyDirect(Runnable run, long initialDelay, long period, TimeUnit unit) {
        Worker w = createWorker();
        Disposable d = w.schedulePeriodically(run, initialDelay, period, unit);
        // If the Worker refused the work, that refusal is returned as is. Otherwise the Worker
        // itself is the handle, so disposing it ends all later runs.
        return d == EmptyDisposable.INSTANCE ? d : w;
    }

    public abstract static class Worker implements Disposable {

        public static long now(TimeUnit unit) {
            return Scheduler.now(unit);
        }

        public void schedule(Runnable run) {
            schedule(run, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable schedule(Runnable run, long delay, TimeUnit unit);

        public Disposable schedulePeriodically(Runnable run, long initialDelay, long period, TimeUnit unit) {
            SequentialDisposable sd = new SequentialDisposable();
            // Absolute nanosecond time of the first run; every later run is placed from this base,
            // so lateness does not add up.
            long start = now(TimeUnit.NANOSECONDS) + unit.toNanos(initialDelay);
            Disposable d = schedule(new PeriodicTask(run, sd, start, unit.toNanos(period)), initialDelay, unit);
            if (d == EmptyDisposable.INSTANCE) {
                return d;
            }
            // sd holds the current pending run; each PeriodicTask run swaps in the next one.
            DisposableHelper.replace(sd, d);
            return sd;
        }

        public final class PeriodicTask implements Runnable {
            public final Runnable run;
            public final SequentialDisposable sd;
            public final long start;
            public final long period;
            public long count;

            public PeriodicTask(Runnable run, SequentialDisposable sd, long start, long period) {
                this.run = run;
                this.sd = sd;
                this.start = start;
                this.period = period;
            }

            @Override
            public void run() {
                run.run();
                if (!DisposableHelper.isDisposed(sd.get())) {
                    // Runs are due at start + n × period. E.g. start 1,000 ms, period 500 ms: a
                    // run ending at 1,003 ms sets count to 1 and waits 497 ms. If run throws,
                    // nothing is rescheduled.
                    long next = start + (++count) * period;
                    long delay = next - now(TimeUnit.NANOSECONDS);
                    DisposableHelper.replace(sd, schedule(this, delay, TimeUnit.NANOSECONDS));
                }
            }
        }
    }

    public static final class DisposeTask implements Disposable, Runnable {
        public final Runnable run;
        public final Worker worker;

        public DisposeTask(Runnable run, Worker worker) {
            this.run = run;
            this.worker = worker;
        }

        @Override
        public void run() {
            try {
                run.run();
            } finally {
                dispose();
            }
        }

        @Override
        public void dispose() {
            worker.dispose();
        }
    }
}
