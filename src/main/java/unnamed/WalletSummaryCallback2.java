/*
 * Receives the wallet summary for the task center screen. Failures go to the activity's server
 * error handling, and on success the formatted balance is written to the amount text view.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.wallet.WalletSummary;
import com.garvono.shop.share.coupon.wallet.TaskCenterActivity;

public final class WalletSummaryCallback2 extends HttpObserver {
    public final TaskCenterActivity activity;

    public WalletSummaryCallback2(TaskCenterActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException e) {
        activity.handleServerError(e);
    }

    @Override
    public void onSuccess2(Object obj) {
        WalletSummary res = (WalletSummary) obj;
        TaskCenterBinding binding = activity.binding;
        // A null binding means there is no view to update, so the result is dropped.
        if (binding == null) return;
        String balance = MoneyFormatter.formatMoney(res.getBalance());
        binding.tvAmount.setText(balance);
    }
}
