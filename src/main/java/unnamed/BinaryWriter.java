package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Builds a little-endian binary message back to front, so a part is written before whatever
 * refers to it. An offset counts bytes from the end of the message. A table stores its field
 * count, each field's offset (0 for an unset field), then the fields; a vector stores its element
 * count before its elements; a string stores its length, its UTF-8 bytes and a 0.
 */
public class BinaryWriter {
    private ByteBuffer buffer;
    private int space;
    private int[] fields;
    private int vectorLength;

    public BinaryWriter(ByteBuffer buffer) {
        reset(buffer);
    }

    public final void reset(ByteBuffer buffer) {
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.space = buffer.capacity();
        this.fields = null;
    }

    public final int offset() {
        return buffer.capacity() - space;
    }

    private void prepare(int size) {
        if (space >= size) {
            return;
        }
        int used = offset();
        ByteBuffer larger = ByteBuffer.allocate(Math.max(buffer.capacity() * 2, used + size)).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < used; i++) {
            larger.put(larger.capacity() - used + i, buffer.get(space + i));
        }
        space = larger.capacity() - used;
        buffer = larger;
    }

    private void putByte(byte value) {
        prepare(1);
        buffer.put(--space, value);
    }

    private void putInt(int value) {
        prepare(4);
        space -= 4;
        buffer.putInt(space, value);
    }

    private void putLong(long value) {
        prepare(8);
        space -= 8;
        buffer.putLong(space, value);
    }

    public final void startTable(int fieldCount) {
        fields = new int[fieldCount];
    }

    public final void addInt(int field, int value) {
        putInt(value);
        fields[field] = offset();
    }

    public final void addLong(int field, long value) {
        putLong(value);
        fields[field] = offset();
    }

    public final void addByte(int field, byte value) {
        putByte(value);
        fields[field] = offset();
    }

    public final int endTable() {
        for (int i = fields.length - 1; i >= 0; i--) {
            putInt(fields[i]);
        }
        putInt(fields.length);
        fields = null;
        return offset();
    }

    public final void startVector(int elementSize, int count, int alignment) {
        vectorLength = count;
        prepare(elementSize * count + 4);
    }

    public final void addByte(byte value) {
        putByte(value);
    }

    public final void addOffset(int offset) {
        putInt(offset);
    }

    public final int endVector() {
        putInt(vectorLength);
        return offset();
    }

    public int addString(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        putByte((byte) 0);
        for (int i = bytes.length - 1; i >= 0; i--) {
            putByte(bytes[i]);
        }
        putInt(bytes.length);
        return offset();
    }

    /** Ends the message with the offset of its root table. */
    public final void finish(int root) {
        putInt(root);
    }

    public final byte[] toByteArray() {
        byte[] out = new byte[offset()];
        for (int i = 0; i < out.length; i++) {
            out[i] = buffer.get(space + i);
        }
        return out;
    }
}
