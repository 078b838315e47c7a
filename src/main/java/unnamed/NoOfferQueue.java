/*
 * Base for value targets that refuse offers; every offer call throws, and subclasses supply the
 * remaining methods.
 */
package unnamed;

public abstract class NoOfferQueue<T> implements ValueTarget<T> {
    @Override
    public final boolean offer(T value) {
        throw new UnsupportedOperationException("Should not be called");
    }
}
