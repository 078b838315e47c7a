/*
 * On every global focus change in the view tree, tells the listener whether the wrapped view is
 * the focus target as computed by FocusUtils. The old and new focused views passed in are ignored.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class FocusChangeDispatcher implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final FocusableView view;
    public final View.OnFocusChangeListener focusListener;

    public FocusChangeDispatcher(FocusableView view, PlatformViewFocusListener focusListener) {
        this.view = view;
        this.focusListener = focusListener;
    }

    @Override
    public void onGlobalFocusChanged(View oldFocus, View newFocus) {
        this.focusListener.onFocusChange(this.view, FocusUtils.isFocusTarget(this.view, new SessionValueMapper(5)));
    }
}
