/*
 * Lets one AtomicReference slot hold the current Disposable and be cancelled for good: dispose
 * stores the DISPOSED marker, and from then on set and replace dispose whatever they are given
 * instead of storing it. set disposes what it replaces and replace does not, while setOnce accepts
 * only an empty slot. validate does the same single-assignment check for plain fields, and misuse
 * is reported through RxJavaPlugins.onError rather than thrown.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Atomic helpers for fields and references that hold a Disposable; DISPOSED marks a disposed slot.
 */
public enum DisposableHelper implements Disposable {
    DISPOSED;

    public static boolean isDisposed(Disposable d) {
        return d == DISPOSED;
    }

    public static boolean set(AtomicReference<Disposable> field, Disposable d) {
        // Retries when another thread changed the slot between get and compareAndSet.
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    public static boolean setOnce(AtomicReference<Disposable> field, Disposable d) {
        Preconditions.requireNonNull(d, "d is null");
        if (!field.compareAndSet(null, d)) {
            d.dispose();
            // A slot already disposed is the expected race with cancellation, so only a slot
            // holding a real Disposable is reported.
            if (field.get() != DISPOSED) {
                reportDisposableSet();
            }
            return false;
        }
        return true;
    }

    public static boolean replace(AtomicReference<Disposable> field, Disposable d) {
        for (;;) {
            Disposable current = field.get();
            if (current == DISPOSED) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            if (field.compareAndSet(current, d)) {
                return true;
            }
        }
    }

    public static boolean dispose(AtomicReference<Disposable> field) {
        Disposable current = field.get();
        // The plain read skips the write when already disposed; getAndSet then makes sure only one
        // caller gets the old value, disposes it and returns true.
        if (current != DISPOSED) {
            current = field.getAndSet(DISPOSED);
            if (current != DISPOSED) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
        return false;
    }

    public static boolean validate(Disposable current, Disposable next) {
        if (next == null) {
            RxJavaPlugins.onError(new NullPointerException("next is null"));
            return false;
        }
        // A non-null current means a second assignment: next is disposed and reported, and the
        // first value stays.
        if (current != null) {
            next.dispose();
            reportDisposableSet();
            return false;
        }
        return true;
    }

    public static void reportDisposableSet() {
        RxJavaPlugins.onError(new IllegalStateException("Disposable already set!"));
    }

    /**
     * Lets code dispose whatever a slot holds, the marker included, without checking first.
     */
    @Override
    public void dispose() {
        // deliberately no-op
    }
}
