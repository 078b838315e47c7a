/*
 * Allocates a heap ByteBuffer of the given capacity and hands that same buffer to a BinaryWriter.
 * Both fields refer to one buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * A reusable buffer of a fixed starting size and the writer that fills it.
 */
public class LittleEndianBuffer {
    public final ByteBuffer buffer;
    public final BinaryWriter writer;

    public LittleEndianBuffer(int size) {
        this.buffer = ByteBuffer.allocate(size);
        this.writer = new BinaryWriter(buffer);
    }
}
