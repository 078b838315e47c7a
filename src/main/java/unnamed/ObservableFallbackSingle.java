/*
 * Passes every item and error from the source through. When the source completes, it subscribes to
 * a SingleSource fallback whose single value is emitted as one more item, then completion. One
 * FallbackObserver serves both subscriptions. Its done flag tells the source's completion, which
 * starts the fallback, apart from the final one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableFallbackSingle<T> extends AbstractObservable2<T, T> {

    public final SingleSource<? extends T> fallback;

    public ObservableFallbackSingle(HttpRequest<T> source, SingleSource<? extends T> fallback) {
        super(source);
        this.fallback = fallback;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        FallbackObserver<T> parent = new FallbackObserver<>(observer, fallback);
        source.subscribe(parent);
    }

    public static final class FallbackObserver<T>
            extends AtomicReference<Disposable>
            implements Observer2<T>, ResultObserver2<T>, Disposable {

        private static final long serialVersionUID = -1953724749712440952L;
        public final Observer2<? super T> downstream;
        public SingleSource<? extends T> fallback;

        public boolean done;

        public FallbackObserver(Observer2<? super T> actual, SingleSource<? extends T> fallback) {
            this.downstream = actual;
            this.fallback = fallback;
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Downstream hears onSubscribe only once, for the source; the fallback's subscription
            // arrives with done set and is kept silently.
            if (DisposableHelper.setOnce(this, d)) {
                if (!done) {
                    downstream.onSubscribe(this);
                }
            }
        }

        @Override
        public void onNext(T t) {
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onSuccess(T t) {
            // The fallback's value goes as onNext then onComplete straight to downstream,
            // bypassing this class's onComplete.
            Observer2<? super T> observer = downstream;
            observer.onNext(t);
            observer.onComplete();
        }

        @Override
        public void onComplete() {
            if (done) {
                downstream.onComplete();
                return;
            }

            done = true;
            // Clearing the held Disposable lets setOnce accept the fallback's one, and fallback is
            // nulled so it is subscribed only once.
            DisposableHelper.replace(this, null);

            SingleSource<? extends T> source = fallback;
            fallback = null;
            source.subscribe(this);
        }
    }
}
