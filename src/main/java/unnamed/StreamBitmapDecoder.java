package unnamed;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

/**
 * A {@link ResourceDecoder} that decodes bitmaps from an {@link InputStream} with {@link ImageDecoder2}.
 */
public final class StreamBitmapDecoder implements ResourceDecoder {
    public final ImageDecoder2 downsampler;
    public final ObjectStore byteArrayPool;

    public StreamBitmapDecoder(ImageDecoder2 wrapped, ObjectStore byteArrayPool) {
        downsampler = wrapped;
        this.byteArrayPool = byteArrayPool;
    }

    /**
     * Accepts every {@link InputStream}.
     *
     * @param source  an {@link InputStream}
     * @param options the current decode parameters
     */
    @Override
    public boolean canDecode(Object source, Options options)
            throws IOException {
        // A source that is not an InputStream throws ClassCastException; any InputStream returns
        // true.
        InputStream stream = (InputStream) source;

        return true;
    }

    @Override
    public Resource decode(Object source, int outWidth, int outHeight,
                           Options options) throws IOException {
        InputStream stream = (InputStream) source;
        MarkableInputStream markableStream;
        boolean ownsMarkableStream;
        // A stream that is already markable belongs to the caller and is not released here; one
        // wrapped here is released in finally.
        if (stream instanceof MarkableInputStream) {
            ownsMarkableStream = false;
            markableStream = (MarkableInputStream) stream;
        } else {
            ownsMarkableStream = true;
            markableStream = new MarkableInputStream(stream, byteArrayPool);
        }

        // SafeInputStream objects are reused from a shared static deque, locked on each use; an
        // empty deque yields null, so a new one is made.
        ArrayDeque pool = SafeInputStream.pool;
        SafeInputStream safeInputStream;
        synchronized (pool) {
            safeInputStream = (SafeInputStream) pool.poll();
        }
        if (safeInputStream == null) {
            safeInputStream = new SafeInputStream();
        }
        safeInputStream.stream = markableStream;
        LimitedInputStream softObj = new LimitedInputStream(safeInputStream);
        // The callback gets both streams so it can cap buffer growth after the header and rethrow
        // a captured exception.
        BitmapCallback callback = new BitmapCallback(markableStream, safeInputStream);
        try {
            return downsampler.decode(softObj, outWidth, outHeight, options, callback);
        } finally {
            // Cleared before pooling so the next decode starts with no stale exception and the
            // pool holds no source stream.
            safeInputStream.lastException = null;
            safeInputStream.stream = null;
            synchronized (pool) {
                pool.offer(safeInputStream);
            }
            if (ownsMarkableStream) {
                markableStream.release();
            }
        }
    }

    /**
     * A callback that stops the buffer from growing once the header is read and rethrows
     * any exception captured by the {@link SafeInputStream}.
     */
    public static final class BitmapCallback implements ImageDecoder2.Callback {
        public final SafeInputStream recycler;
        public final MarkableInputStream stream;

        public BitmapCallback(MarkableInputStream stream, SafeInputStream recycler) {
            this.stream = stream;
            this.recycler = recycler;
        }

        @Override
        public void onHeaderDecoded() {
            // Once we've read the header, we no longer need to allow the buffer to expand in size.
            synchronized (stream) {
                stream.markLimit = stream.buffer.length;
            }
        }

        @Override
        public void onDecoded(Bitmap inBitmap, BitmapPool bitmapPool) throws IOException {
            // An exception the safe stream caught while reading surfaces here; the bitmap is
            // returned to the pool first so it is not lost.
            IOException exception = recycler.lastException;
            if (exception != null) {
                if (inBitmap != null) {
                    bitmapPool.put(inBitmap);
                }
                throw exception;
            }
        }
    }
}
