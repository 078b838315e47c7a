/*
 * Handles the reply to saving an employee's service projects. On failure the picker stays open,
 * its loading state is hidden and the exception goes to showError.
 */
package unnamed;

import android.app.Activity;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.add.UpdateServiceProjectActivity;

/**
 * Result of saving an employee's service projects: the picker closes on success.
 */
public final class UpdateServiceProjectCallback extends HttpObserver {
    public final UpdateServiceProjectActivity activity;

    public UpdateServiceProjectCallback(UpdateServiceProjectActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.hideLoading();
        activity.showError(e);
    }

    @Override
    public final void onSuccess2(Object data) {
        activity.hideLoading();
        ToastUtils.showToast("修改成功");
        // RESULT_OK is set before exitWithAnimation, so the result is already in place when the
        // page closes.
        activity.setResult(Activity.RESULT_OK);
        activity.exitWithAnimation();
    }
}
