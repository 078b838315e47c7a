/*
 * Handles the response to an edit on the tech online add screen, and both outcomes dismiss the
 * loading indicator. Success shows a toast and leaves the screen with its exit animation. Failure
 * passes the exception to the activity's showError.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.platform.online.TechOnlineAddActivity;

public final class TechOnlineEditCallback extends HttpObserver {
    public final TechOnlineAddActivity activity;

    public TechOnlineEditCallback(TechOnlineAddActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("修改成功");
        activity.exitWithAnimation();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showError(e);
    }
}
