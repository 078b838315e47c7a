package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ObservableUnsubscribeOn<T> extends o<T, T> {
    public final ud1 scheduler;

    public ObservableUnsubscribeOn(ux0<T> observableSource, ud1 scheduler) {
        super(observableSource);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(cz0<? super T> observer) {
        this.a_4.subscribe(new UnsubscribeOnObserver(observer, this.scheduler));
    }

    /**
     * The boolean becomes true on dispose. From then on, onNext and onComplete are dropped and
     * onError goes to bd1.b instead of downstream.
     */
    public static final class UnsubscribeOnObserver<T> extends AtomicBoolean implements cz0<T>, kz {
        private static final long serialVersionUID = 1015244841293359600L;
        public final cz0<? super T> downstream;
        public final ud1 scheduler;
        public kz upstream;

        public final class DisposeTask implements Runnable {
            @Override
            public final void run() {
                UnsubscribeOnObserver.this.upstream.dispose();
            }
        }

        public UnsubscribeOnObserver(cz0<? super T> observer, ud1 scheduler) {
            this.downstream = observer;
            this.scheduler = scheduler;
        }

        @Override
        public final void dispose() {
            // compareAndSet lets only the first dispose call create a DisposeTask, and repeats do
            // nothing.
            if (compareAndSet(false, true)) {
                // Upstream is disposed inside the task handed to scheduler.c rather than directly
                // here. Signals arriving before it runs are filtered by the flag.
                this.scheduler.c(new DisposeTask());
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
                bd1.b(e);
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
        public final void onSubscribe(kz disposable) {
            if (nz.f(this.upstream, disposable)) {
                this.upstream = disposable;
                this.downstream.onSubscribe(this);
            }
        }
    }
}
