/*
 * Subscribes an IgnoreObserver to the source for each observer. That observer passes on the
 * subscription, the error and the completion, swallows every value, and lets the downstream
 * dispose the source through it.
 */
package unnamed;

/**
 * Drops the source's values and relays only its error or completion.
 */
public final class ObservableApiCall<T> extends AbstractObservable2<T, T> {

    public ObservableApiCall(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new IgnoreObserver<>(observer));
    }

    public static final class IgnoreObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;
        public Disposable upstream;

        public IgnoreObserver(Observer2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable d) {
            upstream = d;
            // The downstream receives this wrapper, not d, so its dispose runs through dispose
            // below to the stored upstream.
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            // values are ignored
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            // Forwards to the subscription stored in onSubscribe.
            upstream.dispose();
        }
    }
}
