/*
 * Handles the result of a send request from the selected-user screen. On success it shows a toast,
 * clears the shared user session, opens the mass-send record screen and closes the current one. On
 * failure it only hides the loading indicator and logs the error.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.pool.MassSendRecordActivity;
import com.garvono.shop.share.customer.user.SelectedUserActivity;

public final class ActivityCallback extends HttpObserver {

    public final SelectedUserActivity activity;

    public ActivityCallback(SelectedUserActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException e) {
        activity.dismissLoading();
        Logger3.log(Log.ERROR, activity.tag, e.getMessage(), e);
    }

    @Override
    public void onSuccess2(Object result) {
        SelectedUserActivity activity = this.activity;
        activity.dismissLoading();
        ToastUtils.showToast("发送成功");
        UserSession.getInstance().clear();
        IntentUtils.startActivityWithArgs(activity, MassSendRecordActivity.class);
        activity.finish();
        // Passing zero for both arguments turns off the transition animation for the finish call
        // just before it.
        activity.overridePendingTransition(0, 0);
    }
}
