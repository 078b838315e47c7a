/*
 * Ends the password-update request for UpdatePwdActivity. Both outcomes dismiss loading first.
 * Success shows a confirmation toast through ToastUtils and exits with animation; failure hands
 * the exception to showError.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.add.UpdatePwdActivity;

final public class UpdatePwdCallback extends HttpObserver<Object> {
    public final UpdatePwdActivity activity;

    public UpdatePwdCallback(UpdatePwdActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object data) {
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
