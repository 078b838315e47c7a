/*
 * Operator that turns a stream into one result: it succeeds with the only element, or with the
 * default if the stream is empty. The observer stores the first element, fails with
 * IllegalArgumentException on a second one and cancels upstream. On completion it emits the stored
 * value or the default. The done flag makes sure only one terminal signal reaches downstream.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleElement<T> extends SafeObservable<T> {

    public final ObservableSource<? extends T> source;

    public final T defaultValue;

    public SingleElement(ObservableSource<? extends T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public final void subscribeActual(ResultObserver3<? super T> t) {
        source.subscribe(new SingleElementObserver(t, defaultValue));
    }

    public static final class SingleElementObserver<T> implements Observer2<T>, Disposable {

        public final ResultObserver3<? super T> downstream;

        public final T defaultValue;

        public Disposable upstream;

        /**
         * null means no element has arrived yet; a second element is detected by this field being
         * non-null.
         */
        public T value;

        public boolean done;

        public SingleElementObserver(ResultObserver3<? super T> downstream, T defaultValue) {
            this.downstream = downstream;
            this.defaultValue = defaultValue;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onNext(T t) {
            if (done) {
                return;
            }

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
            // A late error after a terminal signal goes to the global handler rather than
            // downstream.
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

            // value is cleared before emitting. If upstream completes empty and the default is 5,
            // downstream gets onSuccess(5). With no value and a null default it gets
            // NoSuchElementException.
            T v = value;
            value = null;
            if (v == null) {
                v = defaultValue;
            }

            if (v != null) {
                downstream.onSuccess(v);
            } else {
                downstream.onError(new NoSuchElementException());
            }
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

    }

}
