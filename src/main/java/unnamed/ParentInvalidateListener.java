/*
 * Invalidates the parent of the owner's outer container view on every animation frame. The owner
 * must be a DecorBar.ContainerInvalidator, because the field is cast back to that type on each
 * update.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ParentInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewUpdateListener owner;
    public final View           view;

    public ParentInvalidateListener(DecorBar.ContainerInvalidator owner, View view) {
        this.owner = owner;
        this.view  = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View parent = (View) ((DecorBar.ContainerInvalidator) owner).outer.containerView.getParent();
        parent.invalidate();
    }
}
