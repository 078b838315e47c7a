/*
 * Callback contract for an asynchronous result: subscription, one value, error, completion.
 */
package unnamed;

public interface ResultObserver2<T> {
    void onSubscribe(Disposable d);
    void onSuccess(T t);
    void onError(Throwable t);
    void onComplete();
}
