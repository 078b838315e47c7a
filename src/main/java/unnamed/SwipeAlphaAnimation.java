/*
 * Animates the alpha of the swipe refresh layout's progress indicator from one value to another.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeAlphaAnimation extends Animation {
    public final SwipeRefreshLayout layout;
    public final int fromAlpha;
    public final int toAlpha;

    public SwipeAlphaAnimation(SwipeRefreshLayout layout, int fromAlpha, int toAlpha) {
        this.layout = layout;
        this.fromAlpha = fromAlpha;
        this.toAlpha = toAlpha;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Linear interpolation truncated to int: from 0 to 255 at time 0.5 gives 127.5, which is
        // set as 127.
        layout.mProgress.setAlpha((int) (fromAlpha + (toAlpha - fromAlpha)
                * interpolatedTime));
    }
}
