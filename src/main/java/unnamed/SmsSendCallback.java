/*
 * Handles the response to sending an SMS from an activity. Both outcomes hide the loading
 * indicator first; failure only logs under the activity's tag, while success shows a toast and
 * moves on.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.UserManagerActivity;
import com.garvono.shop.share.customer.sms.SmsEditActivity;

public final class SmsSendCallback extends HttpObserver {
    public final BaseActivity2 activity;

    public SmsSendCallback(BaseActivity2 smsEditActivity) {
        super(0);
        this.activity = smsEditActivity;
    }

    @Override
    public final void onFailure(ServerException serverException) {

        BaseActivity2 activity = this.activity;

        activity.dismissLoading();

        String message = serverException.getMessage();

        Logger3.log(Log.ERROR, activity.tag, message, serverException);
    }

    @Override
    public final void onSuccess2(Object o) {
        BaseActivity2 activity = this.activity;

        activity.dismissLoading();

        ToastUtils.showToast("发送成功");
        // The next screen is started before this one finishes, and the zero transition removes the
        // closing animation.
        AppUtils.startActivityWithAnim(activity, UserManagerActivity.class);
        activity.finish();
        activity.overridePendingTransition(0, 0);

    }
}
