/*
 * Shared paints, a lock and two bitmap helpers for the bitmap transformations. All three paints
 * dither and filter; circlePaint and imagePaint also anti-alias. toSafeBitmap draws onto pool
 * bitmaps while holding the static lock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Paints and helpers shared by the bitmap transformations.
 */
public final class TransformationUtils {
    public static final Paint defaultPaint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG);
    public static final Paint circlePaint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public static final Paint imagePaint = new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    /**
     * Drawing into pooled bitmaps is serialised.
     */
    public static final Lock lock = new ReentrantLock();

    static {
        // With SRC_IN, drawn source pixels are kept only where the destination already has alpha,
        // so drawing an image with imagePaint over a shape clips it to that shape.
        imagePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
    }

    public static Bitmap.Config configOf(Bitmap bitmap) {
        // getConfig returns null for bitmaps in formats outside the public configs; those are
        // treated as ARGB_8888.
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    /**
     * The bitmap itself when it is ARGB_8888, otherwise an ARGB_8888 copy from the pool.
     */
    public static Bitmap toSafeBitmap(Bitmap bitmap, BitmapPool pool) {
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        // The pooled bitmap matches the source's size, and the source itself is left untouched.
        Bitmap safe = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        lock.lock();
        try {
            Canvas canvas = new Canvas(safe);
            canvas.drawBitmap(bitmap, 0, 0, defaultPaint);
            // Detaching the bitmap drops the canvas's reference before the copy is returned.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        return safe;
    }
}
