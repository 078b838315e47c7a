/*
 * Adapts framework Animator callbacks to a ViewPropertyAnimatorListener by passing the stored view
 * in place of the animator.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Forwards animator events, with the view, to a ViewPropertyAnimatorListener.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final ViewPropertyAnimatorListener listener;
    public final View view;

    /**
     * The view is fixed at construction, so every event reports this same view whatever animator
     * triggered it.
     */
    public ViewAnimatorListener(ViewPropertyAnimatorListener callback, View animatedView) {
        super();
        listener = callback;
        view = animatedView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        listener.onAnimationCancel(view);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        listener.onAnimationEnd(view);
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        listener.onAnimationStart(view);
    }
}
