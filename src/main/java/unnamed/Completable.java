/*
 * Base source that rejects a null observer before handing it to subscribeActual, so subclasses
 * never receive null.
 */
package unnamed;

/**
 * A source that only signals completion or an error; onResult subscribes an RxObserver.
 */
public abstract class Completable implements ResultCallback {

    @Override
    public final void onResult(RxObserver observer) {
        Preconditions.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public abstract void subscribeActual(RxObserver observer);
}
