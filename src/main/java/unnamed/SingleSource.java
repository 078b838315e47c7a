/*
 * One method: an observer subscribes to receive the single outcome.
 */
package unnamed;

/**
 * A source of at most one value, or completion without one, or an error.
 */
public interface SingleSource<T> {
    void subscribe(ResultObserver2<? super T> observer);
}
