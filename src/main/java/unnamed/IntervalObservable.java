/*
 * Emits an increasing Long count, starting at 0, on a scheduler: first after the initial delay,
 * then once per period. The observer is both the Disposable given downstream and the holder of the
 * scheduled task's handle, so disposing it stops further ticks.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class IntervalObservable extends HttpRequest<Long> {
    public final Scheduler scheduler;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    public IntervalObservable(long initialDelay, long period, TimeUnit unit, Scheduler scheduler) {
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribeActual(Observer2<? super Long> observer) {
        IntervalObserver is = new IntervalObserver(observer);
        observer.onSubscribe(is);

        Scheduler sch = scheduler;

        // For an ImmediateScheduler a worker is created and stored before scheduling periodic work
        // on it. Other schedulers schedule directly, and the returned handle is stored afterwards.
        if (sch instanceof ImmediateScheduler) {
            Scheduler.Worker worker = sch.createWorker();
            DisposableHelper.replace(is, worker);
            worker.schedulePeriodically(is, initialDelay, period, unit);
        } else {
            Disposable d = sch.schedulePeriodicallyDirect(is, initialDelay, period, unit);
            DisposableHelper.replace(is, d);
        }
    }

    public static final class IntervalObserver extends AtomicReference<Disposable>
            implements Disposable, Runnable {

        private static final long serialVersionUID = 346773832286157679L;

        public final Observer2<? super Long> downstream;

        /**
         * Used only by run(): the first tick emits 0 and leaves 1.
         */
        public long count;

        public IntervalObserver(Observer2<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void run() {
            // Ticks that land after disposal are dropped.
            if (get() != DisposableHelper.DISPOSED) {
                downstream.onNext(count++);
            }
        }
    }
}
