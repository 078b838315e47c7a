/*
 * Handles the reply to a clear-data request started by ClearDataControlActivity. Both outcomes
 * first dismiss the activity's loading indicator. Success then shows a success dialog, and failure
 * hands the exception to the activity's error display.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.mine.control.ClearDataControlActivity;

public final class ClearDataCallback extends HttpCallback {
    public final ClearDataControlActivity activity;

    public ClearDataCallback(ClearDataControlActivity activity2) {
        super(0);
        this.activity = activity2;
    }

    @Override
    public final void onSuccess2(Object response) {
        ClearDataControlActivity clearDataControlActivity = this.activity;
        clearDataControlActivity.dismissLoading();
        // The dialog is built and configured only on the first success and kept in the activity's
        // clearTask field, so later successes reuse the same instance.
        if (clearDataControlActivity.clearTask == null) {
            clearDataControlActivity.clearTask = new OperateSuccessDialog(clearDataControlActivity);
            clearDataControlActivity.clearTask.contentText.setText("清除数据成功");
            clearDataControlActivity.clearTask.successIcon.setImageResource(R.mipmap.icon_success);
        }
        clearDataControlActivity.clearTask.show();
    }

    @Override
    public final void onFailure(ServerException e) {
        ClearDataControlActivity clearDataControlActivity = this.activity;
        clearDataControlActivity.dismissLoading();
        clearDataControlActivity.showError(e);
    }
}
