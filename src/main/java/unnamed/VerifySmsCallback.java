/*
 * Reply to the SMS code request on the add-employee screen: success starts the countdown and
 * focuses the code field, and failure goes to the activity's error display.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.employee.add.AddEmployeeActivity;

/**
 * Result of asking for an SMS code on AddEmployeeActivity: success starts the 60 s countdown.
 */
public final class VerifySmsCallback extends HttpObserver {
    public final AddEmployeeActivity activity;

    public VerifySmsCallback(AddEmployeeActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        (activity.smsTimer = activity.new SmsCountdownTimer()).start();
        ToastUtils.showToast("发送成功");
        // Focus moves to the code field so the received code can be typed straight away.
        activity.smsEdit.requestFocus();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.showError(e);
    }
}
