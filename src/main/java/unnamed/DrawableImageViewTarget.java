/*
 * Image loading target that puts a loaded Drawable straight into its ImageView; any other resource
 * type fails the cast.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public final class DrawableImageViewTarget extends ImageViewTarget {
    public DrawableImageViewTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public final void setResource(Object obj) {
        Drawable resource = (Drawable) obj;
        this.view.setImageDrawable(resource);
    }
}
