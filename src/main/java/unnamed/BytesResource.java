/*
 * Wraps a non-null byte array as a resource whose size is the array length. Recycling does
 * nothing, so the array stays as given.
 */
package unnamed;

import java.util.Objects;

public final class BytesResource implements Resource<byte[]> {
    public final byte[] bytes;

    /**
     * Constructor.
     *
     * @param bytes The bytes to wrap.
     */
    public BytesResource(byte[] bytes) {
        // Null is rejected here, so getSize can read the length without a check.
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public final byte[] get() {
        return bytes;
    }

    @Override
    public final int getSize() {
        return bytes.length;
    }

    @Override
    public final void recycle() {
        // Do nothing.
    }
}
