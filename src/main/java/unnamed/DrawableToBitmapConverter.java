/*
 * Turns any drawable into a BitmapResource, either by reusing a bitmap it already holds or by
 * rendering it into a pool bitmap under a shared lock.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * Gets a bitmap for a drawable so bitmap transformations can apply to it.
 */
public final class DrawableToBitmapConverter {
    /**
     * A BitmapDrawable's own bitmap is wrapped without a pool, so it is never recycled; other
     * drawables are drawn into a pooled bitmap of the requested (or intrinsic) size. Animated
     * drawables and drawables of unknown size give null.
     */
    public static BitmapResource convert(BitmapPool bitmapPool, Drawable drawable, int width, int height) {
        // getCurrent picks the child actually shown, e.g. the active state of a state list.
        Drawable current = drawable.getCurrent();
        if (current instanceof BitmapDrawable) {
            return BitmapResource.obtain(((BitmapDrawable) current).getBitmap(), null);
        }
        if (current instanceof Animatable) {
            return null;
        }
        // Integer.MIN_VALUE asks for the intrinsic size: with an intrinsic width of 48 the bitmap
        // is 48 wide, while a drawable without one reports -1 and gives null below.
        int targetWidth = width == Integer.MIN_VALUE ? current.getIntrinsicWidth() : width;
        int targetHeight = height == Integer.MIN_VALUE ? current.getIntrinsicHeight() : height;
        if (targetWidth <= 0 || targetHeight <= 0) {
            return null;
        }
        Bitmap bitmap = bitmapPool.get(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
        // Drawing holds TransformationUtils.lock, so it runs one at a time with any other code
        // that takes that lock.
        TransformationUtils.lock.lock();
        try {
            Canvas canvas = new Canvas(bitmap);
            // The drawable keeps these bounds afterwards.
            current.setBounds(0, 0, targetWidth, targetHeight);
            current.draw(canvas);
            // Detaches the bitmap so the canvas holds no reference to it once it is returned.
            canvas.setBitmap(null);
        } finally {
            TransformationUtils.lock.unlock();
        }
        return BitmapResource.obtain(bitmap, bitmapPool);
    }
}
