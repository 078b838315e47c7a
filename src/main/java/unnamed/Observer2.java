package unnamed;

/**
 * onSubscribe comes first; onError or onComplete ends the sequence.
 */
public interface Observer2<T> {

    /**
     * Receives the {@link Disposable} that can be used to cancel the connection.
     *
     * @param d the Disposable of this connection
     */
    void onSubscribe(Disposable d);

    /**
     * Receives a new item.
     *
     * @param t the item
     */
    void onNext(T t);

    /**
     * Receives the error that ended the sequence.
     *
     * @param e the error
     */
    void onError(Throwable e);

    /**
     * Called when the sequence has finished.
     */
    void onComplete();
}
