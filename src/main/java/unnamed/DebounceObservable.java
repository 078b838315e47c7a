/*
 * Emits an item only after the source has stayed quiet for timeout in unit. Each onNext raises a
 * shared index, cancels the pending DebounceEmitter and schedules a new one on a scheduler worker.
 * When an emitter runs, it forwards its value only if its index is still the latest. onComplete
 * flushes the pending value at once before completing, while onError drops it. The worker is
 * disposed on either terminal event and on dispose.
 */
package unnamed;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class DebounceObservable<T> extends AbstractObservable2<T, T> {
    public final long timeout;
    public final TimeUnit unit;
    public final Scheduler scheduler;

    public DebounceObservable(long timeout, TimeUnit unit, ObservableSource<T> source, Scheduler scheduler) {
        super(source);
        this.timeout = timeout;
        this.unit = unit;
        this.scheduler = scheduler;
    }

    /**
     * One pending item. The reference it extends holds its scheduled task, so dispose cancels that
     * run.
     */
    public static final class DebounceEmitter<T> extends AtomicReference<Disposable>
        implements Runnable, Disposable {

        private static final long serialVersionUID = 6812032969491025141L;

        public final T value;
        public final long index;
        public final DebounceObserver<T> parent;
        /**
         * Lets run deliver at most once, whether the worker calls it or the flush in onComplete
         * does.
         */
        public final AtomicBoolean fired = new AtomicBoolean();

        public DebounceEmitter(T value, long index, DebounceObserver<T> parent) {
            this.value = value;
            this.index = index;
            this.parent = parent;
        }

        @Override
        public void run() {
            if (fired.compareAndSet(false, true)) {
                DebounceObserver<T> parent = this.parent;
                long i = index;
                T value = this.value;
                // Drops stale emitters. If A gets index 1 and B index 2 within the timeout, A's
                // task, if it still runs, sees index 2 and emits nothing.
                if (i == parent.index) {
                    parent.downstream.onNext(value);
                    dispose();
                }
            }
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

    }

    public static final class DebounceObserver<T> implements Observer2<T>, Disposable {

        public final Observer2<? super T> downstream;
        public final long timeout;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;


        public Disposable upstream;
        public DebounceEmitter<T> debouncer;
        /**
         * Written by onNext and read by emitters running on the worker, hence volatile.
         */
        public volatile long index;
        public boolean done;

        public DebounceObserver(
            SerializedObserver downstream,
            long timeout,
            TimeUnit unit,
            Scheduler.Worker worker) {
            this.downstream = downstream;
            this.timeout = timeout;
            this.unit = unit;
            this.worker = worker;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            // Each item takes the next index, so only the newest emitter matches.
            long idx = index + 1;
            index = idx;

            DebounceEmitter<T> debouncer = this.debouncer;
            if (debouncer != null) {
                // Cancels the earlier pending emission; only the latest item can fire.
                debouncer.dispose();
            }

            debouncer = new DebounceEmitter<>(t, idx, this);
            this.debouncer = debouncer;
            // The scheduled task is stored in the emitter so that disposing the emitter cancels
            // the timed run.
            DisposableHelper.replace(debouncer, worker.schedule(debouncer, timeout, unit));
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            // The pending value is discarded, so an error is never preceded by a late item.
            DebounceEmitter<T> debouncer = this.debouncer;
            if (debouncer != null) {
                debouncer.dispose();
            }

            done = true;
            downstream.onError(t);
            worker.dispose();
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;
            // The pending emitter's scheduled task is cancelled, and run is then called directly.
            // run checks only fired and the index, so the last item is still delivered before
            // onComplete unless it already fired.
            DebounceEmitter<T> debouncer = this.debouncer;
            if (debouncer != null) {
                debouncer.dispose();
            }

            if (debouncer != null) {
                debouncer.run();
            }
            downstream.onComplete();
            worker.dispose();
        }

        @Override
        public void dispose() {
            // Both the upstream and the worker are released so that no scheduled emission outlives
            // the subscription.
            upstream.dispose();
            worker.dispose();
        }
    }
    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        DebounceObserver<T> debounceObserver = new DebounceObserver<>(new SerializedObserver<>(observer), timeout, unit, scheduler.createWorker());
        source.subscribe(debounceObserver);
    }
}
