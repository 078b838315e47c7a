/*
 * Holds a cache factory and a fixed size limit of 262144000 bytes that no constructor argument
 * changes.
 */
package unnamed;

public class DiskCacheConfig {

    public final Listener cacheFactory;
    public final long maxSize;

    public DiskCacheConfig(DiskCacheFactory factory) {
        // 250MB
        maxSize = 262144000L;
        this.cacheFactory = factory;
    }

    public interface Listener {
    }
}
