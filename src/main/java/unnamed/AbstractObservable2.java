/*
 * Keeps the one upstream source an operator reads from, while the operator is itself an
 * HttpRequest of U.
 */
package unnamed;

/**
 * Base of the operators that have one upstream source.
 */
public abstract class AbstractObservable2<T, U> extends HttpRequest<U> {
    public final ObservableSource<T> source;

    public AbstractObservable2(ObservableSource<T> source) {
        this.source = source;
    }
}
