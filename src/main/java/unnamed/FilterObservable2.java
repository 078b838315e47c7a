/*
 * Checks every item of a source against a predicate and reports a single Boolean. Each
 * subscription wraps the downstream in a FilterObserver. It answers false and completes at the
 * first failing item, disposing the upstream, or answers true when the source completes, so an
 * empty source yields true. The done flag keeps later signals from reaching the downstream.
 */
package unnamed;

// Emits true when every item passes the predicate, false on the first item that does not
public final class FilterObservable2<T> extends AbstractObservable2<T, Boolean> {
    public final Predicate2<? super T> predicate;

    public FilterObservable2(ObservableSource<T> observableSource, Predicate2<? super T> filter) {
        super(observableSource);
        predicate = filter;
    }

    @Override
    public final void subscribeActual(Observer2<? super Boolean> observer) {
        FilterObserver<T> filterObserver = new FilterObserver<>(observer, predicate);
        source.subscribe(filterObserver);
    }

    public static final class FilterObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super Boolean> downstream;
        public final Predicate2<? super T> predicate;
        public Disposable upstream;
        /**
         * Set before any terminal emission; after that, onNext and onComplete are dropped and
         * onError goes to RxJavaPlugins.
         */
        public boolean done;

        public FilterObserver(Observer2<? super Boolean> observer, Predicate2<? super T> predicate) {
            downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // Only the first valid upstream is kept, and the downstream receives this observer as
            // its Disposable.
            if (DisposableHelper.validate(upstream, disposable)) {
                upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }
            boolean test;
            try {
                test = predicate.test(t);
            } catch (Throwable throwable) {
                AppUtils.rethrowFatal(throwable);
                // The upstream is disposed before the error is sent, so it stops producing items.
                upstream.dispose();
                onError(throwable);
                return;
            }
            if (!test) {
                // done is set before disposing and emitting, so an onComplete that still arrives
                // cannot add a true.
                done = true;
                upstream.dispose();
                Boolean value = Boolean.FALSE;
                Observer2<? super Boolean> observer = downstream;
                observer.onNext(value);
                observer.onComplete();
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            if (done) {
                RxJavaPlugins.onError(throwable);
                return;
            }
            done = true;
            downstream.onError(throwable);
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            done = true;
            Boolean value = Boolean.TRUE;
            Observer2<? super Boolean> observer = downstream;
            observer.onNext(value);
            observer.onComplete();
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }
    }
}
