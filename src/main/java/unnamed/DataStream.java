/*
 * A handle that can re-read its data from the start, plus a factory that wraps data of one class
 * in such a handle.
 */
package unnamed;

import java.io.IOException;

/**
 * Lets a decoder read the same data again from its start.
 */
public interface DataStream<T> {
    T rewind() throws IOException;

    void close();

    interface Factory<T> {
        DataStream<T> build(T data);

        Class<T> getDataClass();
    }
}
