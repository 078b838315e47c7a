/*
 * Finishes an employee update request for UpdateEmployeeActivity: both outcomes hide the loading
 * state; success shows a "modified successfully" toast and leaves the screen through
 * exitWithAnimation, while failure passes the ServerException to showError.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;

public final class UpdateEmployeeCallback extends HttpObserver {
    public final UpdateEmployeeActivity activity;

    public UpdateEmployeeCallback(UpdateEmployeeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onSuccess2(Object value) {
        UpdateEmployeeActivity activity = this.activity;
        activity.dismissLoading();
        ToastUtils.showToast("修改成功");
        activity.exitWithAnimation();
    }

    @Override
    public void onFailure(ServerException exception) {
        UpdateEmployeeActivity activity = this.activity;
        activity.dismissLoading();
        activity.showError(exception);
    }
}
