/*
 * Abstract base that is itself an AtomicInteger, so subclasses keep their state in its value with
 * atomic updates. Its ValueTarget offer always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Base of the fusable disposables that keep their state in an int; values cannot be offered to
 * them.
 */
public abstract class SubscriberCounter<T> extends AtomicInteger implements ValueTarget<T> {
    private static final long serialVersionUID = -1001730202384742097L;

    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
