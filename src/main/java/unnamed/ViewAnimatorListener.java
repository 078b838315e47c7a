package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Forwards animator events to ViewAnimationCallback. Only cancel passes the view along.
 */
public final class ViewAnimatorListener extends AnimatorListenerAdapter {

    public final ViewAnimationCallback listener;
    public final View view;

    public ViewAnimatorListener(ViewAnimationCallback callback, View view1) {
        super();
        listener = callback;
        view = view1;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        listener.onCancel(view);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // This also runs after a cancel, because Animator calls onAnimationEnd after
        // onAnimationCancel.
        listener.onAnimationEnd();
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        listener.onAnimationStart();
    }
}
