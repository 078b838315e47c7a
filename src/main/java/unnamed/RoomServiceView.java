/*
 * Display contract for a room service screen: a presenter drives its empty, loading and refreshing
 * states and pushes room users, the service list and technician details to it.
 */
package unnamed;

import com.garvono.shop.share.bean.room.RoomServiceList;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.tech.TechListInfo;

import java.util.List;

public abstract interface RoomServiceView extends BaseView
{

    public abstract void showEndTimePicker();

    public abstract void setEmptyState(boolean empty);

    public abstract void setLoadingState(boolean loading);

    public abstract void setRefreshing(boolean refreshing);

    public abstract void showRoomUsers(List<RoomUserInfo> users);

    public abstract void showRoomUser(RoomUserInfo user);

    public abstract void showServiceList(RoomServiceList serviceList);

    public abstract void showTechDetail(TechListInfo techInfo);

    public abstract void showTechInfo(TechListInfo techInfo);
}
