/*
 * Redraws a spinner drawable on each animator tick. It feeds the current progress into the ring
 * state's color, then into the drawable's transformation, and then requests a redraw.
 */
package unnamed;

import android.animation.ValueAnimator;

/**
 * @Description 进度条动画改变
 */
public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

  /**
   * 持有对象
   */
  public final SpinnerDrawable drawable;

  /**
   * 进度条样式
   */
  public final SpinnerDrawable.RingState state;

  /**
   * 构造函数
   *
   * @param drawable 持有对象
   * @param state    进度条样式
   */
  public ProgressAnimatorListener(SpinnerDrawable drawable, SpinnerDrawable.RingState state) {
    this.drawable = drawable;
    this.state = state;
  }

  @Override
  public final void onAnimationUpdate(ValueAnimator valueAnimator) {
    // The animated value is cast to float, so the animator must produce float values.
    final float progress = (float) valueAnimator.getAnimatedValue();
    // The color is updated before applyTransformation uses the state, and invalidateSelf comes
    // last so the redraw sees both changes.
    SpinnerDrawable.updateRingColor(progress, state);
    drawable.applyTransformation(progress, state, false);
    drawable.invalidateSelf();
  }
}
