/*
 * HTTP callback for a JointRoomActivity that loads rooms into its room list. A failure is logged
 * with the activity's tag and shown as a toast. On success, rooms are filtered against the room
 * the activity is showing: status 1, 5 or 6 and the room itself are skipped. The remaining rooms
 * are kept or preselected according to whether they share the current room's joint sn. The list is
 * then redrawn and the confirm button is updated.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.JointRoom;
import com.garvono.shop.share.bean.room.RpRoomListData;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.room.detail.JointRoomActivity;

import java.util.List;

public final class RoomStatusCallback2 extends HttpObserver {
    public final JointRoomActivity activity;

    public RoomStatusCallback2(JointRoomActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException e) {
        Logger2.log(Log.INFO, activity.tag, "获取房间状态列表数据失败：" + e.getLocalizedMessage());
        ToastUtils.showToast(e.getMessage());
    }

    @Override
    public void onSuccess2(Object o) {
        RpRoomListData data = (RpRoomListData) o;
        List<RpRoomStatus> listVoList = data.getList();
        RoomListAdapter roomAdapter = activity.adapter;
        // Without an adapter nothing happens, not even the confirm-button update.
        if(roomAdapter != null) {
            RpRoomStatus currentRoom = activity.roomData;
            if(listVoList != null) {
                JointRoom roomJoint = currentRoom.getRoomJoint();
                for (RpRoomStatus rpRoomStatus : listVoList) {
                    int roomStatus = rpRoomStatus.getRoomStatus();
                    if (roomStatus != 1 && roomStatus != 5 && roomStatus != 6 && rpRoomStatus.getRoomId() != currentRoom.getRoomId()) {
                        // If the current room is joined, rooms with the same sn are added
                        // preselected, rooms with another sn are skipped, and unjoined rooms are
                        // added unselected. If the current room is not joined, only unjoined rooms
                        // are added.
                        if (roomJoint != null) {
                            String sn = roomJoint.getSn();
                            if (rpRoomStatus.getRoomJoint() != null && rpRoomStatus.getRoomJoint().getSn().equals(sn)) {
                                rpRoomStatus.setSelect(true);
                                // Rooms are appended to whatever the adapter already holds.
                                roomAdapter.rooms.add(rpRoomStatus);
                                continue;
                            }
                            if (rpRoomStatus.getRoomJoint() != null && !rpRoomStatus.getRoomJoint().getSn().equals(sn)) {
                                continue;
                            }
                        } else if (rpRoomStatus.getRoomJoint() != null) {
                            continue;
                        }
                        roomAdapter.rooms.add(rpRoomStatus);
                    }
                }
                roomAdapter.notifyDataSetChanged();
            }
            // Runs even when the response list is null.
            activity.updateConfirmButton();
        }
    }
}
