/*
 * Handles the response to sending an SMS code from UpdateEmployeeActivity. Success starts the
 * countdown, shows a "sent" toast and focuses the code field; failure is passed to the activity's
 * showError.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.add.UpdateEmployeeActivity;

public final class UpdateEmployeeCallback4 extends HttpObserver {
    public final UpdateEmployeeActivity activity;

    public UpdateEmployeeCallback4(final UpdateEmployeeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(final Object o) {
        (this.activity.countDownTimer = this.activity.new SmsCountDownTimer()).start();
        ToastUtils.showToast("发送成功");
        this.activity.smsEdit.requestFocus();
    }

    @Override
    public final void onFailure(final ServerException ex) {
        this.activity.showError(ex);
    }
}
