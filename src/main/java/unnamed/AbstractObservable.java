/*
 * Abstract base whose subclasses start delivery by implementing subscribeActual for a consumer.
 */
package unnamed;

public abstract class AbstractObservable<T> extends HttpRequest<T> {
    public AbstractObservable() {
    }

    public abstract void subscribeActual(ValueConsumer<? super Disposable> subscriber);
}
