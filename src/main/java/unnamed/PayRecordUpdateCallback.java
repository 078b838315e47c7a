/*
 * Handles the reply to a pay-record update for PayRecordDetailActivity. Both outcomes dismiss the
 * loading indicator. On failure it logs the server message at error level under the activity's
 * tag. On success it shows a toast and reloads the order info, so the screen reflects the change.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;

public final class PayRecordUpdateCallback extends HttpObserver {
    public final PayRecordDetailActivity activity;

    public PayRecordUpdateCallback(PayRecordDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException serverException) {
        this.activity.dismissLoading();
        String message = serverException.getMessage();
        LogUtils.log(Log.ERROR, this.activity.tag, message, serverException);
    }

    @Override
    public void onSuccess2(Object result) {
        PayRecordDetailActivity activity = this.activity;
        activity.dismissLoading();
        ToastUtils.showToast("修改成功！");
        activity.loadOrderInfo();
    }
}
