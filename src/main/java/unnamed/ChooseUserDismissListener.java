/*
 * Hides the choose-user activity's mask view whenever the popup window this listener is attached
 * to is dismissed.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.garvono.shop.share.customer.user.ChooseCallUserActivity;

public final class ChooseUserDismissListener implements PopupWindow.OnDismissListener {
    public final ChooseCallUserActivity activity;

    public ChooseUserDismissListener(ChooseCallUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        // GONE also removes the mask from layout, not just from sight.
        activity.maskView.setVisibility(View.GONE);
    }
}
