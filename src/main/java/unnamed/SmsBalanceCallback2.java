/*
 * Handles the SMS balance response for the template screen. It shows the formatted amount in
 * balanceView and passes the raw amount to updateButtonState, while a failure is only logged.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.customer.SmsBalance;
import com.garvono.shop.share.customer.sms.SmsTemplateActivity;

import java.util.Locale;

public final class SmsBalanceCallback2 extends HttpObserver {

    public final SmsTemplateActivity activity;

    public SmsBalanceCallback2(SmsTemplateActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException e) {
        Logger3.logThrowable(e, Log.ERROR, activity.tag);
    }

    @Override
    public void onSuccess2(Object result) {
        SmsBalance balance = (SmsBalance) result;
        // A null balance is ignored, leaving the previous text and button state in place.
        if (balance == null) {
            return;
        }

        String paymentFormat = MoneyFormatter.format(balance.getAmount());

        SmsTemplateActivity activity = this.activity;
        activity.balanceView.setText(String.format(Locale.CHINA, "当前余额：¥%s", paymentFormat));

        activity.updateButtonState(balance.getAmount());
    }

}
