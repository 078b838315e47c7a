/*
 * Forwards the upstream's items and errors, and when the upstream completes it subscribes to
 * another single-value source instead of completing. That source's success is sent as one onNext
 * followed by onComplete. The same observer holds the upstream Disposable and then other's.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ObservableSwitchIfEmpty<T> extends AbstractObservable2<T, T> {

    public final Observable<? extends T> other;

    public ObservableSwitchIfEmpty(HttpRequest<T> observable, Observable<? extends T> single) {
        super(observable);
        other = single;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        // other is handed to the observer, which subscribes to it when the upstream completes.
        SwitchIfEmptyObserver switchifemptyobserver = new SwitchIfEmptyObserver<>(observer, other);
        source.subscribe(switchifemptyobserver);
    }

    /**
     * One object is both the upstream Observer2 and other's ResultObserver3. The reference holds
     * whichever Disposable is current.
     */
    public static final class SwitchIfEmptyObserver<T> extends AtomicReference<Disposable>
            implements Observer2<T>, ResultObserver3<T>, Disposable {

        private static final long serialVersionUID = -1953724749712440952L;
        /**
         * Set once the upstream has completed, so the second onSubscribe, from other, is not
         * forwarded downstream again.
         */
        public boolean done;
        public final Observer2<? super T> downstream;
        public Observable<? extends T> other;

        public SwitchIfEmptyObserver(Observer2<? super T> observer, Observable<? extends T> single) {
            downstream = observer;
            other = single;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onComplete() {
            // Upstream completion is never forwarded. Clearing the reference lets setOnce accept
            // other's Disposable, and other is nulled so it is subscribed at most once per
            // observer.
            done = true;
            DisposableHelper.replace(this, null);
            Observable<? extends T> single = other;
            other = null;
            single.subscribe(this);
        }

        @Override
        public final void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public final void onNext(T obj) {
            downstream.onNext(obj);
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // The downstream gets onSubscribe only for the first upstream, even though this method
            // also runs again for other.
            if (DisposableHelper.setOnce(this, disposable) && !done) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T obj) {
            // The single value is sent as one item followed by completion.
            Observer2<? super T> observer = downstream;
            observer.onNext(obj);
            observer.onComplete();
        }
    }

}
