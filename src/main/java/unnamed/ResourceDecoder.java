/*
 * canDecode lets a caller check a source before decode builds a Resource of width by height;
 * either may throw IOException.
 */
package unnamed;

import java.io.IOException;

/**
 * Decodes data of type T into a resource of type Z at the requested size.
 */
public interface ResourceDecoder<T, Z> {
    boolean canDecode(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
