/*
 * Fills the SMS balance screen when the balance request succeeds: formatted amount, QR code image
 * with a default cover, and phone number, plus the phone text in the activity's dialog when that
 * dialog exists. Failures are logged at error level under the activity's tag.
 */
package unnamed;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.customer.SmsBalance;
import com.garvono.shop.share.customer.sms.SmsBalanceActivity;

public final class SmsBalanceCallback extends HttpObserver {
    public final SmsBalanceActivity activity;

    public SmsBalanceCallback(SmsBalanceActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object response) {
        SmsBalance smsBalance = (SmsBalance) response;
        // A null response leaves every view unchanged.
        if (smsBalance != null){
            activity.amountView.setText(MoneyFormatter.formatBalance(smsBalance.getAmount()));
            String qrcodeUrl = smsBalance.getQrcodeUrl();
            ImageLoader2.getInstance().loadImage(activity.qrCodeView, qrcodeUrl, R.mipmap.icon_default_item_cover);
            activity.phoneNumView.setText(smsBalance.getPhone());
            PermissionDialog holder = activity.holder;
            if (holder != null) {
                String phone = smsBalance.getPhone();
                // An empty phone does not overwrite the dialog's text, though the main phone view
                // is still set.
                if (!TextUtils.isEmpty(phone)) {
                    TextView textView = holder.phoneView;
                    if (textView != null) {
                        textView.setText(phone);
                    }
                }
            }
        }
    }

    @Override
    public final void onFailure(ServerException exception) {
        Logger3.log(exception, Log.ERROR, activity.tag);
    }
}
