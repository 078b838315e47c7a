/*
 * The room grid presenter calls this contract to fill the category and status filters, show the
 * room list, and turn the refresh indicator on or off.
 */
package unnamed;

import com.garvono.shop.share.bean.tech.CategoryInfo;
import com.garvono.shop.share.bean.tech.StatusInfo;

import java.util.List;

/**
 * View of the room grid: the filter lists, the (filtered) rooms and the refresh state.
 */
public interface RoomListView extends BaseView {
    void setCategoryList(List<CategoryInfo> categoryInfos);

    void setStatusList(List<StatusInfo> statusInfos);

    void showRoomList(List list);

    void setRefreshing(boolean refreshing);
}
