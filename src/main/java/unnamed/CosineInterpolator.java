/*
 * Eases progress along a half cosine: t=0 gives cos(π)/2+0.5=0, t=0.5 gives cos(1.5π)/2+0.5=0.5,
 * and t=1 gives cos(2π)/2+0.5=1.
 */
package unnamed;

import android.view.animation.Interpolator;

public final class CosineInterpolator implements Interpolator {
    public float offset;

    public CosineInterpolator() {
        offset = 0F;
        offset = 0.5F;
    }

    @Override
    public final float getInterpolation(float t) {
        return (float) (Math.cos((t + 1F) * 3.141592653589793D) / 2D) + offset;
    }
}
