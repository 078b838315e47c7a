/*
 * Passes upstream signals through unchanged, but runs the disposal of upstream as a task on the
 * given scheduler instead of on the thread that called dispose. Each subscription wraps its
 * downstream in an observer whose AtomicBoolean flag is set by dispose and checked before each
 * signal is forwarded.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableUnsubscribeOn<T> extends AbstractObservable2<T, T> {
    public final Scheduler scheduler;

    public ObservableUnsubscribeOn(ObservableSource<T> observableSource, Scheduler scheduler) {
        super(observableSource);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        // Each subscription gets its own observer and flag.
        this.source.subscribe(new UnsubscribeOnObserver(observer, this.scheduler));
    }

    /**
     * The boolean becomes true on dispose. From then on, onNext and onComplete are dropped and
     * onError goes to RxJavaPlugins.onError instead of downstream.
     */
    public static final class UnsubscribeOnObserver<T> extends AtomicBoolean implements Observer2<T>, Disposable {
        private static final long serialVersionUID = 1015244841293359600L;
        public final Observer2<? super T> downstream;
        public final Scheduler scheduler;
        public Disposable upstream;

        /**
         * Runs on the scheduler and disposes the stored upstream.
         */
        public final class DisposeTask implements Runnable {
            @Override
            public final void run() {
                UnsubscribeOnObserver.this.upstream.dispose();
            }
        }

        public UnsubscribeOnObserver(Observer2<? super T> observer, Scheduler scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        @Override
        public final void dispose() {
            // compareAndSet lets only the first dispose schedule the task, so upstream is disposed
            // at most once.
            if (compareAndSet(false, true)) {
                this.scheduler.scheduleDirect(new DisposeTask());
            }
        }

        @Override
        public final void onComplete() {
            if (!get()) {
                this.downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable e) {
            if (get()) {
                RxJavaPlugins.onError(e);
            } else {
                this.downstream.onError(e);
            }
        }

        @Override
        public final void onNext(T t) {
            if (!get()) {
                this.downstream.onNext(t);
            }
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Only when validate accepts the new Disposable is it stored and this observer handed
            // downstream as its Disposable.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
