/*
 * Wraps a Callable as a one-value source: each subscription runs the callable once and hands its
 * non-null result to a fused subscriber, which emits it downstream. Failures go to the observer,
 * or to the global plugin handler if the subscriber was disposed during the call. call() runs the
 * same callable directly with the same null check.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CallableObservable<T> extends HttpRequest<T> implements Callable<T> {

    public final Callable<? extends T> callable;

    public CallableObservable(Callable<? extends T> callable) {
        this.callable = callable;
    }

    @Override
    public T call() throws Exception {
        T result = callable.call();
        Preconditions.requireNonNull(result, "The callable returned a null value");
        return result;
    }

    @Override
    public void subscribeActual(Observer2<? super T> observer) {
        FusedSubscriber<T> ds = new FusedSubscriber<>(observer);
        observer.onSubscribe(ds);
        // state 4: already disposed
        if (ds.get() == 4) {
            return;
        }
        T t;
        try {
            t = callable.call();
            Preconditions.requireNonNull(t, "Callable returned null");
        } catch (Throwable e) {
            AppUtils.rethrowFatal(e);
            // Disposal is checked again after the call because it can happen while the callable
            // runs; a disposed observer gets no onError, so the error goes to the plugin handler.
            if (ds.get() != 4) {
                observer.onError(e);
            } else {
                RxJavaPlugins.onError(e);
            }
            return;
        }
        ds.emit(t);
    }
}
