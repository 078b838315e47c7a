/*
 * Turns an observable into a completable that discards every item and passes on only completion or
 * error. getSource wraps the same source back into an ObservableApiCall.
 */
package unnamed;

public final class ObservableToCompletable<T> extends Completable implements SourceProvider<T> {
    public final ObservableSource<T> source;

    public ObservableToCompletable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(RxObserver observer) {
        // Each subscriber gets its own wrapper around its downstream observer.
        source.subscribe(new ToCompletableObserver<>(observer));
    }

    @Override
    public final HttpRequest<T> getSource() {
        return new ObservableApiCall<>(source);
    }

    public static final class ToCompletableObserver<T> implements Observer2<T>, Disposable {

        public Disposable disposable;

        public final RxObserver downstream;

        public ToCompletableObserver(RxObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Disposable disposable) {
            // The upstream disposable is stored before downstream sees this wrapper, so a dispose
            // call from downstream reaches the source.
            this.disposable = disposable;
            downstream.onSubscribe(this);
        }

        @Override
        public final void onNext(T value) {
            // values are ignored
        }

        @Override
        public final void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }

        /**
         * Disposal delegates to the disposable received in onSubscribe.
         */
        @Override
        public final void dispose() {
            disposable.dispose();
        }
    }
}
