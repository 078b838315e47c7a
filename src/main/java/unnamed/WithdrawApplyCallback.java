/*
 * Handles the result of a withdraw application request for WithdrawApplicationActivity. Both
 * outcomes first end the activity's loading state. A failure passes the server error to showError,
 * and a success shows a fixed toast.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.coupon.wallet.WithdrawApplicationActivity;

public final class WithdrawApplyCallback extends HttpObserver {
    public final WithdrawApplicationActivity activity;

    public WithdrawApplyCallback(WithdrawApplicationActivity activity) {
        super(0);
        this.activity = activity;
    }


    @Override
    public final void onFailure(ServerException e) {
        WithdrawApplicationActivity activity = this.activity;
        activity.dismissLoading();
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object result) {
        WithdrawApplicationActivity activity = this.activity;
        activity.dismissLoading();
        ToastUtils.showToast("申请成功");
    }
}
