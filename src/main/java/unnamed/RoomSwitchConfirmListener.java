/*
 * On the dialog's confirm, builds a room change request from the bill ids in the presenter's
 * intent, the current room id and the tapped room's id, then sends it with loading shown. The
 * subscription goes to the presenter's disposables. Success hides loading, returns the new room
 * and finishes the page; failure hides loading and shows the server message.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.room.RqExchangeRoom;

/**
 * Confirms moving the picked bills (intent extra "billIds") from room roomId to the tapped room.
 * On success the new room goes back to the caller as "roomData" with result code 9898.
 */
public final class RoomSwitchConfirmListener implements DialogInterface.OnClickListener {
    public final RoomStatusPresenter presenter;
    public final RpRoomStatus status;
    public final long roomId;

    public RoomSwitchConfirmListener(RoomStatusPresenter presenter, RpRoomStatus status, long roomId) {
        this.presenter = presenter;
        this.status = status;
        this.roomId = roomId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        RqExchangeRoom request = new RqExchangeRoom();
        // A missing "billIds" extra gives null here, and the request is sent with it as it is.
        request.setBillIds(presenter.getIntent().getStringArrayListExtra("billIds"));
        request.setRoomId(roomId);
        request.setNewRoomId(status.getRoomId());
        presenter.view.showLoading();
        HttpRequest call = HttpEngine.getInstance().getService(ShopApi.class).updateRoomChange(request);
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public final void onSubscribeDirect(Disposable d) {
                presenter.addDisposable(d);
            }

            @Override
            public final void onSuccess2(Object data) {
                presenter.view.hideLoading();
                // The presenter's context must be an Activity, since it is cast to set the result.
                Activity activity = (Activity) presenter.getContext();
                Intent intent = new Intent();
                intent.putExtra("roomData", status);
                // The result is set before the page finishes, so the caller receives it.
                activity.setResult(9898, intent);
                presenter.view.finishPage();
            }

            @Override
            public final void onFailure(ServerException e) {
                presenter.view.hideLoading();
                presenter.view.showToast(e.getMessage());
            }
        });
    }
}
