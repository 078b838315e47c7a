/*
 * Source that fails every subscriber at once with a throwable obtained from a supplier, emitting
 * no items.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ErrorObservable<T> extends HttpRequest<T> {

    public final Callable<? extends Throwable> errorSupplier;

    public ErrorObservable(Callable<? extends Throwable> errorSupplier) {
        this.errorSupplier = errorSupplier;
    }

    @Override
    public final void subscribeActual(Observer2<? super T> observer) {
        Throwable error;

        // If the supplier throws or returns null, that exception becomes the emitted error
        // instead; fatal errors are rethrown by AppUtils.rethrowFatal.
        try {
            Object throwable = errorSupplier.call();
            Preconditions.requireNonNull(throwable,
                    "Callable returned null throwable. Null values are generally not allowed in 2.x operators and sources."
            );
            error = (Throwable) throwable;
        } catch (Throwable ex) {
            error = ex;
            AppUtils.rethrowFatal(error);
        }

        // onSubscribe is sent before onError, so the observer sees the usual
        // subscribe-then-terminate order.
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onError(error);
    }

}
