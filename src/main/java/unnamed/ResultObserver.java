package unnamed;

/**
 * Callbacks for an observed source: a disposable handle, each value, an error, or completion.
 */
public interface ResultObserver<T> {
    void onSubscribe(el1 disposable);

    void onNext(T t);

    void onError(Throwable t);

    void onComplete();

}
