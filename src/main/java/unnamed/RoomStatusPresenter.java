/*
 * Presents the room list. onStart reads roomStatus from the intent and calls loadStatuses. That
 * method turns on the refresh indicator and requests the room status list through HttpEngine, with
 * RoomListCallback as the handler. filterRooms applies the optional status and category filters to
 * rooms and pushes the result to the view.
 */
package unnamed;

import android.content.Context;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.tech.CategoryInfo;
import com.garvono.shop.share.bean.tech.StatusInfo;

import java.util.ArrayList;
import java.util.List;

public final class RoomStatusPresenter extends BasePresenter4<RoomListView, Object> {

    public int roomStatus;
    /**
     * Guards against overlapping requests: loadStatuses sets it and never clears it itself.
     */
    public boolean loading = false;

    public List<RpRoomStatus> rooms;
    public StatusInfo statusFilter;
    public CategoryInfo categoryFilter;
    public ConfirmDialog listener;

    public RoomStatusPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        roomStatus = getIntent().getIntExtra("roomStatus", 0);
        loadStatuses();
    }

    public final void filterRooms() {
        // When there are no rooms, or neither filter is set, the unfiltered list, which may be
        // null, goes to the view.
        if (rooms != null && (statusFilter != null || categoryFilter != null)) {
            List<RpRoomStatus> filterResult = new ArrayList<>();
            for (RpRoomStatus room : rooms) {
                // Status 8 is handled apart from the others: it keeps rooms with at least one
                // reservation, further narrowed by category unless the category is absent or -1.
                if (statusFilter != null && statusFilter.getStatus() == 8) {
                    List<BookRoomInfo> bookRoomList = room.getReserveRooms();
                    if (bookRoomList != null && 0 != bookRoomList.size()) {
                        // 如果包房分类有值，按分类过滤
                        if (categoryFilter == null || categoryFilter.getCategoryId() == -1 || categoryFilter.getCategoryId() == room.getCategoryId()) {
                            filterResult.add(room);
                        }
                    }
                } else {
                    // With both filters set, -1 means "any" on either side: a room passes when
                    // each filter is -1 or equals the room's value. For example, status -1 and
                    // category 5 keep every room in category 5.
                    if (statusFilter != null && categoryFilter != null) {
                        if (statusFilter.getStatus() == room.getRoomStatus()
                                && categoryFilter.getCategoryId() == room.getCategoryId()) {
                            filterResult.add(room);
                        } else if (statusFilter.getStatus() == -1 && categoryFilter.getCategoryId() == room.getCategoryId()) {
                            filterResult.add(room);
                        } else if (categoryFilter.getCategoryId() == -1 && statusFilter.getStatus() == room.getRoomStatus()) {
                            filterResult.add(room);
                        } else if (statusFilter.getStatus() == -1 && categoryFilter.getCategoryId() == -1) {
                            filterResult.add(room);
                        }
                    } else if (categoryFilter == null &&
                            (statusFilter.getStatus() == -1 || statusFilter.getStatus() == room.getRoomStatus())) {//只获取该状态的信息
                        filterResult.add(room);
                    } else if (statusFilter == null &&
                            (categoryFilter.getCategoryId() == -1 || categoryFilter.getCategoryId() == room.getCategoryId())) {//只获取该分类的信息
                        filterResult.add(room);
                    }
                }
            }
            view.showRoomList(filterResult);
        } else {
            view.showRoomList(rooms);
        }
    }

    public final void loadStatuses() {
        if (loading) {
            return;
        }
        loading = true;
        view.setRefreshing(true);
        String needScreen = null;

        // Only roomStatus 3 sends needScreen "Y"; any other status sends null.
        if (roomStatus == 3) {
            needScreen = "Y";
        }
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopApi.class).getRoomStatusList(needScreen);
        HttpEngine.getInstance().request(httpRequest, new RoomListCallback(this));
    }
}
