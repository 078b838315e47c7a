/*
 * Draws its bounds as a rounded rectangle with the inherited paint. The 4dp radius is converted to
 * pixels once, in the constructor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * A filled rectangle with 4dp rounded corners in the drawable's colour, behind the title icon.
 */
public final class RoundedIconDrawable extends SolidColorDrawable {
    public final float radius;
    public final RectF rect = new RectF();

    public RoundedIconDrawable(Context context) {
        radius = DensityUtil.dp2px(context, 4f);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Bounds are copied on every draw, so a resize is picked up without any other call.
        rect.set(getBounds());
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
