/*
 * Wraps a SafeInputStream so that after mark(n) at most n bytes can be read or skipped before
 * reset(); reads past that budget report end of stream. Each read path first trims its request
 * with clampToLimit and then deducts the bytes actually transferred with consume.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    // Bytes still readable since the last mark(); Integer.MIN_VALUE means no limit.
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(SafeInputStream src) {
        super(src);
    }

    /**
     * Returns -1 when the budget is used up, the request unchanged when no mark is active, and
     * otherwise the smaller of the two; with limit 5, a request for 8 becomes 5.
     */
    public final long clampToLimit(long n) {
        switch (this.limit) {
            case 0:
                return -1;
            case Integer.MIN_VALUE:
                return n;
            default:
                return n > ((long) this.limit) ? (long) this.limit : n;
        }
    }

    public final void consume(long val) {
        // A count of -1 (end of stream) leaves the budget untouched.
        if (this.limit != Integer.MIN_VALUE && val != -1) {
            this.limit = (int) (this.limit - val);
        }
    }

    @Override
    public final int available() throws IOException {
        if (this.limit == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(this.limit, super.available());
    }

    @Override
    public final synchronized void mark(int readlimit) {
        super.mark(readlimit);
        this.limit = readlimit;
    }

    @Override
    public final int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int value = super.read();
        consume(1);
        return value;
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) throws IOException {
        byteCount = (int) clampToLimit(byteCount);
        if (byteCount == -1) {
            return -1;
        }
        int count = super.read(buffer, byteOffset, byteCount);
        consume(count);
        return count;
    }

    @Override
    public final synchronized void reset() throws IOException {
        super.reset();
        // Dropping the budget makes reads unlimited again until the next mark.
        this.limit = Integer.MIN_VALUE;
    }

    @Override
    public final long skip(long n) throws IOException {
        n = clampToLimit(n);
        if (n == -1) {
            return 0;
        }
        long skipped = super.skip(n);
        consume(skipped);
        return skipped;
    }
}
