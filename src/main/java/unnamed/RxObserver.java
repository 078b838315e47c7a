/*
 * Declares the subscription, error and completion callbacks of an observer.
 */
package unnamed;

public interface RxObserver {
    void onSubscribe(Disposable disposable);

    void onError(Throwable throwable);

    void onComplete();
}
