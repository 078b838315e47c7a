/*
 * One listener class serves several screens. The type given at construction picks a case in
 * `onClick`, and that case casts `target` to its own activity, so a mismatched target throws
 * `ClassCastException`. Type 19 opens `SmsBalanceActivity` from `ChooseSmsUserActivity`, type 20
 * shows `UserListActivity`'s mask and filter popup, and any other type does nothing.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.customer.sms.SmsBalanceActivity;
import com.garvono.shop.share.customer.user.ChooseSmsUserActivity;
import com.garvono.shop.share.customer.user.UserListActivity;

/**
 * Shared click handler. type selects the action, and target must be the class that case casts to.
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final int type;
    public final Object target;

    public ViewClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 19:
                AppUtils.startActivityWithAnim((ChooseSmsUserActivity) target, SmsBalanceActivity.class);
                break;
            case 20: {
                UserListActivity activity = (UserListActivity) target;
                activity.maskView.setVisibility(View.VISIBLE);
                activity.filterPopup.show(0, 0);
                break;
            }
        }
    }
}
