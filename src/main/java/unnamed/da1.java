package unnamed;

import java.io.IOException;

/**
 * Both methods take the same T and Options options and may throw IOException.
 */
public interface da1<T, Z> {
    boolean a(T t, Options options) throws IOException;

    Resource<Z> b(T t, int i, int i2, Options options) throws IOException;
}
