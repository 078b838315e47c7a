/*
 * Drops source items while the predicate holds, then passes every item from the first one that
 * fails it onward. Once the done flag is set, the predicate is no longer called. Errors and
 * completion go straight downstream, and dispose forwards to the upstream disposable.
 */
package unnamed;

public final class FilterObservable<T> extends AbstractObservable2<T, T> {
    public final Predicate2<? super T> predicate;

    public FilterObservable(ObservableSource<T> source, Predicate2<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new FilterObserver<>(observer, predicate));
    }

    public static final class FilterObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;
        public final Predicate2<? super T> predicate;

        public Disposable upstream;

        /**
         * Set by the first item the predicate rejects; for example, with x < 3 over 1, 2, 5, 1 the
         * output is 5, 1.
         */
        public boolean done;

        public FilterObserver(Observer2<? super T> downstream, Predicate2<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // A disposable is stored only when validate accepts it, and downstream then gets this
            // observer as its Disposable.
            if (DisposableHelper.validate(upstream, disposable)) {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                downstream.onNext(t);
            } else {
                boolean b;

                try {
                    b = predicate.test(t);
                } catch (Throwable e) {
                    // Fatal errors are rethrown first. Any other exception from the predicate
                    // disposes upstream and ends the stream with onError, so no later item is
                    // tested.
                    AppUtils.rethrowFatal(e);
                    upstream.dispose();
                    downstream.onError(e);
                    return;
                }

                if (!b) {
                    done = true;
                    downstream.onNext(t);
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
