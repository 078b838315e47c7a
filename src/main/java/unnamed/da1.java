package unnamed;

import java.io.IOException;

/**
 * Both methods take the same T and g11 options and may throw IOException.
 */
public interface da1<T, Z> {
    boolean a(T t, g11 options) throws IOException;

    x91<Z> b(T t, int i, int i2, g11 options) throws IOException;
}
