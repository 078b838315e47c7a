/*
 * Buffers the source's items and, on completion, replays only the last count of them in order. The
 * observer itself is the ArrayDeque buffer. onNext evicts the oldest item once the buffer is full.
 * onComplete drains the buffer with poll until it is empty or dispose sets done.
 */
package unnamed;

import java.util.ArrayDeque;

public final class TakeLastObservable<T> extends AbstractObservable2<T, T> {
    public final int count;

    public TakeLastObservable(ObservableSource<T> source, int count) {
        super(source);
        this.count = count;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new TakeLastObserver<>(observer, count));
    }

    public static final class TakeLastObserver<T> extends ArrayDeque<T> implements Observer2<T>,
            Disposable {

        private static final long serialVersionUID = 7240042530241604978L;

        public final Observer2<? super T> downstream;

        public final int count;
        public Disposable upstream;

        public volatile boolean done;

        public TakeLastObserver(Observer2<? super T> actual, int count) {
            this.downstream = actual;
            this.count = count;
        }

        @Override
        public void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // E.g. count 3 and items 1 to 5 leave 3, 4, 5 in the buffer.
            if (count == size()) {
                poll();
            }
            offer(t);
        }

        @Override
        public void onError(Throwable t) {
            // Buffered items are not emitted when the source fails.
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            Observer2<? super T> observer = downstream;
            for (; ; ) {
                if (done) {
                    break;
                }

                T v = poll();
                // An empty buffer ends the drain, and completion is sent unless dispose happened
                // meanwhile.
                if (v == null) {
                    if (!done) {
                        observer.onComplete();
                    }
                    break;
                }

                observer.onNext(v);
            }
        }

        @Override
        public void dispose() {
            // The done flag makes dispose idempotent, and being volatile it is re-read by the
            // drain loop on every pass.
            if (!done) {
                done = true;
                upstream.dispose();
            }

        }

    }
}
