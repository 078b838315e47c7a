/*
 * Single-method source that delivers values of type T to a subscribed ResultObserver3.
 */
package unnamed;

public interface Observable<T> {
    void subscribe(ResultObserver3<? super T> callback);
}
