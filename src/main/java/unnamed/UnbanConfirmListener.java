/*
 * A dialog confirm handler that sends a room-status update setting the room to status 1 and
 * reports the outcome on the DisableRoomActivity. The loading indicator shown before the request
 * is dismissed on both the success and the failure path. Without roomStatus the click does
 * nothing, because there is no room id to send.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.RqUpdateRoomStatus;
import com.garvono.shop.share.room.DisableRoomActivity;

/**
 * Confirms 解除禁用: the room becomes free (status 1) and its page closes.
 */
public final class UnbanConfirmListener implements DialogInterface.OnClickListener {
    public final DisableRoomActivity activity;

    public UnbanConfirmListener(DisableRoomActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (activity.roomStatus == null) {
            return;
        }
        activity.showLoading();
        RqUpdateRoomStatus request = new RqUpdateRoomStatus();
        request.setRoomId(activity.roomStatus.getRoomId());
        request.setRoomStatus(1);
        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class).updateRoomStatus(request);
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public void onSuccess2(Object data) {
                activity.dismissLoading();
                ToastUtils.showToast("解除成功");
                // Success closes the page; failure leaves it open and passes the ServerException
                // to showError.
                activity.exitWithAnimation();
            }

            @Override
            public void onFailure(ServerException e) {
                activity.dismissLoading();
                activity.showError(e);
            }
        });
    }
}
