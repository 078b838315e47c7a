/*
 * Wraps another InputStream and forwards each call to it. The read and skip methods never throw:
 * an IOException is stored in lastException and reported as -1 for reads or 0 for skip. available,
 * close and reset pass straight through and can still throw. A static ArrayDeque named pool starts
 * empty.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class SafeInputStream extends InputStream {
    public static final ArrayDeque<SafeInputStream> pool;
    /**
     * Must be assigned before any call, since every method dereferences it without a check.
     */
    public InputStream stream;
    /**
     * Holds only the latest failure and is not cleared by a later successful read, so a -1 by
     * itself can't tell end of stream from an error.
     */
    public IOException lastException = null;

    static {
        pool = new ArrayDeque<>(0);
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        return this.stream.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        this.stream.close();
    }

    @Override // java.io.InputStream
    public void mark(int readlimit) {
        this.stream.mark(readlimit);
    }

    @Override // java.io.InputStream
    public boolean markSupported() {
        return this.stream.markSupported();
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer) {
        try {
            return this.stream.read(buffer);
        } catch (IOException e) {
            this.lastException = e;
            // Returning -1 makes the failure look like end of stream to any caller that ignores
            // lastException.
            return -1;
        }
    }

    @Override // java.io.InputStream
    public int read(byte[] buffer, int byteOffset, int byteCount) {
        try {
            return this.stream.read(buffer, byteOffset, byteCount);
        } catch (IOException ioe) {
            this.lastException = ioe;
            return -1;
        }
    }

    @Override // java.io.InputStream
    public synchronized void reset() throws IOException {
        this.stream.reset();
    }

    @Override // java.io.InputStream
    public long skip(long byteCount) {
        try {
            return this.stream.skip(byteCount);
        } catch (IOException e) {
            this.lastException = e;
            // On failure, 0 reads as nothing skipped.
            return 0L;
        }
    }

    @Override // java.io.InputStream
    public int read() {
        try {
            return this.stream.read();
        } catch (IOException e) {
            this.lastException = e;
            return -1;
        }
    }
}
