/*
 * Folds every item from an ObservableSource into one value with a BiFunction and reports it to a
 * ResultObserver2. Subscribing wraps the downstream in a ReduceObserver, which keeps the running
 * value across onNext calls. On completion it calls onSuccess with that value, or plain onComplete
 * if no item arrived. The done flag makes the first terminal event win.
 */
package unnamed;

public final class ReduceOperator<T> extends Single<T> {

    public final ObservableSource<T> source;

    public final BiFunction<T, T, T> reducer;

    public ReduceOperator(ObservableSource<T> source, BiFunction<T, T, T> reducer) {
        this.source = source;
        this.reducer = reducer;
    }

    @Override
    public final void subscribeActual(ResultObserver2<? super T> observer) {
        ReduceObserver<T> parent = new ReduceObserver<T>(observer, reducer);
        source.subscribe(parent);
    }

    public static final class ReduceObserver<T> implements Observer2<T>, Disposable {

        public final ResultObserver2<? super T> downstream;

        public final BiFunction<T, T, T> reducer;

        /**
         * Running accumulator; null means no item has been seen yet, which onComplete uses to
         * choose between onSuccess and onComplete.
         */
        public T value;

        public Disposable upstream;

        public boolean done;

        public ReduceObserver(ResultObserver2<? super T> observer, BiFunction<T, T, T> reducer) {
            this.downstream = observer;
            this.reducer = reducer;
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = value;
            value = null;
            ResultObserver2<? super T> observer = downstream;
            if (v != null) {
                observer.onSuccess(v);
            } else {
                observer.onComplete();
            }
        }

        @Override
        public final void onError(Throwable e) {
            if (done) {
                // An error after termination cannot reach the downstream, so it goes to the global
                // handler instead.
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            value = null;
            downstream.onError(e);
        }

        @Override
        public final void onNext(T value1) {
            if (done) {
                return;
            }

            T v = value;

            // The first item seeds the accumulator unchanged; e.g. with a sum reducer over 1, 2, 3
            // the value goes 1, 3, 6 and onComplete emits 6.
            if (v == null) {
                value = value1;
            } else {

                try {
                    v = reducer.apply(v, value1);
                    Preconditions.requireNonNull(v, "The reducer returned a null value");
                } catch (Throwable e) {
                    // Fatal errors are rethrown; others cancel the upstream and end the stream
                    // through onError, which sets done so later items are ignored.
                    AppUtils.rethrowFatal(e);
                    upstream.dispose();
                    onError(e);
                    return;
                }
                value = v;
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }
    }
}
