package unnamed;

import java.util.ArrayDeque;

public final class PoolReleaseTask extends PoolTask {
    public PoolReleaseTask() {
        super(500L);
    }

    @Override
    public void notifyChanged(Object frame, Object itemKey) {
        EntryPool.EntryKey key = (EntryPool.EntryKey) frame;
        // hand the evicted key back to the shared queue for reuse
        ArrayDeque queue = EntryPool.EntryKey.sPool;
        // Other users of this queue must lock on the same object for this to hold.
        synchronized (queue) {
            queue.offer(key);
        }
    }
}
