/*
 * For each observer, the source is subscribed with a DefaultIfEmptyObserver. It tracks with one
 * flag whether any value has passed, and on completion it fills in the default when none did.
 */
package unnamed;

/**
 * Relays the source; if it completes without any value, emits the default value first.
 */
public final class ObservableDefaultIfEmpty<T> extends AbstractObservable2<T, T> {
    public final T defaultItem;

    public ObservableDefaultIfEmpty(ObservableSource<T> source, T defaultItem) {
        super(source);
        this.defaultItem = defaultItem;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        source.subscribe(new DefaultIfEmptyObserver<>(observer, defaultItem));
    }

    public static final class DefaultIfEmptyObserver<T> implements Observer2<T>, Disposable {
        public final Observer2<? super T> downstream;
        public final T defaultItem;
        public boolean empty = true;
        public Disposable upstream;

        public DefaultIfEmptyObserver(Observer2<? super T> downstream, T defaultItem) {
            this.downstream = downstream;
            this.defaultItem = defaultItem;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Only when validate accepts d is it stored and the downstream told, so a rejected
            // subscription neither replaces upstream nor reaches downstream.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            // Any value, whatever it is, clears the flag for good.
            empty = false;
            downstream.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // A source completing with no values yields defaultItem and then completion; one that
            // emitted 5 yields just 5 and then completion. An error never triggers the default.
            if (empty) {
                // The flag is cleared before emitting, so a second onComplete cannot emit the
                // default twice.
                empty = false;
                downstream.onNext(defaultItem);
            }
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }
    }
}
