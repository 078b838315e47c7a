/*
 * Wraps an input stream with a pooled buffer whose mark and reset can reach back as far as
 * markLimit. Reads serve bytes between pos and count and call fillbuf when the buffer runs dry.
 * With a live mark, fillbuf shifts or doubles the buffer to keep the marked bytes; otherwise it
 * drops them. release returns the buffer to the pool, and close also closes the wrapped stream;
 * after either, reads fail with IOException.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * A buffered stream whose buffer grows (up to markLimit) so that reset can go back to the mark.
 * The buffer comes from the array pool and goes back on release; the wrapped stream stays open.
 */
public final class MarkableInputStream extends FilterInputStream {
    public final ObjectStore arrayPool;
    /**
     * release sets this to null; methods copy it into a local and check for null, which is how a
     * closed stream is detected.
     */
    public volatile byte[] buffer;
    public int count;
    public int markLimit;
    /**
     * markPos is -1 when no mark is live; markLimit only grows, because mark keeps the larger of
     * the old and new limits.
     */
    public int markPos = -1;
    public int pos;

    public MarkableInputStream(InputStream in, ObjectStore arrayPool) {
        super(in);
        this.arrayPool = arrayPool;
        // The first buffer is 64 KiB from the pool; it, and any larger buffer fillbuf takes later,
        // goes back to the pool.
        this.buffer = (byte[]) arrayPool.get(byte[].class, 64 * 1024);
    }

    private byte[] buffer() throws IOException {
        byte[] buf = buffer;
        if (buf == null) {
            throw new IOException("BufferedInputStream is closed");
        }
        return buf;
    }

    @Override
    public synchronized int available() throws IOException {
        InputStream localIn = in;
        if (buffer == null || localIn == null) {
            throw new IOException("BufferedInputStream is closed");
        }
        return count - pos + localIn.available();
    }

    /**
     * Gives the buffer back to the pool; the stream must not be read afterwards.
     */
    public synchronized void release() {
        if (buffer != null) {
            arrayPool.put(buffer);
            buffer = null;
        }
    }

    @Override
    public void close() throws IOException {
        release();
        InputStream localIn = in;
        in = null;
        if (localIn != null) {
            localIn.close();
        }
    }

    /**
     * Reads more data into the buffer, keeping everything from the mark while within markLimit.
     */
    private int fillbuf(InputStream localIn, byte[] localBuf) throws IOException {
        // With no mark, or once pos is markLimit or more bytes past it, the mark is dropped and
        // the buffer is refilled from its start. A read of 0 or -1 leaves pos, count and markPos
        // as they were.
        if (markPos == -1 || pos - markPos >= markLimit) {
            int result = localIn.read(localBuf);
            if (result > 0) {
                markPos = -1;
                pos = 0;
                count = result;
            }
            return result;
        }
        // The buffer grows only when the mark sits at index 0 and the buffer is full, doubling up
        // to markLimit; e.g. 64 KiB with markLimit 200 KiB grows to 128 KiB, then 200 KiB.
        if (markPos == 0 && markLimit > localBuf.length && count == localBuf.length) {
            int newLength = Math.min(localBuf.length * 2, markLimit);
            byte[] newBuffer = (byte[]) arrayPool.get(byte[].class, newLength);
            System.arraycopy(localBuf, 0, newBuffer, 0, localBuf.length);
            byte[] oldBuffer = localBuf;
            buffer = localBuf = newBuffer;
            arrayPool.put(oldBuffer);
        } else if (markPos > 0) {
            // Otherwise the bytes from the mark onward slide to the front, so the mark becomes
            // index 0.
            System.arraycopy(localBuf, markPos, localBuf, 0, localBuf.length - markPos);
        }
        // pos keeps its distance from the mark; markPos 1000 and pos 5000 become 0 and 4000.
        pos -= markPos;
        count = markPos = 0;
        int bytesread = localIn.read(localBuf, pos, localBuf.length - pos);
        // At end of stream count stays at pos, so the caller sees no new bytes.
        count = bytesread <= 0 ? pos : pos + bytesread;
        return bytesread;
    }

