/*
 * A network callback for the SMS balance request on SelectedUserActivity. On success it writes the
 * raw amount into the activity's unusedCount and fills and reveals the balance views. On failure
 * it logs through Logger3 under the activity's tag.
 */
package unnamed;

import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.customer.SmsBalance;
import com.garvono.shop.share.customer.user.SelectedUserActivity;

import java.util.Locale;

/**
 * Shows the SMS balance on SelectedUserActivity and keeps it for the send check. Failures are only
 * logged.
 */
public final class BalanceCallback extends HttpObserver {
    public final SelectedUserActivity activity;

    public BalanceCallback(SelectedUserActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        SmsBalance balance = (SmsBalance) result;
        // A null result leaves the earlier balance, text and group visibility unchanged.
        if (balance == null) {
            return;
        }
        // The raw amount is stored before formatting, so later checks work with the number rather
        // than the display text.
        activity.unusedCount = balance.getAmount();
        activity.balanceView.setText(String.format(Locale.CHINA, "当前余额：¥%s", MoneyFormatter.format(balance.getAmount())));
        activity.balanceGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onFailure(ServerException e) {
        Logger3.logThrowable(e, 6, activity.tag);
    }
}
