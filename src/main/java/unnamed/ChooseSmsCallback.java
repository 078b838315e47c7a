/*
 * Handles the response to an SMS-balance request for ChooseSmsUserActivity. A non-null SmsBalance
 * is formatted through MoneyFormatter and written into the activity's balanceView, its
 * balanceGroup is made visible, and the raw amount is stored in pendingCount. Failures go to
 * Logger3.handleError with 6 and the activity tag.
 */
package unnamed;

import android.view.View;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.customer.SmsBalance;
import com.garvono.shop.share.customer.user.ChooseSmsUserActivity;

import java.util.Locale;

public final class ChooseSmsCallback extends HttpObserver {

    public final ChooseSmsUserActivity activity;

    public ChooseSmsCallback(ChooseSmsUserActivity chooseSmsUserActivity) {
        super(0);
        this.activity = chooseSmsUserActivity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        Logger3.handleError(serverException, 6, this.activity.tag);
    }

    @Override
    public final void onSuccess2(Object result) {
        SmsBalance smsBalance = (SmsBalance) result;
        // A null balance leaves balanceView, balanceGroup and pendingCount untouched.
        if (smsBalance != null) {
            String amountText = MoneyFormatter.format(smsBalance.getAmount());
            ChooseSmsUserActivity chooseSmsUserActivity = this.activity;
            Locale locale = Locale.CHINA;
            chooseSmsUserActivity.balanceView.setText(String.format(locale, "当前余额：¥%s", amountText));
            chooseSmsUserActivity.balanceGroup.setVisibility(View.VISIBLE);
            chooseSmsUserActivity.pendingCount = smsBalance.getAmount();
        }
    }
}
