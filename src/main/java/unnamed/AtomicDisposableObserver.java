/*
 * Observer base that keeps its upstream Disposable in an atomic slot, so it accepts exactly one
 * subscription and can dispose it from any thread.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class AtomicDisposableObserver<T> implements Observer2<T>, Disposable {

    /**
     * Null until onSubscribe stores a value; dispose sets the DISPOSED marker.
     */
    public final AtomicReference<Disposable> upstream = new AtomicReference<>();

    @Override
    public final void dispose() {
        DisposableHelper.dispose(upstream);
    }

    @Override
    public final void onSubscribe(Disposable d) {
        AtomicReference<Disposable> current = upstream;
        Class<?> clazzForDebug = AtomicDisposableObserver.this.getClass();
        if (d == null) {
            throw new NullPointerException("next is null");
        }

        boolean successful;
        // CAS null to d; on failure, stop if the slot is non-null, or retry if it turned null
        // again in between.
        for (;;) {
            if (current.compareAndSet(null, d)) {
                successful = true;
                break;
            }
            if (current.get() != null) {
                successful = false;
                break;
            }
        }

        if (!successful) {
            d.dispose();
            // Disposing after dispose() is expected; any other occupied slot means a second
            // subscription, which gets reported.
            if (current.get() != DisposableHelper.DISPOSED) {
                AlbumResult.reportDoubleSubscribe(clazzForDebug);
            }
        }
    }
}
