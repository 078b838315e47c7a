/*
 * Shows each delivered resource in the wrapped ImageView as a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public final class BitmapTarget extends ImageViewTarget {
    public BitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    public final void setResource(Object resource) {
        // Any resource that is not a Bitmap fails here with a ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        view.setImageBitmap(bitmap);
    }
}
