/*
 * Stores each onNext value; onError clears it, records the cause, then calls countDown.
 */
package unnamed;

public final class BlockingResultObserver<T> extends BlockingLatchObserver<T> {

    @Override
    public final void onError(Throwable cause) {
        value = null;
        error = cause;
        countDown();
    }

    @Override
    public final void onNext(T value) {
        this.value = value;
    }
}
