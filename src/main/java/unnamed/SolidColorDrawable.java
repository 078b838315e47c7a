/*
 * Base for drawables that paint with one anti-aliased fill paint. Subclasses draw with it, while
 * color, alpha and color filter all go to that paint.
 */
package unnamed;

import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public abstract class SolidColorDrawable extends Drawable {
    public final Paint paint = new Paint();

    public SolidColorDrawable() {
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setAntiAlias(true);
        // Starts with a fixed default color so the drawable is visible before setColor is called.
        setColor(-5592406);
    }

    public final void setColor(int color) {
        this.paint.setColor(color);
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
    }
}
