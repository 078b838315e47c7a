/*
 * Relays each source item downstream and ends the stream right after the first item for which the
 * predicate returns true, that item included. TakeWhileObserver sits between the source and
 * downstream and passes itself down as the disposable. Its done flag stops further items and lets
 * only one terminal signal through.
 */
package unnamed;

public final class TakeWhileObservable<T> extends AbstractObservable2<T, T> {

    public final Predicate2<? super T> predicate;

    public TakeWhileObservable(ObservableSource<T> source, Predicate2<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        TakeWhileObserver<T> takeWhileObserver = new TakeWhileObserver<T>(observer, predicate);
        source.subscribe(takeWhileObserver);
    }

    public static final class TakeWhileObserver<T> implements Observer2<T>, Disposable {

        public final Observer2<? super T> downstream;
        public final Predicate2<? super T> predicate;
        /**
         * Set by the first terminal event. Later items and completions are ignored, and a later
         * error goes to RxJavaPlugins instead of downstream.
         */
        public boolean done;
        public Disposable upstream;

        public TakeWhileObserver(Observer2<? super T> downstream, Predicate2<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final void onComplete() {
            if (!done) {
                done = true;
                downstream.onComplete();
            }
        }

        @Override
        public final void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        /**
         * Emits the value, then completes once the predicate matches it.
         */
        @Override
        public final void onNext(T value) {
            if (!done) {
                Observer2<? super T> s = downstream;
                s.onNext(value);
                boolean b;
                try {
                    // The predicate runs after delivery: for items 1, 2, 3 with the predicate x ==
                    // 2, downstream gets 1 and 2, then onComplete.
                    b = predicate.test(value);
                } catch (Throwable e) {
                    // Fatal errors are rethrown. Any other predicate failure cancels upstream and
                    // ends the stream with that error.
                    AppUtils.rethrowFatal(e);
                    upstream.dispose();
                    onError(e);
                    return;
                }
                if (b) {
                    done = true;
                    upstream.dispose();
                    s.onComplete();
                    return;
                }
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Accepts only the first subscription and passes this observer down as the disposable.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }
    }


}
