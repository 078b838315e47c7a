/*
 * Abstract base that inherits an atomic integer as its state and rejects every call to offer by
 * throwing UnsupportedOperationException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AtomicSubscriberBase<T> extends AtomicInteger implements IndexedConverter, Subscription {
    private static final long serialVersionUID = -6671519529404341862L;

    @Override
    public final boolean offer(Object obj) {
        throw new UnsupportedOperationException("Should not be called!");
    }
}
