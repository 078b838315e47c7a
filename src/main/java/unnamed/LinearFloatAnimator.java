/*
 * Holds a ValueAnimator that runs from 0 to 1 at constant speed over the given duration in
 * milliseconds; it is configured here but not started.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

final public class LinearFloatAnimator {
    public final ValueAnimator animator;

    public LinearFloatAnimator(long duration) {
        animator = ValueAnimator.ofFloat(0, 1.0f);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
    }
}
