/*
 * Handles the update request from UpdateSpecialtyActivity. On success it hides loading, shows
 * "修改成功" and closes the screen with an animation. On failure it hides loading and hands the
 * exception to the activity's showError.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.add.UpdateSpecialtyActivity;

public final class UpdateSpecialtyCallback extends HttpObserver {
    public final UpdateSpecialtyActivity activity;

    public UpdateSpecialtyCallback(UpdateSpecialtyActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("修改成功");
        activity.exitWithAnimation();
    }

    @Override
    public void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showError(e);
    }
}
