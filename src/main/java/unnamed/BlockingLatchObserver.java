/*
 * Latch of count one that lets a caller block until the stream finishes, then return the stored
 * value or rethrow the stored error. onComplete releases the latch, and dispose cancels the
 * upstream subscription.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public abstract class BlockingLatchObserver<T> extends CountDownLatch
        implements Observer2<T>, Disposable {
    public T value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean cancelled;

    public BlockingLatchObserver() {
        super(1);
    }

    public final T blockingGet() {
        if (getCount() != 0L) {
            try {
                await();
            } catch (InterruptedException ex) {
                // An interrupted wait cancels the upstream before rethrowing, so the source stops
                // for a caller that gave up.
                dispose();
                throw ExceptionHelper.propagate(ex);
            }
        }

        Throwable error = this.error;
        if (error != null) {
            throw ExceptionHelper.propagate(error);
        }
        return value;
    }

    @Override
    public final void dispose() {
        cancelled = true;
        Disposable upstream = this.upstream;
        if (upstream != null) {
            upstream.dispose();
        }
    }

    @Override
    public final void onSubscribe(Disposable upstream) {
        this.upstream = upstream;
        // Covers dispose arriving before the subscription: the late upstream is cancelled at once.
        if (cancelled) {
            upstream.dispose();
        }
    }

    @Override
    public final void onComplete() {
        countDown();
    }
}
