/*
 * Fills a withdrawal screen with wallet data. On success it casts the result to WalletSummary,
 * stores it on the activity and writes the withdrawable amount into tvAmount. On failure it logs
 * the localized message at INFO and toasts the plain message, touching no view state.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.wallet.WalletSummary;
import com.garvono.shop.share.coupon.wallet.WithdrawApplicationActivity;

public final class WalletSummaryCallback extends HttpObserver {

    public final WithdrawApplicationActivity activity;

    public WalletSummaryCallback(WithdrawApplicationActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException ex) {
        Logger2.log(Log.INFO, activity.tag, ex.getLocalizedMessage());
        ToastUtils.showToast(ex.getMessage());
    }

    @Override
    public void onSuccess2(Object result) {
        WalletSummary walletSummary = ((WalletSummary) result);
        WithdrawApplicationActivity activity = this.activity;
        activity.walletSummary = walletSummary;

        // The summary is stored even when binding is null; only the text update is skipped. If
        // MoneyFormatter.format returns X, the label reads ¥X.
        if (activity.binding != null) {
            String withdrawableAmount = String.format("¥%s",
                    MoneyFormatter.format(walletSummary.getWithdrawableAmount()));
            activity.binding.tvAmount.setText(withdrawableAmount);
        }
    }
}
