/*
 * An invisible drawable with a fixed square size. Drawing, alpha and color filters do nothing and
 * the opacity is transparent, while the intrinsic width and height both equal the size given at
 * construction. It therefore takes up size by size in layout without showing anything.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public final class PlaceholderDrawable extends Drawable {

    public final int size;

    public PlaceholderDrawable(int i) {
        this.size = i;
    }

    @Override
    public void draw(Canvas canvas) {}

    @Override
    public void setAlpha(int i) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.size;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.size;
    }
}