    @Override
    public synchronized void mark(int readlimit) {
        markLimit = Math.max(markLimit, readlimit);
        markPos = pos;
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public synchronized int read() throws IOException {
        byte[] localBuf = buffer();
        InputStream localIn = in;
        if (localIn == null) {
            throw new IOException("BufferedInputStream is closed");
        }
        if (pos >= count && fillbuf(localIn, localBuf) == -1) {
            return -1;
        }
        // The buffer is read again because fillbuf may have swapped in a larger array.
        localBuf = buffer();
        if (count - pos > 0) {
            return localBuf[pos++] & 0xFF;
        }
        return -1;
    }

    @Override
    public synchronized int read(byte[] target, int offset, int byteCount) throws IOException {
        byte[] localBuf = buffer();
        if (byteCount == 0) {
            return 0;
        }
        InputStream localIn = in;
        if (localIn == null) {
            throw new IOException("BufferedInputStream is closed");
        }
        int required;
        if (pos < count) {
            int copylength = Math.min(count - pos, byteCount);
            System.arraycopy(localBuf, pos, target, offset, copylength);
            pos += copylength;
            // After serving buffered bytes, the call returns early rather than block when the
            // wrapped stream reports nothing available.
            if (copylength == byteCount || localIn.available() == 0) {
                return copylength;
            }
            offset += copylength;
            required = byteCount - copylength;
        } else {
            required = byteCount;
        }
        while (true) {
            int read;
            // Without a mark, a request at least as large as the buffer reads straight into target
            // and skips the copy.
            if (markPos == -1 && required >= localBuf.length) {
                read = localIn.read(target, offset, required);
                if (read == -1) {
                    // At end of stream -1 comes back only when nothing was delivered; otherwise
                    // the count already copied is returned.
                    return required == byteCount ? -1 : byteCount - required;
                }
            } else {
                if (fillbuf(localIn, localBuf) == -1) {
                    return required == byteCount ? -1 : byteCount - required;
                }
                localBuf = buffer();
                read = Math.min(count - pos, required);
                System.arraycopy(localBuf, pos, target, offset, read);
                pos += read;
            }
            required -= read;
            if (required == 0) {
                return byteCount;
            }
            // Returns a short count instead of blocking when the wrapped stream reports no more
            // bytes available.
            if (localIn.available() == 0) {
                return byteCount - required;
            }
            offset += read;
        }
    }

    @Override
    public synchronized void reset() throws IOException {
        if (buffer == null) {
            throw new IOException("Stream is closed");
        }
        // The mark is invalidated once fillbuf drops it, e.g. after reading markLimit or more
        // bytes past it.
        if (markPos == -1) {
            throw new IOException("Mark has been invalidated, pos: " + pos + " markLimit: " + markLimit);
        }
        pos = markPos;
    }

    @Override
    public synchronized long skip(long byteCount) throws IOException {
        if (byteCount < 1) {
            return 0;
        }
        byte[] localBuf = buffer();
        InputStream localIn = in;
        if (localIn == null) {
            throw new IOException("BufferedInputStream is closed");
        }
        if (count - pos >= byteCount) {
            pos += (int) byteCount;
            return byteCount;
        }
        long read = count - (long) pos;
        pos = count;
        // With a live mark, the skipped bytes must stay in the buffer, so it fills once and moves
        // pos; a skip longer than that fill stops short.
        if (markPos != -1 && byteCount <= markLimit) {
            if (fillbuf(localIn, localBuf) == -1) {
                return read;
            }
            if (count - pos >= byteCount - read) {
                pos += (int) (byteCount - read);
                return byteCount;
            }
            read = read + count - pos;
            pos = count;
            return read;
        }
        // Without a mark, or past markLimit, the rest is skipped on the wrapped stream, and the
        // buffer stays empty because pos equals count.
        return read + localIn.skip(byteCount - read);
    }
}
