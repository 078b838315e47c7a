/*
 * Presenter for one room's status. roomStatus must be set before use, since each request is
 * skipped while it is null. onStart loads the room's reservation list, onDestroy requests the
 * room's status detail, each with its own callback class, and updateStatus sends a new status with
 * a remark and reacts to the room status returned. All requests go through the shared HttpEngine.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.room.RqUpdateRoomStatus;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

import java.util.HashMap;

public final class RoomStatusPresenter2 extends BasePresenter4<RoomStatusView, Object> {
    public RpRoomStatus roomStatus;

    public RoomStatusPresenter2(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        if (this.roomStatus != null) {
            // Loading is shown here and hidden by the callback when the response arrives.
            this.view.showLoading();
            HashMap params = new HashMap<>();
            // The map becomes the request body through createBody and holds only the room id.
            params.put("roomId", this.roomStatus.getRoomId());
            HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getReserveRoomList(HttpParamUtil.createBody(params));
            HttpEngine.getInstance().request(request, new TechListCallback(this));
        }
    }

    @Override
    public final void onDestroy() {
        if (this.roomStatus != null) {
            HttpRequest roomStatusDetail = HttpEngine.getInstance().getService(ShopApi.class).getRoomStatusDetail(this.roomStatus.getRoomId());
            HttpEngine.getInstance().request(roomStatusDetail, new RoomStatusCallback3(this));
        }
    }

    public final void updateStatus(final int newStatus, String str) {
        if (this.roomStatus == null) {
            return;
        }
        // Loading is shown here; both branches of the observer below hide it.
        this.view.showLoading();
        RqUpdateRoomStatus rqUpdateRoomStatus = new RqUpdateRoomStatus();
        rqUpdateRoomStatus.setRoomId(this.roomStatus.getRoomId());
        rqUpdateRoomStatus.setRemark(str);
        rqUpdateRoomStatus.setRoomStatus(newStatus);
        HttpRequest updateRoomStatus = HttpEngine.getInstance().getService(ShopApi.class).updateRoomStatus(rqUpdateRoomStatus);
        HttpEngine.getInstance().request(updateRoomStatus, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException serverException) {
                // Hides loading, logs the server message under the presenter's tag and shows the
                // same message as a toast.
                RoomStatusPresenter2.this.view.hideLoading();
                Logger2.log(Log.INFO, RoomStatusPresenter2.this.tag, serverException.getMessage());
                RoomStatusPresenter2.this.view.showToast(serverException.getMessage());
            }

            @Override
            public final void onSuccess(Object o) {
                RpRoomStatus status = (RpRoomStatus) o;
                RoomStatusPresenter2.this.view.hideLoading();
                // The returned status replaces the stored one.
                RoomStatusPresenter2.this.roomStatus = status;
                // Status 2 opens the room detail screen with the returned status and no transition
                // animation; any other status shows a success toast.
                if (newStatus == 2) {
                    RoomDetailActivity.start(RoomStatusPresenter2.this.getContext(), status);
                    if (RoomStatusPresenter2.this.getContext() instanceof Activity) {
                        ((Activity) RoomStatusPresenter2.this.getContext()).overridePendingTransition(0, 0);
                    }
                } else {
                    RoomStatusPresenter2.this.view.showToast("更改成功");
                }
                // The current page closes in both cases; the following transition override turns
                // off the closing animation.
                RoomStatusPresenter2.this.view.finishPage();
                if (RoomStatusPresenter2.this.getContext() instanceof Activity) {
                    ((Activity) RoomStatusPresenter2.this.getContext()).overridePendingTransition(0, 0);
                }
            }
        });
    }
}
