/*
 * Dialog click handler that sends one of two room requests for the presenter's current room,
 * chosen by the action type fixed at construction.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.bean.room.RqUpdateRoomStatus;

import java.util.HashMap;

import okhttp3.RequestBody;

public final class RoomStatusClickListener2 implements DialogInterface.OnClickListener {
	public final RoomDetailPresenter owner;
	public final int actionType;

	public RoomStatusClickListener2(RoomDetailPresenter owner, int actionType) {
		this.owner = owner;
		this.actionType = actionType;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		RoomDetailPresenter p = owner;
		// Action type 4 checks the room out with a form body holding roomId; any other value sets
		// the room status to 1 with no remark. The clicked button is ignored.
		if (actionType == 4) {
			// With no room status loaded, nothing is sent and the loading indicator is not shown.
			if (p.roomStatus != null) {
				((ProjectCreateView) p.view).showLoading();
				HashMap params = new HashMap<>();
				params.put("roomId", p.roomStatus.getRoomId());
				RequestBody body = HttpParamUtil.createBody(params);
				HttpRequest request = HttpEngine.getInstance()
						.getService(ShopApi.class)
						.operateCheckOut(body);
				HttpEngine.getInstance().request(request, new OperateCheckOutCallback(p));
			}
		} else {
			if (p.roomStatus != null) {
				((ProjectCreateView) p.view).showLoading();
				RqUpdateRoomStatus rqStatus = new RqUpdateRoomStatus();
				rqStatus.setRoomId(p.roomStatus.getRoomId());
				rqStatus.setRemark(null);
				rqStatus.setRoomStatus(1);
				HttpRequest request =
						HttpEngine.getInstance().getService(ShopApi.class).updateRoomStatus(rqStatus);
				HttpEngine.getInstance().request(request, new UpdateRoomStatusCallback(p));
			}
		}
	}
}
