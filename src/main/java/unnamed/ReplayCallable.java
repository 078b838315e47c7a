/*
 * Wraps an HttpRequest so that running call() returns its replay(), deferring that call until
 * then.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ReplayCallable<T> implements Callable {

    public final HttpRequest<T> source;

    public ReplayCallable(HttpRequest<T> source) {
        this.source = source;
    }

    @Override
    public final Object call() throws Exception {
        return source.replay();
    }
}
