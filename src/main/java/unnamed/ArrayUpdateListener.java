/*
 * Animator listener that writes each animated float into the header's shared scales array at this
 * listener's index, then calls postInvalidate so the view redraws with the new scale.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ArrayUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final BallPulseHeader header;
   public final int index;
   public final View view;

   public ArrayUpdateListener(BallPulseHeader header, int index, View view) {
      this.header = header;
      this.index = index;
      this.view = view;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      float[] scales = this.header.scales;
      float value = (Float) animator.getAnimatedValue();
      scales[this.index] = value;
      this.view.postInvalidate();
   }
}
