/*
 * Holds a static helper that computes a shadow offset from a corner radius and an elevation.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public final class ShadowUtil
    extends Drawable
{
    public static final int DEFAULT_MODE = 0;
    public static final double COS_45 = Math.cos(Math.toRadians(45d));

    /**
     * The offset is 1.5 times radius, plus (1 - cos 45°) times elevation when roundedCorner is
     * set. Example: radius 4 and elevation 10 give 6, or about 8.93 when rounded.
     */
    public static float computeShadowOffset(float radius, float elevation,
        boolean roundedCorner)
    {
        float r = radius * 1.5f;
        if (roundedCorner) return (float) (r + (1 - COS_45) * elevation);
        return r;
    }

    @Override
    public void draw(Canvas canvas)
    {

    }

    @Override
    public void setAlpha(int alpha)
    {

    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {

    }

    @Override
    public int getOpacity()
    {
        return 0;
    }
}
