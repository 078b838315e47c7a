/*
 * Scheduler's periodic tasks keep the Disposable of each next run here and test it before
 * rescheduling, so disposing this stops the chain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the current Disposable of a chain of subscriptions; disposing it disposes the held one.
 */
public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {
    private static final long serialVersionUID = -754898800686245608L;

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }
}
