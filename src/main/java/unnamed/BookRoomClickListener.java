/*
 * Click handler for a booked-room detail screen that routes a tap by booking status: ARRIVED calls
 * onRoomBooked when isCheckIn is set and onRoomUpdated otherwise, WAIT calls onRoomSelected, and
 * any other status does nothing. Each call passes the activity's roomInfo as read at click time.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.room.StatusBookRoom;
import com.garvono.shop.share.room.book.BookRoomDetailActivity;

public final class BookRoomClickListener implements View.OnClickListener {
    public final BookRoomDetailActivity activity;
    public final boolean isCheckIn;
    public final StatusBookRoom room;

    public BookRoomClickListener(BookRoomDetailActivity activity, StatusBookRoom bookRoom, boolean isCheckIn) {
        this.activity = activity;
        this.room = bookRoom;
        this.isCheckIn = isCheckIn;
    }

    @Override
    public void onClick(View view) {
        int n = BookRoomDetailActivity.DEFAULT_CODE;
        // equals is called on the constant, so a null room falls through both branches without
        // throwing.
        if (StatusBookRoom.ARRIVED.equals(room)) {
            if (isCheckIn) {
                activity.onRoomBooked(activity.roomInfo);
            } else {
                activity.onRoomUpdated(activity.roomInfo);
            }
        } else if (StatusBookRoom.WAIT.equals(room)) {
            activity.onRoomSelected(activity.roomInfo);
        }
    }
}
