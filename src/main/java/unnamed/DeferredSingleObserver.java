/*
 * Single-result observer that passes a success value to the inherited emit and forwards completion
 * or an error downstream at most once; dispose cancels both this observer and the upstream.
 */
package unnamed;

public final class DeferredSingleObserver<T> extends FusedSubscriber<T> implements ResultObserver2<T> {
    private static final long serialVersionUID = 7603343402964826922L;

    public Disposable upstream;

    public DeferredSingleObserver(Observer2<? super T> observer) {
        super(observer);
    }

    @Override
    public final void dispose() {
        super.dispose();
        upstream.dispose();
    }

    @Override
    public final void onComplete() {
        int state = get();
        // State 0 passes this check. After lazySet(2), the check gives 2 & 0b110110 = 2, so a
        // later onComplete is ignored and a later onError goes to RxJavaPlugins.
        if ((state & 0b110110) == 0) {
            lazySet(0b10);
            downstream.onComplete();
        }
    }

    @Override
    public final void onError(Throwable t) {
        int state = get();
        if ((state & 0b110110) != 0) {
            RxJavaPlugins.onError(t);
        } else {
            lazySet(0b10);
            downstream.onError(t);
        }
    }

    @Override
    public final void onSubscribe(Disposable d) {
        if (DisposableHelper.validate(upstream, d)) {
            upstream = d;
            downstream.onSubscribe(this);
        }
    }

    @Override
    public final void onSuccess(T t) {
        emit(t);
    }

}
