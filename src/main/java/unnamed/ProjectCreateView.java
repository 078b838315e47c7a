/*
 * Callbacks the room screen receives from its presenter and its row views. Room data arrives
 * through setRefreshing, setUsers and updateRoomStatus. Each service row's menus and tech change
 * receive that row's RoomServiceList. The time dialogs receive an AddTimeInfo, and the restore
 * dialog also gets its service row. The no-argument methods start flows that concern the room as a
 * whole.
 */
package unnamed;

import com.garvono.shop.share.bean.room.AddTimeInfo;
import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;

import java.util.List;

/**
 * View of an occupied room (RoomDetailActivity): what its presenter shows and what the rows,
 * service views and the joint-room popup ask of it.
 */
public interface ProjectCreateView extends BaseView {
    void setRefreshing(boolean refreshing);

    void setUsers(List<RoomUserInfo> users);

    void updateRoomStatus(RpRoomStatus roomData);

    void showServiceMenu(RoomServiceList serviceList);

    void showComboMenu(RoomServiceList serviceItem);

    void showAddTimeMenu(RoomServiceList serviceList);

    void showUpdateGoodsMenu(RoomServiceList serviceList);

    void showStartTimeMenu(RoomServiceList serviceList);

    void showEndTimeMenu(RoomServiceList serviceList);

    void onChangeTech(RoomServiceList serviceList);

    /**
     * onAddOrder and reprintGoodsReceipt act for one guest, passed as a RoomUserInfo.
     */
    void onAddOrder(RoomUserInfo userInfo);

    void reprintGoodsReceipt(RoomUserInfo roomUserInfo);

    void placeOrder();

    void checkout();

    void openBookRoomList();

    void showJointRoomDialog();

    void openJointRoom();

    void openExchangeRoom();

    void openConsumptionList();

    void showRoomDetail(long roomId);

    void showRemainingTime(AddTimeInfo addTimeInfo);

    void showCancelAddTimeDialog(AddTimeInfo addTimeInfo);

    void showRestoreTimeDialog(AddTimeInfo addTimeInfo, RoomServiceList serviceList);
}
