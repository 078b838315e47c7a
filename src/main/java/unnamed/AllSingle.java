/*
 * Reports as a single Boolean whether every item from a source passes a predicate. subscribeActual
 * wraps the downstream in an AllObserver and subscribes it to the source. The observer tests each
 * item: the first failing item disposes the upstream and emits false, and completion with no
 * failure emits true. A predicate exception disposes the upstream and is reported through onError.
 * The done flag lets only the first outcome through; later items and completions are dropped, and
 * later errors go to RxJavaPlugins.onError. getSource builds a FilterObservable2 from the same
 * source and predicate.
 */
package unnamed;

public final class AllSingle<T> extends SafeObservable<Boolean> implements SourceProvider<Boolean> {

    public final ObservableSource<T> source;
    public final Predicate2<? super T> predicate;

    public AllSingle(ObservableSource<T> source, Predicate2<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public HttpRequest<Boolean> getSource() {
        return new FilterObservable2<>(source, predicate);
    }

    public static final class AllObserver<T> implements Observer2<T>, Disposable {
        public final ResultObserver3<? super Boolean> downstream;
        public final Predicate2<? super T> predicate;

        public Disposable upstream;
        /**
         * Set once a result or error has been delivered, so no second terminal signal reaches the
         * downstream.
         */
        public boolean done;

        public AllObserver(ResultObserver3<? super Boolean> downstream, Predicate2<? super T> predicate) {
            this.downstream = downstream;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only an upstream accepted by validate is stored, and only then is this observer
            // passed downstream as its Disposable.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            boolean b;
            try {
                b = predicate.test(t);
            } catch (Throwable e) {
                // Fatal throwables are rethrown. Any other exception ends the stream: the upstream
                // is disposed first so no more items arrive, then the error is reported.
                AppUtils.rethrowFatal(e);
                upstream.dispose();
                onError(e);
                return;
            }
            // One failing item decides the answer. For items 2, 4, 5 tested with "is even", false
            // is emitted at 5, and done makes any later item a no-op.
            if (!b) {
                done = true;
                upstream.dispose();
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Reaching completion with done still unset means no item failed, so an empty source
            // also yields true.
            if (done) {
                return;
            }
            done = true;
            downstream.onSuccess(true);
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
    @Override
    public void subscribeActual(ResultObserver3<? super Boolean> observer) {
        AllObserver<T> allObserver = new AllObserver<>(observer, predicate);
        source.subscribe(allObserver);
    }
}
