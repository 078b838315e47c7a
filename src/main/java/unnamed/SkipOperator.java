/*
 * An operator that wraps an upstream source. subscribeActual subscribes a SkipObserver that counts
 * items down before forwarding anything to the downstream observer.
 */
package unnamed;

/**
 * 跳过前 count 个数据, 之后的数据原样传给下游
 */

public final class SkipOperator<T> extends AbstractObservable2<T, T> {

    public final long count;

    public SkipOperator(ObservableSource<T> source, long count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new SkipObserver<>(observer, count));
    }

    public static final class SkipObserver<T> implements Observer2<T>, Disposable {

        public final Observer2<? super T> downstream;
        public long remaining;
        public Disposable upstream;

        public SkipObserver(Observer2<? super T> downstream, long remaining) {
            this.downstream = downstream;
            this.remaining = remaining;
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // The first valid subscription is stored and this object is passed downstream, so
            // dispose reaches upstream.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // With count 2, the first two items only lower remaining to 0 and the third is
            // forwarded. A count of 0 forwards every item.
            if (remaining != 0) {
                remaining--;
            } else {
                downstream.onNext(t);
            }
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }
    }
}
