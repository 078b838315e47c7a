/*
 * Source that hands the observer a shared disposable on subscribe and then never emits, errors or
 * completes.
 */
package unnamed;

public final class ObservableNever extends HttpRequest<Object> {
    public static final ObservableNever INSTANCE = new ObservableNever();

    @Override
    public final void subscribeActual(Observer2<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.NEVER);
    }
}
