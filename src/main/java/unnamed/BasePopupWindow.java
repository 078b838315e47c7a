/*
 * Holds one PopupWindow and shows it as a drop-down under the anchor view given at construction.
 * setContentView must run first, because show does nothing while popupWindow is null. That same
 * call installs the listener through which every dismissal, from any source, reaches
 * dismissListener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * Base of the app's popups: holds a PopupWindow over a content view, shown below its anchor.
 * dismissListener is told whenever the popup closes.
 */
public class BasePopupWindow {
    public final Activity context;
    public final View anchor;
    public PopupWindow popupWindow;
    public PopupWindow.OnDismissListener dismissListener;

    public BasePopupWindow(Activity context, View anchor) {
        this.context = context;
        this.anchor = anchor;
    }

    public final void setContentView(View view, int width, int height) {
        popupWindow = new PopupWindow(view, width, height);
        // dismissListener is read when the popup closes, not here, so it may be set or changed
        // after this call.
        popupWindow.setOnDismissListener(() -> {
            if (dismissListener != null) {
                dismissListener.onDismiss();
            }
        });
    }

    public final void show(int xOffset, int yOffset) {
        // A popup that is already showing is not shown again, and none is shown once the activity
        // is finishing.
        if (popupWindow != null && !popupWindow.isShowing() && !context.isFinishing()) {
            popupWindow.showAsDropDown(anchor, xOffset, yOffset);
        }
    }

    /** Closes the popup. */
    public final void onDismiss() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }
}
