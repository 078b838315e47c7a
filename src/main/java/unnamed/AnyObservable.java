/*
 * subscribeActual wraps each subscriber in an AnyObserver that tests items until one matches.
 * Downstream receives the AnyObserver as its Disposable, so disposing downstream disposes
 * upstream. The done flag lets at most one terminal pair reach downstream, whatever upstream sends
 * afterwards.
 */
package unnamed;

/**
 * Emits one Boolean. It emits TRUE at the first item the predicate accepts, or FALSE when the
 * source completes without a match, which includes an empty source.
 */
public final class AnyObservable<T> extends AbstractObservable2<T, Boolean> {

    public final Predicate2<? super T> predicate;//匹配条件

    public AnyObservable(ObservableSource<T> source, Predicate2<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    public static final class AnyObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super Boolean> downstream;
        public final Predicate2<? super T> predicate;
        public Disposable upstream;
        /**
         * Set on a match, an error or completion; after that, items are dropped and errors go to
         * RxJavaPlugins.
         */
        public boolean done;

        public AnyObserver(Observer2<? super Boolean> actual, Predicate2<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Only the first accepted Disposable is kept. Downstream receives this observer rather
            // than the upstream Disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            // After a match or an error, later items are dropped.
            if (done) {
                return;
            }
            boolean matched;
            try {
                matched = predicate.test(t);
            } catch (Throwable ex) {
                // A predicate failure cancels upstream and ends the stream with that error.
                AppUtils.rethrowFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            if (matched) {
                // done is set before anything is emitted, so signals from upstream after the match
                // are ignored.
                done = true;
                upstream.dispose();
                Observer2<? super Boolean> s = downstream;
                // For example, with items 1, 4, 7 and an "is even" predicate: 1 tests false, 4
                // matches, TRUE and completion are sent, and 7 is dropped if it still arrives.
                s.onNext(Boolean.TRUE);
                s.onComplete();
            }
        }

        @Override
        public final void onError(Throwable e) {
            // An error after termination is passed to RxJavaPlugins.onError, so downstream gets exactly one
            // terminal event.
            if (done) {
                RxJavaPlugins.onError(e);
            } else {
                done = true;
                downstream.onError(e);
            }
        }

        @Override
        public final void onComplete() {
            // Completion without a match answers FALSE.
            if (!done) {
                done = true;
                Observer2<? super Boolean> s = downstream;
                s.onNext(Boolean.FALSE);
                s.onComplete();
            }
        }
    }

    @Override
    public final void subscribeActual(Observer2<? super Boolean> observer) {
        source.subscribe(new AnyObserver<T>(observer, predicate));
    }
}
