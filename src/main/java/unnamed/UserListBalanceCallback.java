/*
 * Handles the SMS balance reply. A non-null balance is formatted into balanceView and then passed,
 * together with the current selectedCount, to updateConfirmButton.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.customer.SmsBalance;
import com.garvono.shop.share.customer.user.UserListActivity;

import java.util.Locale;

/**
 * Fills in the SMS balance on UserListActivity and checks the send button against it. Failures are
 * only logged.
 */
public final class UserListBalanceCallback extends HttpObserver {
    public final UserListActivity activity;

    public UserListBalanceCallback(UserListActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        SmsBalance balance = (SmsBalance) result;
        // A null reply leaves both the balance text and the confirm button untouched.
        if (balance == null) {
            return;
        }
        activity.balanceView.setText(String.format(Locale.CHINA, "当前余额：¥%s", MoneyFormatter.format(balance.getAmount())));
        // The check uses selectedCount as it stands when the reply arrives.
        UserListActivity.updateConfirmButton(activity, balance.getAmount(), activity.selectedCount);
    }

    @Override
    public final void onFailure(ServerException e) {
        Logger3.logThrowable(e, Log.ERROR, activity.tag);
    }
}
