/*
 * Wraps a stream whose length is known in advance and counts the bytes as they are read. It raises
 * an IOException when the stream ends before that many bytes have arrived. Every read method goes
 * through countRead. available reports the larger of the bytes still owed and what the wrapped
 * stream reports.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class CountingInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public CountingInputStream(InputStream in, long expectedLength) {
        super(in);
        this.expectedLength = expectedLength;
    }

    /**
     * A value of zero or more adds to the count; -1 marks the end of the stream and throws only if
     * bytes are still owed. Example: expected 10, read 7, so the stream ends 3 short and the call
     * throws.
     */
    public final void countRead(int read) throws IOException {
        if (read >= 0) {
            bytesRead += read;
        } else if (expectedLength - bytesRead > 0) {
            throw new IOException("Failed to read all expected data"
                    + ", expected: " + expectedLength + ", but read: " + bytesRead);
        }
    }

    @Override
    public final synchronized int available() throws IOException {
        // Example: with 100 expected, 40 read and 8 reported by the wrapped stream, this returns
        // 60.
        return (int) Math.max(expectedLength - bytesRead, in.available());
    }

    @Override
    public final synchronized int read() throws IOException {
        int result = super.read();
        // The single-byte read returns the byte's value rather than a count, so it is mapped to 1
        // for counting.
        countRead(result >= 0 ? 1 : -1);
        return result;
    }

    @Override
    public final int read(byte[] buffer) throws IOException {
        // Delegates to the three-argument form, so the count is updated only once, in that method.
        return read(buffer, 0 /*byteOffset*/, buffer.length /*byteCount*/);
    }

    @Override
    public final synchronized int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        int result = super.read(buffer, byteOffset, byteCount);
        countRead(result);
        return result;
    }
}
