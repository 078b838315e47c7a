/*
 * Reduces a source stream to one result. On completion the last item seen is emitted as success;
 * failing that, defaultValue; failing both, a NoSuchElementException. Source errors pass through
 * unchanged.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class SingleDefaultValue<T> extends SafeObservable<T> {

    public final ObservableSource<T> source;

    public final T defaultValue;

    public SingleDefaultValue(ObservableSource<T> source, T defaultValue) {
        this.source = source;
        this.defaultValue = defaultValue;
    }

    @Override
    public void subscribeActual(ResultObserver3<? super T> observer) {
        source.subscribe(new DefaultValueObserver<>(observer, defaultValue));
    }

    public static final class DefaultValueObserver<T> implements Observer2<T>, Disposable {
        public final ResultObserver3<? super T> downstream;

        public final T defaultValue;

        public Disposable upstream;

        public T value;

        public DefaultValueObserver(ResultObserver3<? super T> actual, T defaultValue) {
            this.downstream = actual;
            this.defaultValue = defaultValue;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only a valid first upstream is kept; downstream then receives this observer as its
            // disposable.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Each item overwrites the previous one, e.g. 1, 2, 3 followed by completion yields
            // onSuccess(3).
            this.value = t;
        }

        @Override
        public void onError(Throwable t) {
            // Marks the upstream finished and drops the stored item before forwarding the error.
            upstream = DisposableHelper.DISPOSED;
            value = null;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            T v = value;
            // A null stored value counts as no item, so the default is used instead.
            if (v != null) {
                // Cleared before emitting so this observer stops holding the item.
                value = null;
                downstream.onSuccess(v);
            } else {
                v = defaultValue;
                if (v != null) {
                    downstream.onSuccess(v);
                } else {
                    downstream.onError(new NoSuchElementException());
                }
            }
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

    }
}
