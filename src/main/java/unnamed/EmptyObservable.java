/*
 * Provides one shared source that completes at once for each subscriber without emitting anything;
 * its call() returns null.
 */
package unnamed;

public final class EmptyObservable extends HttpRequest<Object> implements ThrowingCallable<Object> {
    public static final EmptyObservable INSTANCE = new EmptyObservable();

    @Override
    public final void subscribeActual(Observer2<? super Object> observer) {
        observer.onSubscribe(EmptyDisposable.INSTANCE);
        observer.onComplete();
    }

    @Override
    public final Object call() {
        return null;
    }
}
