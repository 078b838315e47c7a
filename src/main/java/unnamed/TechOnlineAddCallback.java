/*
 * Finishes the add request on TechOnlineAddActivity. Loading is hidden on either outcome. A
 * failure goes to the activity's error display, and a success shows an added-successfully toast
 * and then leaves the screen with its exit animation.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.platform.online.TechOnlineAddActivity;

public final class TechOnlineAddCallback extends HttpObserver {
    public final TechOnlineAddActivity activity;

    public TechOnlineAddCallback(TechOnlineAddActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException exception) {
        activity.hideLoading();
        activity.showError(exception);
    }

    @Override
    public void onSuccess2(Object object) {
        activity.hideLoading();
        ToastUtils.showToast("添加成功");
        activity.exitWithAnimation();
    }
}
