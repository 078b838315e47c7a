/*
 * acquire takes a pooled object or makes a new one from the factory, and release resets it and
 * offers it back to a fixed-size SynchronizedPool. For objects implementing Poolable, the
 * verifier's released flag is cleared on acquire and set on release, so other code can tell a
 * pooled object from one in use.
 */
package unnamed;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

/**
 * Thread-safe object pools that create a new object when empty and reset objects on release.
 */
public final class FactoryPools {

    /**
     * Pools made here get no resetter, so a released object keeps its state until it is handed out
     * again.
     */
    public static <T extends Poolable> Pool<T> create(int size, Factory<T> factory) {
        return new FactoryPool<>(size, factory, null);
    }

    public interface Pool<T> extends Pools.Pool<T> {
    }

    public interface Factory<T> {
        T create();
    }

    /**
     * An object that knows whether it is currently back in its pool.
     */
    public interface Poolable {
        StateGuard.ReleasedGuard getVerifier();
    }

    /**
     * Resets an object as it goes back into its pool.
     */
    public interface Consumer2 {
        void accept(Object arg);
    }

    /**
     * A pool of lists that are emptied when released.
     */
    public static final class ListPool<T> extends FactoryPool<List<T>> {
        public ListPool() {
            // Keeps up to 20 lists, each cleared by ClearListCallback as it is released.
            super(20, new Factory<List<T>>() {
                @Override
                public List<T> create() {
                    return new ArrayList<>();
                }
            }, new ClearListCallback());
        }
    }

    public static class FactoryPool<T> implements Pool<T> {
        public final Pools.SynchronizedPool<T> pool;
        public final Factory<T> factory;
        public final Consumer2 resetter;

        public FactoryPool(int size, Factory<T> factory, Consumer2 resetter) {
            this.pool = new Pools.SynchronizedPool<>(size);
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            T result = pool.acquire();
            // An empty pool is never an error: a new object is created, so the size bounds how
            // many objects are kept, not how many exist.
            if (result == null) {
                result = factory.create();
            }
            if (result instanceof Poolable) {
                ((Poolable) result).getVerifier().released = false;
            }
            return result;
        }

        @Override
        public boolean release(T instance) {
            // The flag is set before the resetter runs and before the pool is offered the object,
            // so it reads released even when the pool turns it away.
            if (instance instanceof Poolable) {
                ((Poolable) instance).getVerifier().released = true;
            }
            if (resetter != null) {
                resetter.accept(instance);
            }
            // Returns false when the pool is already full; the object is then simply not kept.
            return pool.release(instance);
        }
    }
}
