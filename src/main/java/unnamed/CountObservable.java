/*
 * Counts a source's items and emits the total as one Long when the source completes.
 * subscribeActual wraps the downstream in a CountObserver and subscribes it upstream. The counter
 * forwards errors without emitting a count, and disposes through the saved upstream.
 */
package unnamed;

public final class CountObservable<T> extends AbstractObservable2<T, Long> {

    public CountObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public final void subscribeActual(Observer2<? super Long> observer) {
        CountObserver counter = new CountObserver(observer);
        source.subscribe(counter);
    }

    public static final class CountObserver implements Observer2<Object>, Disposable {
        public final Observer2<? super Long> downstream;

        public Disposable upstream;

        /**
         * Raised once per onNext and never reset, so each subscription needs its own
         * CountObserver, which subscribeActual creates.
         */
        public long count;

        public CountObserver(Observer2<? super Long> actual) {
            this.downstream = actual;
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(Object t) {
            ++count;
        }

        @Override
        public final void onError(Throwable t) {
            downstream.onError(t);
        }

        @Override
        public final void onComplete() {
            // An empty source reaches here with count 0, so downstream receives 0 and then
            // completes.
            downstream.onNext(count);
            downstream.onComplete();
        }
    }
}
