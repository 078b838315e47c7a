/*
 * Shifts every signal of a source in time on a scheduler. Each subscription gets a DelayObserver
 * that turns onNext, onError and onComplete into tasks on one worker. Items and completion always
 * wait the full delay, and errors wait it only when delayError is set. The terminal tasks dispose
 * the worker after signalling, and dispose() cancels both the upstream and the worker.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/**
 * 在事件流加个 delay 操作
 * onNext 与 onComplete 都会延迟，onError 只在 delayError 为 true 时延迟
 */
public final class DelayObservable<T> extends AbstractObservable2<T, T> {

    public final long delay;
    public final TimeUnit unit;
    public final Scheduler scheduler;
    public final boolean delayError;

    public DelayObservable(ObservableSource<T> source, long delay, TimeUnit unit, Scheduler scheduler, boolean delayError) {
        super(source);
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> downstream) {
        // The downstream is wrapped in SerializedObserver only when errors are not delayed. That
        // is the case where an error task is scheduled out of step with the item tasks still
        // waiting.
        Observer2 observer = delayError ? downstream : new SerializedObserver(downstream);
        // Each subscription gets its own worker. It is disposed by the terminal tasks or by
        // dispose().
        Scheduler.Worker worker = scheduler.createWorker();
        source.subscribe(new DelayObserver<T>(observer, delay, unit, worker, delayError));
    }

    public static final class DelayObserver<T> implements Observer2<T>, Disposable {

        public final Observer2<? super T> downstream;
        public final long delay;
        public final TimeUnit unit;
        public final Scheduler.Worker worker;
        public final boolean delayError;

        /**
         * Set once in onSubscribe. dispose() reads it without a null check, so it relies on
         * onSubscribe having run first.
         */
        public Disposable upstream;

        public DelayObserver(Observer2<? super T> actual, long delay, TimeUnit unit, Scheduler.Worker worker, boolean delayError) {
            this.downstream = actual;
            this.delay = delay;
            this.unit = unit;
            this.worker = worker;
            this.delayError = delayError;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // DisposableHelper.validate checks d against the current upstream. Only when the check
            // passes is d stored and this observer handed downstream, so a second onSubscribe is
            // not passed on.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                // Downstream receives this observer, not d, so a dispose from downstream also
                // disposes the worker and drops its pending tasks.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(final T t) {
            // Every item is scheduled with the same delay, so gaps between items are kept.
            // Example: items at 0 and 30 ms with a 100 ms delay arrive at 100 and 130 ms.
            worker.schedule(new OnNextTask(t), delay, unit);
        }

        /**
         * Each task captures its own item, so the value emitted is the one received even when
         * later items arrive before it runs.
         */
        public final class OnNextTask implements Runnable {
            public final T value;

            public OnNextTask(T value) {
                this.value = value;
            }

            @Override
            public final void run() {
                downstream.onNext(value);
            }
        }

        @Override
        public final void onError(final Throwable e) {
            // When delayError is false, the error is scheduled with zero delay. It can then reach
            // downstream ahead of items still waiting. Example: with a 500 ms delay, an item at 0
            // is due at 500 ms but an error at 100 ms runs at once.
            worker.schedule(new OnErrorTask(e), delayError ? delay : 0, unit);
        }

        public final class OnErrorTask implements Runnable {
            public final Throwable error;

            public OnErrorTask(Throwable error) {
                this.error = error;
            }

            @Override
            public final void run() {
                try {
                    downstream.onError(error);
                } finally {
                    // The finally block releases the worker even if downstream throws.
                    worker.dispose();
                }
            }
        }

        @Override
        public final void onComplete() {
            // Completion gets the same delay as items, so it is due no earlier than the last item
            // scheduled before it.
            worker.schedule(new OnCompleteTask(), delay, unit);
        }

        public final class OnCompleteTask implements Runnable {
            @Override
            public final void run() {
                // The same dispose-in-finally as OnErrorTask: once completion is signalled, no
                // more tasks on this worker are needed.
                try {
                    downstream.onComplete();
                } finally {
                    worker.dispose();
                }
            }
        }

        @Override
        public final void dispose() {
            // Both are disposed, the upstream and the worker that holds the scheduled tasks.
            upstream.dispose();
            worker.dispose();
        }
    }
}
