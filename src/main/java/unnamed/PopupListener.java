/*
 * Lets a popup ask whether it may close, and report when it is shown and dismissed.
 */
package unnamed;

import android.view.View;

public interface PopupListener {

    boolean canDismiss(View popupView);

    void onShow();

    void onDismiss();
}
