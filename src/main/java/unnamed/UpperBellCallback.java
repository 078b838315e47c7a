/*
 * Handles the server response for an action started from the upper-bell selection screen: success
 * hides the loading indicator, toasts a success message and closes the screen with an animation,
 * while failure hides the indicator and only logs the server message under the screen's tag.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.bell.SelectUpperBellActivity;

public final class UpperBellCallback extends HttpObserver {
    public final SelectUpperBellActivity activity;

    public UpperBellCallback(SelectUpperBellActivity upperBellActivity) {
        super(0);
        this.activity = upperBellActivity;
    }

    @Override
    public final void onSuccess2(Object obj) {
        this.activity.dismissLoading();
        this.activity.getClass();
        ToastUtils.showToast("操作成功");
        this.activity.exitWithAnimation();
    }

    @Override
    public final void onFailure(ServerException serverException) {
        SelectUpperBellActivity selectUpperBellActivity = this.activity;
        selectUpperBellActivity.dismissLoading();
        String message = serverException.getMessage();
        // Failure is only logged at INFO level and the screen stays open.
        Logger3.log(Log.INFO, selectUpperBellActivity.tag, message, serverException);
    }
}
