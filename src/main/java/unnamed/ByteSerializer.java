/*
 * Converts values of type T to and from ByteBuffer contents.
 */
package unnamed;

import java.nio.ByteBuffer;

public interface ByteSerializer<T> {

    public ByteBuffer encode(T value);

    public T decode(ByteBuffer buffer);

}
