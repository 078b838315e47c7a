/*
 * A room status screen's contract: the presenter sets the title and remark, calls the empty,
 * resting or cleaning panel methods, and passes the booking list.
 */
package unnamed;

import com.garvono.shop.share.bean.room.BookRoomInfo;

import java.util.List;

/**
 * View of an idle, resting or cleaning room: its title, remark, status panels and bookings.
 */
public interface RoomStatusView extends BaseView {
    void setTitle(String title);

    void setRemark(String remark);

    void showEmpty();

    void showUserRest();

    void showCleaning();

    void showRoomList(List<BookRoomInfo> data);
}
