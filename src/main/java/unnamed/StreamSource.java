/*
 * subscribe rejects a null subscriber, then hands it to subscribeActual, where each subclass does
 * the real work.
 */
package unnamed;

/**
 * Base of the backpressured sources: a ResultObserver receives a Subscription to request values with.
 */
public abstract class StreamSource<T> {

    public final void subscribe(ResultObserver<? super T> subscriber) {
        Preconditions.requireNonNull(subscriber, "subscriber is null");
        subscribeActual(subscriber);
    }

    public abstract void subscribeActual(ResultObserver<? super T> subscriber);
}
