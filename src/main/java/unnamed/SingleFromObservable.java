/*
 * Adapts an observable source to a single-result consumer. It keeps the one emitted value and on
 * completion delivers it as a success, or completes empty if none arrived. A second value disposes
 * the upstream and fails with IllegalArgumentException. The done flag turns later signals into
 * no-ops, and late errors go to RxJavaPlugins.
 */
package unnamed;

public final class SingleFromObservable<T> extends Single<T> {
    public final ObservableSource<T> source;

    public SingleFromObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(ResultObserver2<? super T> observer) {
        source.subscribe(new SingleElementObserver<>(observer));
    }

    public static final class SingleElementObserver<T> implements Observer2<T>, Disposable {
        public final ResultObserver2<? super T> downstream;
        public T value;
        public Disposable upstream;
        /**
         * Set by the first terminal signal or by a second value.
         */
        public boolean done;

        public SingleElementObserver(ResultObserver2<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }
            // Null stands for no value yet, so a source emitting null would not be told apart from
            // an empty one.
            if (value != null) {
                done = true;
                upstream.dispose();
                downstream.onError(new IllegalArgumentException("Sequence contains more than one element!"));
                return;
            }
            value = t;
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

        @Override
        public final void onComplete() {
            if (done) {
                return;
            }
            done = true;
            T v = value;
            // Releases the held value before it is handed downstream.
            value = null;
            if (v == null) {
                downstream.onComplete();
            } else {
                downstream.onSuccess(v);
            }
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

    }
}
