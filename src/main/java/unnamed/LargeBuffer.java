/*
 * Exposes one shared LittleEndianBuffer built with the argument 5120.
 */
package unnamed;

public final class LargeBuffer extends LittleEndianBuffer {
    public static final LargeBuffer INSTANCE = new LargeBuffer();

    public LargeBuffer() {
        super(5120);
    }
}
