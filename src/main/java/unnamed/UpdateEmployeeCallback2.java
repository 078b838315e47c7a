/*
 * Completes the employee update request for UpdateEmployeeActivity. Either way the loading
 * indicator is dismissed first. A failure then goes to the activity's error display, while success
 * shows a modification-succeeded toast and calls exitWithAnimation.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;

public final class UpdateEmployeeCallback2 extends HttpObserver {

    public final UpdateEmployeeActivity activity;

    public UpdateEmployeeCallback2(UpdateEmployeeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException e) {
        this.activity.dismissLoading();
        this.activity.showError(e);
    }

    @Override
    public void onSuccess2(Object o) {
        this.activity.dismissLoading();
        ToastUtils.showToast("修改成功");
        this.activity.exitWithAnimation();
    }
}
