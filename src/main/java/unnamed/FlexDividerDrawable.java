/*
 * Reports size as both intrinsic width and height, which is what the layout reads to space items;
 * drawing, alpha and color filter do nothing.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Empty divider for a FlexboxLayout: draws nothing, only keeps a square gap of size px between
 * items (8dp when built from a context).
 */
public final class FlexDividerDrawable extends Drawable {
    public final int size;

    public FlexDividerDrawable(int size) {
        this.size = size;
    }

    public FlexDividerDrawable(Context context) {
        // Converted for the screen density: 8dp is 16px at density 2.
        this(DensityUtil.dpToPx(context, 8.0F));
    }

    @Override
    public final void draw(Canvas canvas) {
    }

    @Override
    public final int getIntrinsicHeight() {
        return size;
    }

    @Override
    public final int getIntrinsicWidth() {
        return size;
    }

    @Override
    public final int getOpacity() {
        // TRANSPARENT tells Android the drawable covers nothing beneath it.
        return PixelFormat.TRANSPARENT;
    }

    /**
     * Nothing is painted, so alpha and color filter have no effect.
     */
    @Override
    public final void setAlpha(int alpha) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
