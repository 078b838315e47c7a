/*
 * Callback contract for a subscription, each item, an error and completion.
 */
package unnamed;

public interface ResultObserver<T> {
    void onSubscribe(Subscription disposable);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();

}
