/*
 * Wraps a bitmap as a resource whose size is its allocation size and whose recycle hands the
 * bitmap to BitmapPool.put, where a later get can reuse it. Ownership passes to the pool on
 * recycle, so the bitmap must not be drawn after that.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A decoded bitmap that goes back to the bitmap pool when recycled.
 */
public final class BitmapResource implements Resource<Bitmap>, Initializable {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    /**
     * Null for a null bitmap.
     */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        return bitmap == null ? null : new BitmapResource(bitmap, bitmapPool);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        // Reports the bytes the bitmap actually holds, which is the same measure BitmapPool uses
        // for currentSize.
        return CommonUtils.getBitmapAllocationSize(bitmap);
    }

    /**
     * A bitmap wrapped without a pool is not owned here and is left alone.
     */
    @Override
    public void recycle() {
        if (bitmapPool != null) {
            bitmapPool.put(bitmap);
        }
    }

    @Override
    public void initialize() {
        // prepareToDraw lets the platform prepare the bitmap before its first draw.
        bitmap.prepareToDraw();
    }
}
