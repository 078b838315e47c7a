/*
 * Supplies the byte-array details an array pool needs: a log tag, an array's length, allocation of
 * a new array and the per-element size.
 */
package unnamed;

/**
 * An {@link ArrayAdapterInterface} implementation for byte arrays.
 */
public final class ByteArrayPoolAdapter implements ArrayAdapterInterface<byte[]> {

    @Override
    public String getTag() {
        return "ByteArrayPool";
    }

    @Override
    public int getArrayLength(byte[] array) {
        return array.length;
    }

    @Override
    public byte[] newArray(int length) {
        return new byte[length];
    }

    @Override
    public int getElementSizeInBytes() {
        // One byte per element, so element count and byte size are the same: a 4096-length array
        // counts as 4096 bytes.
        return 1;
    }
}
