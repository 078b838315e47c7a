/*
 * Draws a bitmap into a square output whose side is the smaller requested dimension. The source is
 * scaled so it covers the square and is centered, a circle is drawn with circlePaint, and the
 * image is then drawn over it with imagePaint. All drawing happens under a lock shared through
 * TransformationUtils, and the result bitmap comes from the BitmapPool. Instances hold no state,
 * and equals, hashCode and the digest do not depend on the instance, so every instance gives the
 * same cache key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import java.security.MessageDigest;
import java.util.concurrent.locks.Lock;

public final class CircleCrop extends BitmapTransformation {

    public static final byte[] ID_BYTES = "com.bumptech.glide.load.resource.bitmap.CircleCrop.1".getBytes(CHARSET);

    @Override
    public Bitmap circleCrop(BitmapPool bitmapPool, Bitmap bitmap, int outWidth, int outHeight) {
        Paint paint = TransformationUtils.defaultPaint;
        int min = Math.min(outWidth, outHeight);
        float radius = ((float) min) / 2.0f;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // The larger of the two scale factors is used so the scaled source covers the whole
        // square, and the overflow is split evenly on both sides. For outputs of 100x80 and a
        // 200x100 source: min = 80, radius = 40, scale = max(0.4, 0.8) = 0.8, the scaled size is
        // 160x80, dx = -40 and dy = 0, giving the rect (-40, 0, 120, 80).
        float maxScale = Math.max(((float) min) / width, ((float) min) / height);
        float dx = ((float) min - (width * maxScale)) / 2.0f;
        float dy = ((float) min - (maxScale * height)) / 2.0f;
        RectF rectF = new RectF(dx, dy, width * maxScale + dx, height * maxScale + dy);
        // When toSafeBitmap returns a bitmap other than the input, that intermediate bitmap is put
        // back in the pool after drawing. The caller's bitmap is never placed in the pool here.
        Bitmap safeBitmap = TransformationUtils.toSafeBitmap(bitmap, bitmapPool);
        Bitmap result = bitmapPool.get(min, min, TransformationUtils.configOf(bitmap));
        result.setHasAlpha(true);
        Lock lock = TransformationUtils.lock;
        lock.lock();
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawCircle(radius, radius, radius, TransformationUtils.circlePaint);
            canvas.drawBitmap(safeBitmap, (Rect) null, rectF, TransformationUtils.imagePaint);
            // The canvas is detached from the result before the lock is released. The finally
            // block unlocks even if drawing throws.
            canvas.setBitmap(null);
        } finally {
            lock.unlock();
        }
        if (!safeBitmap.equals(bitmap)) {
            bitmapPool.put(safeBitmap);
        }
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof CircleCrop;
    }

    @Override
    public int hashCode() {
        return 1101716364;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
