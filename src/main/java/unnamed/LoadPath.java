/*
 * Holds a non-empty, ordered list of decode paths and tries them one by one in load(), returning
 * the first non-null Resource. LoadExceptions from paths that fail are collected in a list
 * borrowed from the pool. If no path yields a result they are copied into one LoadException
 * carrying the description built at construction. The borrowed list goes back to the pool whether
 * load() returns or throws.
 */
package unnamed;

import java.util.Objects;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class LoadPath<Data, ResourceType, Transcode> {
    public final List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths;
    public final String description;

    public LoadPath(Class dataClass, Class resourceClass, Class transcodeClass, List decodePaths, FactoryPools.Pool pool) {
        this.pool = pool;
        if (decodePaths.isEmpty()) {
            throw new IllegalArgumentException("Must not be empty.");
        } else {
            this.decodePaths = decodePaths;
            // Built once here, e.g. classes named A, B and C give "Failed LoadPath{A->B->C}".
            this.description = "Failed LoadPath{" + dataClass.getSimpleName() + "->" + resourceClass.getSimpleName() + "->" + transcodeClass.getSimpleName() + "}";
        }
    }

    public final Pools.Pool<List<Throwable>> pool;

    // Tries each decode path in order and returns the first non-null result
    public Resource load(int width, int height, Options options, DataStream rewinder, DecodePath.DecodeCallback callback) throws ComponentRegistry.LoadException {
        Object throwables = this.pool.acquire();
        Objects.requireNonNull(throwables);
        List<Throwable> exceptions = (List)throwables;
        try {
            List<? extends DecodePath<Data, ResourceType, Transcode>> decodePaths = this.decodePaths;
            int size = decodePaths.size();
            // A path that throws or returns null leaves result null and the loop moves on; the
            // first non-null result stops it.
            Resource result = null;
            for (int i = 0; i < size; ++i) {
                DecodePath<Data, ResourceType, Transcode> path = decodePaths.get(i);
                try {
                    result = path.decode(width, height, options, rewinder, callback);
                } catch (ComponentRegistry.LoadException exception) {
                    exceptions.add(exception);
                }
                if (result != null) {
                    break;
                }
            }
            if (result == null) {
                // Copied because the pooled list is released in the finally block and may be
                // handed out again.
                throw new ComponentRegistry.LoadException(this.description, new ArrayList(exceptions));
            } else {
                return result;
            }
        } finally {
            this.pool.release(exceptions);
        }
    }

    @Override
    public String toString() {
        return "LoadPath{decodePaths=" + Arrays.toString(this.decodePaths.toArray()) + '}';
    }
}
