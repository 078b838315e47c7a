/*
 * Turns a Future into a one-value stream. subscribeActual gives the downstream a FusedSubscriber,
 * then blocks on future.get, with a time limit when unit is set. It emits the value through that
 * subscriber, or reports any failure through onError unless the downstream has disposed.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class FutureSingle<T> extends HttpRequest<T> {

    public final Future<? extends T> future;
    public final long timeout;
    public final TimeUnit unit;

    public FutureSingle(Future<? extends T> future, long timeout, TimeUnit unit) {
        this.future = future;
        this.timeout = timeout;
        this.unit = unit;
    }

    @Override
    public void subscribeActual(Observer2<? super T> downstream) {
        FusedSubscriber<T> d = new FusedSubscriber<>(downstream);
        downstream.onSubscribe(d);
        // state 4 means the downstream already disposed
        boolean isDisposed = d.get() == 4;
        if (isDisposed) {
            return;
        }

        T t;
        try {
            // A null unit means waiting without a time limit.
            if (null != unit) {
                t = future.get(timeout, unit);
            } else {
                t = future.get();
            }
            // A null result counts as a failure and is reported through onError.
            Preconditions.requireNonNull(t, "Future returned null");
        } catch (Throwable e) {
            AppUtils.rethrowFatal(e);

            // The error is dropped if the downstream disposed while this thread was waiting on the
            // future.
            if (!(d.get() == 4)) {
                downstream.onError(e);
            }
            return;
        }
        d.emit(t);
    }
}
