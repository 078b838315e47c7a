/*
 * Wraps an HTTP request source and places an ObserveOnSubscriber between that source and the
 * downstream observer on each subscription. The subscriber passes onNext and onError through
 * unchanged, and passes onSubscribe through only for the first Disposable. It keeps the upstream
 * Disposable in its own AtomicReference. On the first onComplete it marks itself done, clears that
 * reference and hands itself to the ResultCallback instead of completing downstream; later
 * onComplete calls go downstream.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObserveOnOperator<T> extends AbstractObservable2<T, T> {
    public final ResultCallback scheduler;

    public ObserveOnOperator(HttpRequest<T> source, ResultCallback scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        // A new subscriber is made for each subscription, so the done flag and the worker are
        // never shared between observers.
        source.subscribe(new ObserveOnSubscriber<>(observer, scheduler));
    }

    public static final class ObserveOnSubscriber<T> extends AtomicReference<Disposable>
            implements Observer2<T>, RxObserver, Disposable {

        private static final long serialVersionUID = -1953724749712440952L;

        public final Observer2<? super T> downstream;

        public ResultCallback worker;

        public boolean done;

        public ObserveOnSubscriber(Observer2<? super T> downstream, ResultCallback worker) {
            this.downstream = downstream;
            this.worker = worker;
        }

        @Override
        public final void dispose() {
            // Disposes the upstream Disposable held in this reference.
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onComplete() {
            if (done) {
                downstream.onComplete();
            } else {
                done = true;

                DisposableHelper.replace(this, null);

                // hand this observer to the callback once, then drop the reference
                ResultCallback w = worker;
                worker = null;
                w.onResult(this);
            }
        }

        @Override
        public final void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public final void onNext(T data) {
            downstream.onNext(data);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // setOnce accepts only the first Disposable; downstream gets onSubscribe only if that
            // succeeds and done is still false.
            if (DisposableHelper.setOnce(this, d)) {
                if (!done) {
                    downstream.onSubscribe(this);
                }
            }
        }
    }
}
