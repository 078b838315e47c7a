/*
 * Turns one asynchronous result into a blocking call. The latch starts at one and is released by
 * the first of onSuccess, onError or onComplete, after which blockingGet returns the value or
 * rethrows the error.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;

public final class BlockingSingleValue<T> extends CountDownLatch implements ResultObserver3<T>, RxObserver, ResultObserver2<T> {
    public T value;
    public Throwable error;
    public Disposable upstream;
    public volatile boolean cancelled;

    public BlockingSingleValue() {
        super(1);
    }

    /**
     * An interrupt marks the receiver cancelled and disposes upstream; if onSubscribe arrives
     * later, it sees the flag and disposes there. onComplete without a value makes this return
     * null.
     */
    public final T blockingGet() {
        if (getCount() != 0) {
            try {
                await();
            } catch (InterruptedException ex) {
                cancelled = true;
                Disposable d = upstream;
                if (d != null) d.dispose();
                throw ExceptionHelper.wrapOrThrow(ex);
            }
        }

        Throwable error = this.error;
        if (error != null) {
            throw ExceptionHelper.wrapOrThrow(error);
        }
        return value;
    }

    @Override
    public final void onComplete() {
        countDown();
    }

    @Override
    public final void onError(Throwable error) {
        this.error = error;
        countDown();
    }

    @Override
    public final void onSubscribe(Disposable d) {
        upstream = d;
        if (cancelled) {
            d.dispose();
        }
    }

    @Override
    public final void onSuccess(T value) {
        this.value = value;
        countDown();
    }
}
