package unnamed;

/**
 * Passes the size limit to PoolTask, weighs each entry by Resource.getSize, and on notifyChanged
 * hands a non-null resource to the recycler of the callback.
 */
public final class SizeAwareItemBinder extends PoolTask
    implements Callbacks
{

    public Listener callback;

    public SizeAwareItemBinder(long size)
    {
        super(size);
    }

    @Override
    public final int getWeight(Object obj)
    {
        Resource resource = (Resource) obj;
        if (resource == null)
        {
            // A null resource still weighs 1.
            return 1;
        } else
        {
            return resource.getSize();
        }
    }

    @Override
    public final void notifyChanged(Object obj, Object item)
    {
        Key key = (Key) obj;
        Resource resource = (Resource) item;
        Listener listener = callback;
        // The callback must be a ResourceEngine, or the cast below throws; with no callback or a
        // null resource nothing is recycled.
        if (listener != null && resource != null)
        {
            ((ResourceEngine) listener).recycler.recycle2(resource);
        }
    }
}
