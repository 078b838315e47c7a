/*
 * Runs the SwipeRefreshLayout's animation progress backwards, from 1 to 0.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeProgressAnimation extends Animation {

    public final SwipeRefreshLayout swipeLayout;

    public SwipeProgressAnimation(SwipeRefreshLayout swipeLayout) {
        this.swipeLayout = swipeLayout;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation transformation) {
        // For example, interpolatedTime 0.25 sets progress 0.75.
        swipeLayout.setAnimationProgress(1.0F - interpolatedTime);
    }
}
