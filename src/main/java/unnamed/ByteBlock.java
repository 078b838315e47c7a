/*
 * A mutable pair of a byte array and an int size, with no behavior of its own.
 */
package unnamed;

public final class ByteBlock {
    public int size;
    public byte[] data;
}
