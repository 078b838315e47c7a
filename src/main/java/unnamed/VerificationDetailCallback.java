/*
 * Both outcomes dismiss the activity's loading indicator first. On failure the server message is
 * toasted and also logged at ERROR level under the activity's tag; on success a fixed message is
 * toasted.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.marketing.verification.VerificationDetailActivity;

/**
 * 打印请求的回调：失败时提示并记录错误信息，成功时提示打印成功
 */
public final class VerificationDetailCallback extends HttpObserver {

    public final VerificationDetailActivity activity;

    public VerificationDetailCallback(VerificationDetailActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException ex) {
        activity.dismissLoading();
        ToastUtils.showToast(ex.getMessage());
        Logger2.log(Log.ERROR, activity.tag, ex.getMessage());
    }

    @Override
    public void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("\u6253\u5370\u6210\u529f");
    }
}
