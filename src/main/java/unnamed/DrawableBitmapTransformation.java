/*
 * Applies a bitmap transformation to a drawable resource by converting the drawable to a bitmap
 * from the pool, transforming that bitmap, and wrapping the result as a BitmapDrawableResource.
 * Cache identity, through the digest, equals and hashCode, comes only from the wrapped
 * transformation, so the required flag does not change the key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.security.MessageDigest;

public final class DrawableBitmapTransformation implements BitmapTransformer<Drawable> {
    public final BitmapTransformer<Bitmap> bitmapTransformation;
    public final boolean required;

    public DrawableBitmapTransformation(BitmapTransformer<Bitmap> bitmapTransformation, boolean required) {
        this.bitmapTransformation = bitmapTransformation;
        this.required = required;
    }

    @Override
    public void updateDigest(MessageDigest messageDigest) {
        this.bitmapTransformation.updateDigest(messageDigest);
    }

    @Override
    public Resource transform(ComponentContext context, Resource resource, int outWidth, int outHeight) {
        BitmapPool bitmapPool = Glide.get(context).bitmapPool;
        Drawable drawable = (Drawable) resource.get();
        BitmapResource convert = DrawableToBitmapConverter.convert(bitmapPool, drawable, outWidth, outHeight);
        // When the drawable cannot be converted, required decides between failing with
        // IllegalArgumentException and passing the original resource through untouched.
        if (convert == null) {
            if (this.required) {
                throw new IllegalArgumentException("Unable to convert " + drawable + " to a Bitmap");
            }
            return resource;
        }
        Resource transform = this.bitmapTransformation.transform(context, convert, outWidth, outHeight);
        // If the transformation hands back the converted bitmap itself, nothing changed, so that
        // intermediate is recycled and the original drawable resource is returned.
        if (transform.equals(convert)) {
            transform.recycle();
            return resource;
        }
        return new BitmapDrawableResource(context.getResources(), transform);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof DrawableBitmapTransformation) {
            return this.bitmapTransformation.equals(((DrawableBitmapTransformation) o).bitmapTransformation);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
