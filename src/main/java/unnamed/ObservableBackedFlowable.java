/*
 * For each subscribe call, a fresh BridgeObserver wraps the downstream ResultObserver and is
 * subscribed to the HttpRequest. The bridge forwards onNext, onError and onComplete unchanged, and
 * it gives itself to downstream as the Subscription, so cancelling downstream disposes the
 * upstream Disposable.
 */
package unnamed;

/**
 * Adapts an HttpRequest source to a StreamSource subscriber.
 */
public final class ObservableBackedFlowable<T> extends StreamSource<T> {
    public final HttpRequest<T> source;

    public ObservableBackedFlowable(HttpRequest<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(ResultObserver<? super T> subscriber) {
        BridgeObserver<T> observer = new BridgeObserver<>(subscriber);
        this.source.subscribe(observer);
    }

    public static final class BridgeObserver<T> implements Observer2<T>, Subscription {
        public final ResultObserver<? super T> downstream;
        public Disposable disposable;

        public BridgeObserver(ResultObserver<? super T> subscriber) {
            this.downstream = subscriber;
        }

        @Override // unnamed.Observer2
        public final void onSubscribe(Disposable disposable) {
            this.disposable = disposable;
            // The disposable is stored before downstream sees the Subscription, so downstream may
            // call cancel from inside its own onSubscribe.
            this.downstream.onSubscribe(this);
        }

        @Override // unnamed.Observer2
        public final void onNext(T t) {
            this.downstream.onNext(t);
        }

        @Override // unnamed.Observer2
        public final void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override // unnamed.Observer2
        public final void onComplete() {
            this.downstream.onComplete();
        }

        @Override // unnamed.Subscription
        public final void request(long count) {
        }

        @Override // unnamed.Subscription
        public final void cancel() {
            // This relies on onSubscribe having run first, because disposable is only assigned
            // there.
            this.disposable.dispose();
        }
    }
}
