/*
 * Decodes in two passes over one stream. A bounds-only pass reads the size and the stream is
 * rewound. sampleSize then picks inSampleSize from the strategy's scale. A second pass decodes a
 * mutable ARGB_8888 bitmap, which is reported to callback and wrapped with bitmapPool.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes a bitmap from a stream, subsampled by the request's DownsampleStrategy so it is not much
 * larger than the target size. The stream must support mark and reset.
 */
public final class ImageDecoder2 {
    /**
     * 10 MiB: how far the bounds pass may read before reset can no longer rewind.
     */
    public static final int MARK_LIMIT = 10 * 1024 * 1024;

    public final BitmapPool bitmapPool;

    public interface Callback {
        void onHeaderDecoded();

        void onDecoded(Bitmap bitmap, BitmapPool bitmapPool) throws IOException;
    }

    public ImageDecoder2(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    public Resource<Bitmap> decode(InputStream is, int requestedWidth, int requestedHeight, Options options,
                                   Callback callback) throws IOException {
        DownsampleStrategy strategy = options.get(DownsampleStrategy.OPTION);
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inJustDecodeBounds = true;
        is.mark(MARK_LIMIT);
        BitmapFactory.decodeStream(is, null, decodeOptions);
        is.reset();
        callback.onHeaderDecoded();
        int sourceWidth = decodeOptions.outWidth;
        int sourceHeight = decodeOptions.outHeight;
        if (sourceWidth <= 0 || sourceHeight <= 0) {
            throw new IOException("Unable to read the image size");
        }
        // Integer.MIN_VALUE stands for the source's own size on that axis.
        int targetWidth = requestedWidth == Integer.MIN_VALUE ? sourceWidth : requestedWidth;
        int targetHeight = requestedHeight == Integer.MIN_VALUE ? sourceHeight : requestedHeight;
        decodeOptions.inSampleSize = sampleSize(strategy, sourceWidth, sourceHeight, targetWidth, targetHeight);
        decodeOptions.inJustDecodeBounds = false;
        decodeOptions.inMutable = true;
        decodeOptions.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeStream(is, null, decodeOptions);
        callback.onDecoded(bitmap, bitmapPool);
        return BitmapResource.obtain(bitmap, bitmapPool);
    }

    /**
     * The power of two that brings the source nearest the strategy's scale without going below it
     * (or, when the strategy rounds by 1, the first one at or under the target).
     */
    static int sampleSize(DownsampleStrategy strategy, int sourceWidth, int sourceHeight, int targetWidth, int targetHeight) {
        // A null strategy gives 1 here, so the method returns before strategy is read again.
        // Scales of 1 or more, or of 0 or less, never subsample.
        float scale = strategy == null ? 1f : strategy.getScaleFactor(sourceWidth, sourceHeight, targetWidth, targetHeight);
        if (scale <= 0f || scale >= 1f) {
            return 1;
        }
        // Example: scale 0.3 gives 1/0.3 = 3.33, floor 3, highest power of two 2. With rounding 1,
        // 2 < 3.33, so it doubles to 4; otherwise 2 stays and the bitmap ends at or above the
        // target.
        int factor = (int) Math.floor(1f / scale);
        int sampleSize = Math.max(1, Integer.highestOneBit(factor));
        if (strategy.getSampleSizeRounding() == 1 && sampleSize < 1f / scale) {
            sampleSize <<= 1;
        }
        return sampleSize;
    }
}
