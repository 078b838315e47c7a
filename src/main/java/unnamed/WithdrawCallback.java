/*
 * HTTP observer for the withdrawal settings request of the withdrawal application screen. Failures
 * go to the screen's showError. A non-null WalletWithdrawSetting is stored on the screen and its
 * payment code URL is shown, while a null result is ignored.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawSetting;
import com.garvono.shop.share.coupon.wallet.WithdrawApplicationActivity;

public final class WithdrawCallback extends HttpObserver {
    public final WithdrawApplicationActivity activity;

    public WithdrawCallback(WithdrawApplicationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        this.activity.showError(e);
    }

    @Override
    public final void onSuccess(Object o) {
        WalletWithdrawSetting response = (WalletWithdrawSetting) o;
        if (response != null) {
            final WithdrawApplicationActivity activity = this.activity;
            // Stored first, so the screen already holds the settings when showPaymentCode runs.
            activity.withdrawSetting = response;
            activity.showPaymentCode(response.getPaymentCodeUrl());
        }
    }

}
