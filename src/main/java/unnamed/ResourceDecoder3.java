/*
 * The same shape as ResourceDecoder as a separate type: check with canDecode, then decode to width
 * by height.
 */
package unnamed;

import java.io.IOException;

/**
 * Both methods take the same T and Options options and may throw IOException.
 */
public interface ResourceDecoder3<T, Z> {
    boolean canDecode(T source, Options options) throws IOException;

    Resource<Z> decode(T source, int width, int height, Options options) throws IOException;
}
