/*
 * Applies a room-list reply to the room status presenter. It clears the loading and refresh state,
 * stores the rooms, rebuilds the category and status filter lists with a leading "all" entry, and
 * then filters the rooms. On failure it clears the same state, then logs and shows the error.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.RpRoomListData;
import com.garvono.shop.share.bean.tech.CategoryInfo;
import com.garvono.shop.share.bean.tech.StatusInfo;

import java.util.List;

public final class RoomListCallback extends HttpObserver {
    public final RoomStatusPresenter presenter;

    public RoomListCallback(RoomStatusPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        RpRoomListData roomListData = (RpRoomListData) o;
        presenter.loading = false;
        presenter.view.setRefreshing(false);
        presenter.rooms = roomListData.getList();

        // Each list is handled only when the reply carries it, so an absent list is not passed to
        // the view.
        if (roomListData.getCategoryList() != null) {
            CategoryInfo categoryInfo = new CategoryInfo();
            categoryInfo.setCategoryName("全部类型");
            // Id -1 marks the added all-categories entry; a current filter with id -1 keeps that
            // entry selected.
            categoryInfo.setCategoryId(-1L);
            int total = 0;
            List<CategoryInfo> categoryInfos = roomListData.getCategoryList();
            for (CategoryInfo info : categoryInfos) {
                // The all entry's count is the sum of the category counts; for example, counts 3
                // and 5 give 8.
                total += info.getCount();
                info.setSelect(presenter.categoryFilter != null && presenter.categoryFilter.getCategoryId() == info.getCategoryId());
            }
            categoryInfo.setCount(total);
            // With no filter, the all entry is selected and, because every category was marked
            // unselected above, it is the only one selected.
            if (presenter.categoryFilter == null) {
                categoryInfo.setSelect(true);
            } else {
                categoryInfo.setSelect(presenter.categoryFilter.getCategoryId() == -1L);
            }
            // The entry is inserted at index 0 of the reply's own list, so the view receives it as
            // the first item.
            categoryInfos.add(0, categoryInfo);
            presenter.view.setCategoryList(categoryInfos);
        }

        if (roomListData.getStatusList() != null) {
            StatusInfo statusInfo = new StatusInfo();
            statusInfo.setName("全部状态");
            statusInfo.setStatus(-1);
            int total = 0;
            List<StatusInfo> statusInfos = roomListData.getStatusList();
            for (StatusInfo info : statusInfos) {
                total += info.getCount();
                info.setSelect(presenter.statusFilter != null && presenter.statusFilter.getStatus() == info.getStatus());
            }
            statusInfo.setCount(total);
            if (presenter.statusFilter == null) {
                statusInfo.setSelect(true);
            } else {
                statusInfo.setSelect(presenter.statusFilter.getStatus() == -1);
            }
            statusInfos.add(0, statusInfo);
            presenter.view.setStatusList(statusInfos);
        }

        // Filtering runs after both lists are handled, whether or not either one was present.
        presenter.filterRooms();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.loading = false;
        presenter.view.setRefreshing(false);
        Logger2.log(Log.INFO, presenter.tag, "获取房间状态列表数据失败：" + e.getLocalizedMessage());
        presenter.view.showToast(e.getMessage());
    }
}
