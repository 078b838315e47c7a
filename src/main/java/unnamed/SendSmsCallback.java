/*
 * Reports the send on the SMS edit screen, and both outcomes end the loading state. Success opens
 * the mass-send record list with index 0 and closes the editor.
 */
package unnamed;

import android.content.Intent;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.pool.MassSendRecordActivity;
import com.garvono.shop.share.customer.sms.SmsEditActivity;

/**
 * Result of an SMS sent to one customer from SmsEditActivity: on success the SMS records open.
 */
public final class SendSmsCallback extends HttpObserver {
    public final SmsEditActivity activity;

    public SendSmsCallback(SmsEditActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("发送成功");
        Intent intent = new Intent(activity, MassSendRecordActivity.class);
        intent.putExtra("index", 0);
        AppUtils.startActivityAnimated(activity, intent);
        // Finishing after the record screen has started means back does not return to the editor.
        activity.finish();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        // Failure only shows the server's message, and the screen stays open.
        activity.showToast(e.getMessage());
    }
}
