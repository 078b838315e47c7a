/*
 * Wraps a bitmap transformation so it can be given an animated drawable. It runs the
 * transformation once on the first frame, then gives the loader both the transformation and that
 * transformed bitmap for the frames that follow. The drawable resource itself is returned
 * unchanged.
 */
package unnamed;

import android.graphics.Bitmap;

import java.security.MessageDigest;

/**
 * Applies a bitmap transformation to every frame of an animated drawable.
 */
public final class LoadableDrawableTransformation implements BitmapTransformer<LoadableDrawable> {
    public final BitmapTransformer<Bitmap> wrapped;

    public LoadableDrawableTransformation(BitmapTransformer<Bitmap> wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public Resource transform(ComponentContext context, Resource resource, int outWidth, int outHeight) {
        LoadableDrawable drawable = (LoadableDrawable) resource.get();
        BitmapPool bitmapPool = Glide.get(context).bitmapPool;
        Bitmap firstFrame = drawable.getFirstFrame();
        Resource<Bitmap> frameResource = BitmapResource.obtain(firstFrame, bitmapPool);
        Resource<Bitmap> transformed = wrapped.transform(context, frameResource, outWidth, outHeight);
        // The wrapper around the untransformed first frame is recycled only when the
        // transformation returned a different resource; if it returned the same one, that resource
        // is still in use.
        if (!frameResource.equals(transformed)) {
            frameResource.recycle();
        }
        drawable.loader.setFrameTransformation(wrapped, transformed.get());
        return resource;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        // Digest, equals and hashCode all defer to the wrapped transformation, so two wrappers
        // around equal transformations produce the same cache key.
        wrapped.updateDigest(messageDigest);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoadableDrawableTransformation && wrapped.equals(((LoadableDrawableTransformation) o).wrapped);
    }

    @Override
    public int hashCode() {
        return wrapped.hashCode();
    }
}
