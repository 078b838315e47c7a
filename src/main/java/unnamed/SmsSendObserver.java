/*
 * HTTP observer for the send request. Both outcomes dismiss the loading indicator first. Success
 * then shows a toast, notifies the user session of a change, opens the records screen with index 0
 * and finishes the sending activity. Failure shows the server message.
 */
package unnamed;

import android.content.Intent;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.customer.pool.MassSendRecordActivity;
import com.garvono.shop.share.customer.user.SelectedUserActivity;

/**
 * Result of a mass SMS sent from SelectedUserActivity: on success the pick starts over and the SMS
 * records open.
 */
public final class SmsSendObserver extends HttpObserver {
    public final SelectedUserActivity activity;

    public SmsSendObserver(SelectedUserActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        activity.dismissLoading();
        ToastUtils.showToast("发送成功");
        UserSession.getInstance().notifyChanged();
        Intent intent = new Intent(activity, MassSendRecordActivity.class);
        intent.putExtra("index", 0);
        AppUtils.startActivityAnimated(activity, intent);
        // Finishing after starting the records screen takes the selection screen off the back
        // stack, so Back does not return to it.
        activity.finish();
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.dismissLoading();
        activity.showToast(e.getMessage());
    }
}
