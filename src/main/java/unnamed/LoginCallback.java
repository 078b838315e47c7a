/*
 * Handles the reply to the login screen's SMS code request: on success it starts the activity's
 * countdown, confirms with a toast and moves focus to the code field; on failure the server error
 * goes to the activity.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.login.LoginActivity;

/**
 * The answer to the login screen's SMS code request: the 60 s countdown starts and the code field
 * takes the focus; a failure is shown and the button stays usable.
 */
public final class LoginCallback extends HttpObserver {
    public final LoginActivity activity;

    public LoginCallback(LoginActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object data) {
        // The timer is created on the first success and reused by later requests.
        if (activity.smsTimer == null) {
            activity.smsTimer = activity.new SmsCountDownTimer();
        }
        activity.smsTimer.start();
        ToastUtils.showToast("发送成功");
        activity.smsCodeInput.requestFocus();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.onRequestError(e);
    }
}
