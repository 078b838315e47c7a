/*
 * Runnable action that, when run, signals completion to the observer it was given, passing no
 * value.
 */
package unnamed;

public final class CompleteAction<T> implements Action {

    public final Observer2<T> observer;

    public CompleteAction(Observer2<T> observer) {
        this.observer = observer;
    }

    @Override
    public final void run() throws Exception {
        observer.onComplete();
    }

}
