/*
 * Handles the server reply to a change made on the payment record detail screen. Loading is
 * dismissed either way; success then toasts 修改成功 (modified successfully) and reloads the order
 * info, and failure passes the error to the activity's showError.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;

public final class PayRecordCallback extends HttpObserver {
    public final PayRecordDetailActivity activity;

    public PayRecordCallback(PayRecordDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(Object data) {
        PayRecordDetailActivity activity = this.activity;
        activity.dismissLoading();
        activity.getClass();
        ToastUtils.showToast("修改成功");
        activity.loadOrderInfo();
    }

    @Override
    public void onFailure(ServerException e) {
        BaseActivity2 baseActivity2 = this.activity;
        baseActivity2.dismissLoading();
        baseActivity2.showError(e);
    }
}
