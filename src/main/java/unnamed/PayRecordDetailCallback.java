/*
 * HTTP callback for the pay record detail screen. On success it hides loading, shows a success
 * toast and reloads the order info. On failure it hides loading and passes the ServerException to
 * the activity's error handler.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;

public final class PayRecordDetailCallback extends HttpObserver {

    @Override
    public final void onSuccess2(Object result) {
        this.activity.hideLoading();
        ToastUtils.showToast("操作成功！");
        this.activity.loadOrderInfo();
    }

    @Override
    public final void onFailure(ServerException e) {
        this.activity.hideLoading();
        this.activity.handleServerError(e);
    }
    public final PayRecordDetailActivity activity;
    public PayRecordDetailCallback(PayRecordDetailActivity activity) {
        super(0);
        this.activity = activity;
    }
}
