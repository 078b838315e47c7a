/*
 * Runs work on the calling thread rather than a pool. Direct scheduling runs a task at once, or
 * after sleeping the caller for the delay. Each worker keeps a priority queue ordered by execution
 * time, then by sequence. The thread that enqueues while wip is zero drains that queue, and tasks
 * added meanwhile by other threads or re-entrant calls are run by the same loop. Delayed tasks are
 * wrapped in TimedRunnable, which sleeps the draining thread until due, holding up later tasks in
 * that drain.
 */
package unnamed;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImmediateScheduler extends Scheduler {

    /**
     * A single shared instance is created once in the static initializer.
     */
    public final static ImmediateScheduler instance;

    static {
        ImmediateScheduler immediateScheduler = new ImmediateScheduler();
        instance = immediateScheduler;
    }

    public ImmediateScheduler() {
    }

    @Override
    public final Scheduler.Worker createWorker() {
        return new TaskWorker();
    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable) {
        runnable.run();
        return EmptyDisposable.INSTANCE;

    }

    @Override
    public final Disposable scheduleDirect(Runnable runnable, long timeout, TimeUnit unit) {
        // 在调用线程上等待后直接执行
        try {
            // The caller blocks for the whole delay; if interrupted, the interrupt flag is
            // restored, the error is reported and the runnable is not run.
            unit.sleep(timeout);
            runnable.run();
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            RxJavaPlugins.onError(ex);
        }
        return EmptyDisposable.INSTANCE;

    }


    public static final class ScheduledTask implements Comparable<ScheduledTask> {
        public final Runnable runnable;
        public final long execTime;
        public final int sequence;
        /**
         * RemoveOnDispose sets this flag so a drain that already polled the task skips it.
         */
        public volatile boolean disposed;

        public ScheduledTask(Runnable r, Long t, int c) {
            runnable = r;
            execTime = t;
            sequence = c;
        }

        // 先按执行时间排序，时间相同按入队顺序
        @Override
        public final int compareTo(ScheduledTask o) {
            int byTime = Long.compare(execTime, o.execTime);
            return byTime != 0 ? byTime : Integer.compare(sequence, o.sequence);
        }
    }

    public static final class TimedRunnable implements Runnable {
        public final Runnable runnable;
        public final TaskWorker worker;
        public final long execTime;

        public TimedRunnable(Runnable runnable, TaskWorker worker, long execTime) {
            this.runnable = runnable;
            this.worker = worker;
            this.execTime = execTime;
        }

        @Override
        public final void run() {
            // disposed is checked again after the sleep, so disposing the worker while it waits
            // stops the run.
            if (!worker.disposed) {
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                long now = Worker.now(timeUnit);
                long delay = execTime;
                if (delay > now) {
                    try {
                        Thread.sleep(delay - now);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        RxJavaPlugins.onError(e);
                        return;
                    }
                }

                if (!worker.disposed) {
                    runnable.run();
                }
            }
        }
    }

    public static final class TaskWorker extends Worker {
        public final PriorityBlockingQueue<ScheduledTask> queue = new PriorityBlockingQueue<>();
        /**
         * wip counts drain requests; sequencer gives each task a rising number to break ties
         * between equal times.
         */
        public final AtomicInteger wip = new AtomicInteger();
        public final AtomicInteger sequencer = new AtomicInteger();
        public volatile boolean disposed;

        // 入队；若当前没有线程在处理队列，则由调用线程依次执行队列中的任务
        public final Disposable enqueue(Runnable action, long execTime) {
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            ScheduledTask ts = new ScheduledTask(action, execTime, sequencer.incrementAndGet());
            queue.add(ts);

            // Only the caller that raises wip from 0 drains; the others just leave their task for
            // that loop.
            if (wip.getAndIncrement() == 0) {
                int missed = 1;

                for (; ; ) {
                    if (disposed) {
                        queue.clear();
                        return EmptyDisposable.INSTANCE;
                    }

                    ts = queue.poll();

                    if (ts == null) {
                        // The handled count is subtracted; if another caller incremented wip
                        // meanwhile, missed stays above 0 and the loop polls again. E.g. wip 2
                        // with missed 1 leaves 1, then the next empty poll brings it to 0.
                        missed = wip.addAndGet(-missed);
                        if (missed == 0) {
                            return EmptyDisposable.INSTANCE;
                        }
                    } else {
                        if (!ts.disposed) {
                            ts.runnable.run();
                        }
                    }
                }
            }

            // Only callers that did not drain reach here; disposing marks their task and removes
            // it from the queue, though it may already have run.
            ImmediateScheduler.TaskWorker.RemoveOnDispose ref = new ImmediateScheduler.TaskWorker.RemoveOnDispose(ts);
            return new RunnableDisposable(ref);
        }


        @Override
        public final void dispose() {
            // Only the flag is set; the queue is cleared by the next drain pass or left as is.
            disposed = true;
        }

        @Override
        public final Disposable schedule(Runnable runnable, long delay, TimeUnit unit) {
            long now = Worker.now(TimeUnit.MILLISECONDS);
            // execTime is an absolute time in milliseconds, which is both the queue key and the
            // time TimedRunnable sleeps until.
            long execTime = unit.toMillis(delay) + now;
            TimedRunnable ar = new TimedRunnable(runnable, this, execTime);
            return enqueue(ar, execTime);
        }

        @Override
        public final void schedule(Runnable runnable) {
            enqueue(runnable, Worker.now(TimeUnit.MILLISECONDS));
        }

        public final class RemoveOnDispose implements Runnable {
            public final ScheduledTask queued;

            public RemoveOnDispose(ScheduledTask ts) {
                queued = ts;
            }

            @Override
            public final void run() {
                queued.disposed = true;
                queue.remove(queued);
            }
        }
    }

}
