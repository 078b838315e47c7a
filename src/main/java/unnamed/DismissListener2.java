/*
 * Hides the mask view of one of two list activities when a popup window is dismissed; mode 0
 * selects the user pool list activity and any other mode the user list activity.
 */
package unnamed;

import android.view.View;
import android.widget.PopupWindow;

import com.garvono.shop.share.customer.pool.UserPoolListActivity;
import com.garvono.shop.share.customer.user.UserListActivity;

public final class DismissListener2 implements PopupWindow.OnDismissListener {

    public final int mode;
    public final BaseActivity target;

    public DismissListener2(BaseActivity target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void onDismiss() {
        switch (mode) {
            case 0:
                ((UserPoolListActivity) target).maskView.setVisibility(View.GONE);
                break;
            default:
                ((UserListActivity) target).maskView.setVisibility(View.GONE);
                break;
        }
    }
}
