/*
 * Reads the priority and the enabled flag from an Item; any other argument type throws
 * ClassCastException.
 */
package unnamed;

public final class ValueAccessor implements FontResolver.FontAttributes {
    @Override
    public final int getPriority(Object item) {
        return ((Item) item).priority;
    }

    @Override
    public final boolean isEnabled(Object item) {
        return ((Item) item).enabled;
    }
}
