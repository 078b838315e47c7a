/*
 * Popup dismiss listener that makes the SMS user chooser activity's mask view GONE whenever the
 * popup it is attached to closes, so the dimming overlay goes away together with the popup.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.garvono.shop.share.customer.user.ChooseSmsUserActivity;

public final class ChooseSmsDismissListener implements PopupWindow.OnDismissListener {
    public final ChooseSmsUserActivity activity;

    public ChooseSmsDismissListener(ChooseSmsUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.maskView.setVisibility(View.GONE);
    }

}
