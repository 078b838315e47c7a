/*
 * subscribe is final, so every subscription passes the null check first, and subclasses'
 * subscribeActual can rely on a non-null observer.
 */
package unnamed;

/**
 * Base of the sources that give exactly one value or an error to a ResultObserver3.
 */
public abstract class SafeObservable<T> implements Observable<T> {

    @Override
    public final void subscribe(ResultObserver3<? super T> observer) {
        Preconditions.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    public abstract void subscribeActual(ResultObserver3<? super T> observer);
}
