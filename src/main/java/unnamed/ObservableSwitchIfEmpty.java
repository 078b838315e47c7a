package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Relays upstream items. On upstream completion it subscribes to other and passes its success on
 * as one more onNext, followed by onComplete.
 */
public final class ObservableSwitchIfEmpty<T> extends AbstractObservableWithUpstream<T, T> {

    public final SingleSource<? extends T> other;

    public ObservableSwitchIfEmpty(Observable<T> observable, SingleSource<? extends T> single) {
        super(observable);
        other = single;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        SwitchIfEmptyObserver switchifemptyobserver = new SwitchIfEmptyObserver<>(observer, other);
        source.subscribe(switchifemptyobserver);
    }

    /**
     * One object is both the upstream Observer and other's SingleObserver. The reference holds
     * whichever Disposable is current.
     */
    public static final class SwitchIfEmptyObserver<T> extends AtomicReference<Disposable>
            implements Observer<T>, SingleObserver<T>, Disposable {

        private static final long serialVersionUID = -1953724749712440952L;
        public boolean done;
        public final Observer<? super T> downstream;
        public SingleSource<? extends T> other;

        public SwitchIfEmptyObserver(Observer<? super T> observer, SingleSource<? extends T> single) {
            downstream = observer;
            other = single;
        }

        @Override
        public final void dispose() {
            DisposableHelper.dispose(this);
        }

        @Override
        public final void onComplete() {
            // done is set before other is subscribed, so other's onSubscribe does not call
            // downstream.onSubscribe a second time.
            done = true;
            // Clears the finished upstream Disposable so that setOnce can accept other's.
            DisposableHelper.replace(this, null);
            SingleSource<? extends T> single = other;
            // Dropped before subscribing, so other is used once and its reference is not kept.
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
            // setOnce rejects a second Disposable while one is held.
            if (DisposableHelper.setOnce(this, disposable) && !done) {
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T obj) {
            // The Single's value goes out as a normal item, and then the stream ends.
            Observer<? super T> observer = downstream;
            observer.onNext(obj);
            observer.onComplete();
        }
    }

}
