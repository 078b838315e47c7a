/*
 * Gathers errors in a shared AtomicReference: addThrowable merges each new error into a
 * CompositeException, and terminate swaps in the TERMINATED sentinel and returns what was
 * collected, after which adds are refused.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Collects errors in an AtomicReference until it is terminated, and wraps checked exceptions.
 */
public final class ExceptionHelper {

    /**
     * Skipping fillInStackTrace makes the sentinel cheap to build; it is only ever compared by
     * identity.
     */
    public static final Throwable TERMINATED = new Throwable("No further exceptions") {
        @Override
        public synchronized Throwable fillInStackTrace() {
            return this;
        }
    };

    /**
     * Errors are thrown at once, runtime exceptions come back as they are, and checked ones are
     * wrapped.
     */
    public static RuntimeException wrapOrThrow(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        if (error instanceof RuntimeException) {
            return (RuntimeException) error;
        }
        return new RuntimeException(error);
    }

    /**
     * Always throws; the return type lets callers write throw propagate(t).
     */
    public static RuntimeException propagate(Throwable t) {
        throw wrapOrThrow(t);
    }

    public static boolean addThrowable(AtomicReference<Throwable> field, Throwable exception) {
        for (;;) {
            Throwable current = field.get();
            if (current == TERMINATED) {
                return false;
            }
            // The loop retries the compare-and-set until no other thread has changed the field in
            // between.
            Throwable update = current == null ? exception : new CompositeException(current, exception);
            if (field.compareAndSet(current, update)) {
                return true;
            }
        }
    }

    public static Throwable terminate(AtomicReference<Throwable> field) {
        Throwable current = field.get();
        // When already terminated, TERMINATED itself is returned, telling a second caller the
        // errors were already taken.
        if (current != TERMINATED) {
            current = field.getAndSet(TERMINATED);
        }
        return current;
    }
}
