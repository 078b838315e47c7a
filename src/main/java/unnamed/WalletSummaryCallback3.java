/*
 * Puts the wallet summary from a response into MyWalletActivity's adapter and refreshes that
 * adapter's first row. A failure is logged with the localized message and toasted with the plain
 * message.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.coupon.wallet.WalletSummary;
import com.garvono.shop.share.coupon.wallet.MyWalletActivity;

public final class WalletSummaryCallback3 extends HttpObserver {
    public final MyWalletActivity activity;

    public WalletSummaryCallback3(MyWalletActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException exception) {
        Logger2.log(Log.INFO, activity.logTag, exception.getLocalizedMessage());
        ToastUtils.showToast(exception.getMessage());
    }

    @Override
    public void onSuccess2(Object object) {
        WalletSummary summary = (WalletSummary) object;
        // The update is dropped whenever the activity has no binding, so the adapter isn't touched
        // then.
        if (activity.binding != null) {
            activity.adapter.summary = summary;
            activity.adapter.notifyItemChanged(0);
        }
    }
}
