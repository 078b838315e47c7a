/*
 * Every subscription passes through subscribe, which rejects a null observer before handing it to
 * the subclass's subscribeActual.
 */
package unnamed;

/**
 * Base of the sources that give at most one value to a ResultObserver2.
 */
public abstract class Single<T> implements SingleSource<T> {

    @Override
    public final void subscribe(ResultObserver2<? super T> observer) {
        Preconditions.requireNonNull(observer, "observer is null");
        subscribeActual(observer);
    }

    /**
     * Subclasses deliver their outcome here; this is only reached with a non-null observer.
     */
    public abstract void subscribeActual(ResultObserver2<? super T> observer);
}
