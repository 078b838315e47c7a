/*
 * Adapts a subclass's bitmap operation to the resource transform step. It checks the requested
 * size, takes the shared pool from Glide.get(context), calls circleCrop with concrete dimensions
 * and wraps the result.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A transformation of bitmaps: subclasses make the new bitmap from the pool. An unchanged bitmap
 * keeps its resource.
 */
public abstract class BitmapTransformation implements BitmapTransformer<Bitmap> {

    public abstract Bitmap circleCrop(BitmapPool bitmapPool, Bitmap toTransform, int outWidth, int outHeight);

    @Override
    public final Resource transform(ComponentContext context, Resource resource, int outWidth, int outHeight) {
        // The size check runs before any bitmap is touched, so an invalid size never reaches
        // circleCrop.
        if (!CommonUtils.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException("Cannot apply transformation on width: " + outWidth + " or height: "
                    + outHeight + " less than or equal to zero and not Target.SIZE_ORIGINAL");
        }
        BitmapPool bitmapPool = Glide.get(context).bitmapPool;
        Bitmap toTransform = (Bitmap) resource.get();
        // Integer.MIN_VALUE means the original size, so the bitmap's own dimension is used; for
        // example, MIN_VALUE by 200 on a 300x400 bitmap asks for 300x200.
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = circleCrop(bitmapPool, toTransform, targetWidth, targetHeight);
        // When circleCrop returns the input bitmap itself, the caller's resource is returned as
        // is, so the bitmap keeps its one owner; otherwise the new bitmap gets a pool-backed
        // BitmapResource.
        return toTransform.equals(transformed) ? resource : BitmapResource.obtain(transformed, bitmapPool);
    }
}
