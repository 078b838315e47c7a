/*
 * Wraps a Resource so that recycling can be deferred while the wrapper is locked, and then returns
 * the wrapper to a shared pool. get, getSize and getResourceClass delegate to the wrapped
 * resource, so they need one to be set. A recycle while isLocked only marks isRecycled, and unlock
 * then performs the deferred recycle.
 */
package unnamed;

public final class PooledResource<Z> implements Resource<Z>, FactoryPools.Poolable {

    public static final FactoryPools.Pool POOL = FactoryPools.create(20,
            new FactoryPools.Factory() {
                @Override
                public PooledResource<?> create() {
                    return new PooledResource();
                }
            });
    public final StateGuard.ReleasedGuard stateVerifier = new StateGuard.ReleasedGuard();

    public Resource<Z> resource;
    public boolean isLocked;
    public boolean isRecycled;

    @Override
    public Class<Z> getResourceClass() {
        return resource.getResourceClass();
    }

    @Override
    public Z get() {
        return resource.get();
    }

    @Override
    public int getSize() {
        return resource.getSize();
    }

    @Override
    public synchronized void recycle() {
        stateVerifier.checkNotReleased();
        isRecycled = true;
        if (!isLocked) {
            resource.recycle();
            // Cleared before going back to POOL, so a reused wrapper does not hold the previous
            // resource.
            resource = null;
            POOL.release(this);
        }
    }

    @Override
    public StateGuard.ReleasedGuard getVerifier() {
        return stateVerifier;
    }

    public synchronized void unlock() {
        stateVerifier.checkNotReleased();
        // Calling unlock twice without a lock in between throws.
        if (!isLocked) {
            throw new IllegalStateException("Already unlocked");
        }
        isLocked = false;
        if (isRecycled) {
            recycle();
        }
    }
}
