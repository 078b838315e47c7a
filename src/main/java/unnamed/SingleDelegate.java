/*
 * Adapts a source that completes with one value to an Observer2. Each subscription wraps the
 * downstream observer in a DelegateObserver and subscribes that wrapper to the source. The wrapper
 * passes the success value on through emit and forwards errors unless masked state bits are set.
 * Disposing it disposes both itself and the upstream.
 */
package unnamed;

public final class SingleDelegate<T> extends HttpRequest<T> {

    public final Observable<? extends T> source;

    public SingleDelegate(SafeObservable source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        DelegateObserver<T> parent = new DelegateObserver<>(observer);
        source.subscribe(parent);
    }

    public static final class DelegateObserver<T>
    extends FusedSubscriber<T> implements ResultObserver3<T> {

        private static final long serialVersionUID = 3786543492451018833L;

        /**
         * Set in onSubscribe; validate rejects a second upstream when one is already held.
         */
        public Disposable upstream;

        public DelegateObserver(Observer2<? super T> downstream) {
            super(downstream);
        }

        @Override
        public final void dispose() {
            super.dispose();
            // Needs onSubscribe to have run first, because upstream is null until then.
            upstream.dispose();
        }

        @Override
        public final void onError(Throwable e) {
            // If any of the masked state bits is set, the error is not delivered downstream and
            // goes to RxJavaPlugins.onError instead.
            if ((get() & 0x36) != 0) {
                RxJavaPlugins.onError(e);
            } else {
                // State 2 is recorded before the error reaches downstream.
                lazySet(2);
                downstream.onError(e);
            }
        }

        @Override
        public final void onSubscribe(Disposable d) {
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;
                // Downstream receives this wrapper rather than the upstream, so its dispose
                // reaches both.
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T value) {
            emit(value);
        }
    }
}
