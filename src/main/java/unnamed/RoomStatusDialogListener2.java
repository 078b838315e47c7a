/*
 * Dialog button handler that asks the server to set the current room of an OpenRoomActivity to
 * status 1 with a null remark, and passes the response to UpdateRoomStatusCallback.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.room.RqUpdateRoomStatus;
import com.garvono.shop.share.room.OpenRoomActivity;

public final class RoomStatusDialogListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button index triggers the request; if no room status is loaded, the click does
        // nothing.
        if (this.activity.roomStatus != null) {
            this.activity.showLoading();
            RqUpdateRoomStatus req = new RqUpdateRoomStatus();
            req.setRoomId(this.activity.roomStatus.getRoomId());
            req.setRemark(null);
            req.setRoomStatus(1);
            ShopApi api = HttpEngine.getInstance().getService(ShopApi.class);
            HttpRequest request = api.updateRoomStatus(req);
            HttpEngine.getInstance().request(request, new UpdateRoomStatusCallback(this.activity));
        }

    }

    public RoomStatusDialogListener2(OpenRoomActivity activity) {
        this.activity = activity;
    }

    public final OpenRoomActivity activity;
}
