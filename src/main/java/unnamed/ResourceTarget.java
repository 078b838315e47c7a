/*
 * Asks for no particular size: getSize answers at once with Integer.MIN_VALUE for both sides, and
 * removeCallback has nothing to undo.
 */
package unnamed;

/**
 * A target that is not a view: it loads at the original size unless the request overrides it.
 */
public abstract class ResourceTarget<Z> extends BaseImageTarget<Z> {
    @Override
    public void getSize(SizeCallback cb) {
        cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    @Override
    public void removeCallback(SizeCallback cb) {
    }
}
