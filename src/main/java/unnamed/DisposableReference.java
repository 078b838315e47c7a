/*
 * Runs a stored action at most once, however many threads call dispose.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a Runnable that runs once, on the first dispose.
 */
public abstract class DisposableReference<T extends Runnable> extends AtomicReference<T> implements Disposable {
    private static final long serialVersionUID = 6537757548749041217L;

    public DisposableReference(T value) {
        super(value);
    }

    @Override
    public final void dispose() {
        // Reading first avoids a write when already cleared; getAndSet(null) lets only one caller
        // receive the action, and a null starting value makes dispose do nothing.
        T value = get();
        if (value != null) {
            value = getAndSet(null);
            if (value != null) {
                value.run();
            }
        }
    }
}
