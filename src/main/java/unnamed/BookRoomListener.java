/*
 * Callback contract for room booking views, adding events for a booked, updated, removed or
 * selected room and for a loaded reserve bill.
 */
package unnamed;

import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.ReserveBillVO;

public interface BookRoomListener extends ActivityListView2<BookRoomInfo> {

    void onRoomBooked(BookRoomInfo bookRoomInfo);

    void onReserveBillLoaded(ReserveBillVO reserveBillVO);

    void onRoomUpdated(BookRoomInfo bookRoomInfo);

    void onRoomRemoved(BookRoomInfo bookRoomInfo);

    void onRoomSelected(BookRoomInfo bookRoomInfo);
}
