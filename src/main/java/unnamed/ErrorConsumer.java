/*
 * Casts each received value to Throwable and hands it to the wrapped observer's onError.
 */
package unnamed;

public final class ErrorConsumer<T> implements ValueConsumer {
    public final Observer2<T> observer;

    public ErrorConsumer(Observer2<T> observer) {
        this.observer = observer;
    }

    @Override
    public void accept(Object o) throws Exception {
        Throwable throwable = (Throwable) o;
        observer.onError(throwable);
    }
}
