/*
 * Handles the reply to a send-code request for MemberPayPasswordDialog: failure is logged and
 * toasted, while success starts the dialog's countdown, confirms with a toast and focuses the code
 * input.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class SendCodeCallback extends HttpObserver {
    public final MemberPayPasswordDialog dialog;

    public SendCodeCallback(MemberPayPasswordDialog dialog) {
        super(0);
        this.dialog = dialog;
    }

    @Override
    public final void onFailure(ServerException e) {
        LogUtils.log(Log.INFO, "MemberPayInputPwdDialog", e.getLocalizedMessage());
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess(Object obj) {
        MemberPayPasswordDialog dialog = this.dialog;
        // The timer is created once and reused, so each later success restarts the same timer.
        if (dialog.smsTimer == null) {
            dialog.smsTimer = dialog.new SmsCountDownTimer();
        }
        dialog.smsTimer.start();
        ToastUtils.showToast("发送成功");
        dialog.smsInput.requestFocus();
    }
}
