/*
 * Buffers bytes bound for a file stream in a 65536-byte array borrowed from an ObjectStore. Bytes
 * go to the underlying stream only when the array fills, on flush, or on close. Single-byte and
 * array writes share the pendingCount cursor into the array, and flush drains the pending prefix
 * before flushing the underlying stream. close flushes, closes the underlying stream and then
 * hands the array back to the pool, so no write may follow close.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ByteBufferedOutputStream extends OutputStream {
    public final OutputStream out;
    public final ObjectStore pool;
    public byte[] buffer;
    public int pendingCount;

    public ByteBufferedOutputStream(FileOutputStream out, ObjectStore pool) {
        this.out = out;
        this.pool = pool;
        // The array comes from the pool rather than a fresh allocation, and close puts it back
        // there.
        this.buffer = (byte[]) pool.get(byte[].class, 65536);
    }

    @Override
    public final void close() throws IOException {
        OutputStream outputStream = this.out;
        try {
            // The finally closes the underlying stream even when this last flush throws.
            flush();
        } finally {
            outputStream.close();
        }
        byte[] buf = this.buffer;
        if (buf != null) {
            this.pool.put(buf);
            // Nulling the field keeps a second close from putting the same array into the pool
            // twice.
            this.buffer = null;
        }
    }

    @Override
    public final void flush() throws IOException {
        int count = this.pendingCount;
        OutputStream outputStream = this.out;
        if (count > 0) {
            outputStream.write(this.buffer, 0, count);
            this.pendingCount = 0;
        }
        outputStream.flush();
    }

    @Override
    public final void write(int data) throws IOException {
        byte[] buf = this.buffer;
        int index = this.pendingCount;
        // The array is handed on as soon as a byte fills its last slot, so pendingCount stays
        // below buffer.length between calls.
        this.pendingCount = index + 1;
        buf[index] = (byte) data;
        int count = this.pendingCount;
        if (count == buf.length && count > 0) {
            this.out.write(buf, 0, count);
            this.pendingCount = 0;
        }
    }

    @Override
    public final void write(byte[] bytes) throws IOException {
        write(bytes, 0, bytes.length);
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) throws IOException {
        int written = 0;
        do {
            int remaining = length - written;
            int position = offset + written;
            int count = this.pendingCount;
            OutputStream outputStream = this.out;
            // Large writes bypass the buffer when nothing is pending
            if (count == 0 && remaining >= this.buffer.length) {
                outputStream.write(bytes, position, remaining);
                return;
            }
            // Example with the 65536-byte array, 100 bytes pending and a 70000-byte write: the
            // first pass copies 65436 bytes and writes the full array out. The second pass sees
            // nothing pending and 4564 remaining, which is below the array size, so it copies
            // them.
            int min = Math.min(remaining, this.buffer.length - count);
            System.arraycopy(bytes, position, this.buffer, this.pendingCount, min);
            this.pendingCount += min;
            written += min;
            byte[] buf = this.buffer;
            int filled = this.pendingCount;
            if (filled == buf.length && filled > 0) {
                outputStream.write(buf, 0, filled);
                this.pendingCount = 0;
            }
        } while (written < length);
    }
}
