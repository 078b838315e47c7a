package unnamed;

/**
 * Observer contract receiving a disposable, a success value or an error.
 */
public interface ResultObserver3<T> {
    void onError(Throwable th);

    void onSubscribe(Disposable disposable);

    void onSuccess(T t);
}
