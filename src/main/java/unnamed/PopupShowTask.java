/*
 * Shows the action-mode popup of an AppCompat delegate across the top of the window, then makes
 * its view visible. Any fade animation already stored in mFadeAnim is started first. A new alpha
 * fade replaces it only when the sub-decor is installed and laid out; otherwise the view appears
 * at once at full opacity. The fade's end listener clears mFadeAnim and its listener, so a later
 * run finds no earlier animation to start.
 */
package unnamed;

import android.view.Gravity;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegateImpl;

public final class PopupShowTask implements Runnable {
    public final AppCompatDelegateImpl delegate;

    public PopupShowTask(AppCompatDelegateImpl impl) {
        this.delegate = impl;
    }

    @Override
    public void run() {
        delegate.mActionModePopup.showAtLocation(delegate.mActionModeView, Gravity.TOP | Gravity.FILL_HORIZONTAL, 0, 0);
        final ViewAnimatorCompat previus = delegate.mFadeAnim;
        if(previus != null) {
            previus.start();
        }

        final boolean shouldAnimate;
        if(delegate.mSubDecorInstalled) {
            final View rootView = delegate.mSubDecor;
            // Fading is used only once the sub-decor exists and has been laid out.
            shouldAnimate = rootView != null && rootView.isLaidOut();
        } else {
            shouldAnimate = false;
        }

        if (!shouldAnimate) {
            delegate.mActionModeView.setAlpha(1.0f);
            delegate.mActionModeView.setVisibility(View.VISIBLE);
        } else {
            // Alpha starts at 0 so the animation to 1 fades in, and visibility is switched on when
            // the animation starts.
            delegate.mActionModeView.setAlpha(0.0f);
            final ViewAnimatorCompat animator = ViewCompatHelper.animate(delegate.mActionModeView);
            animator.alpha(1.0f);
            delegate.mFadeAnim = animator;
            animator.setListener(new AnimationListener() {
                @Override
                public void onAnimationStart() {
                    delegate.mActionModeView.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd() {
                    // Forces full opacity at the end and clears the stored animation and its
                    // listener.
                    delegate.mActionModeView.setAlpha(1.0f);
                    delegate.mFadeAnim.setListener((AnimationListener) null);
                    delegate.mFadeAnim = null;
                }
            });
        }
    }
}
