/*
 * Click handler whose behavior is fixed by a mode set at construction: mode 0 does nothing, and
 * any other mode opens the phone login screen from the clicked view's activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.mine.AccountManagerActivity;

public final class AccountClickListener implements View.OnClickListener {
    public final int mode;

    public AccountClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                break;
            default:
                int DEFAULT_FLAG = AccountManagerActivity.DEFAULT_FLAG;
                // The cast requires the clicked view's context to be an Activity; any other
                // context throws ClassCastException.
                LoginActivity.startWithPhone((Activity) view.getContext(), "");
                break;
        }

    }
}
