/*
 * Drives a spinner ring through repeating animation cycles. On each repeat it applies the full
 * transformation, records trim and rotation as the next cycle's start values and moves to the next
 * color. After a finishing pass it restarts the animator and hides the arrow; otherwise it bumps
 * initialRotation. Start resets initialRotation, and cancel and end do nothing.
 */
package unnamed;

import android.animation.Animator;

public final class RingAnimatorListener implements Animator.AnimatorListener {
    public final SpinnerDrawable drawable;
    public final SpinnerDrawable.RingState ring;

    public RingAnimatorListener(SpinnerDrawable spinnerDrawable, SpinnerDrawable.RingState ringState) {
        this.drawable = spinnerDrawable;
        this.ring = ringState;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        SpinnerDrawable spinnerDrawable = this.drawable;
        SpinnerDrawable.RingState ringState = this.ring;
        // Progress 1.0 is applied first, so the start values copied next are the ring's
        // end-of-cycle state.
        spinnerDrawable.applyTransformation(1.0f, ringState, true);
        ringState.startTrimStart = ringState.startTrim;
        ringState.endTrimStart = ringState.endTrim;
        ringState.rotationStart = ringState.rotation;
        // Wraps around the color array: with 3 colors, index 2 goes back to 0.
        ringState.setColorIndex((ringState.colorIndex + 1) % ringState.colors.length);
        if (spinnerDrawable.finishing) {
            // finishing pass done: restart the cycle without the arrow
            spinnerDrawable.finishing = false;
            animator.cancel();
            animator.setDuration(1332L);
            animator.start();
            if (ringState.showArrow) {
                ringState.showArrow = false;
            }
        } else {
            spinnerDrawable.initialRotation += 1.0f;
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        this.drawable.initialRotation = 0.0f;
    }
}
