/*
 * Turns a tap on a booking row's right button into exactly one BookRoomListener call, chosen from
 * the status captured when the listener was built for the row.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.StatusBookRoom;

/**
 * Right button of a booking row (BookRoomAdapter), the row form of ClickListener case 14: an
 * arrived booking goes on to order in a room, a waiting one is cancelled. The adapter's item
 * callback must be a BookRoomListener, or the click does nothing.
 */
public final class BookRoomConfirmClickListener implements View.OnClickListener {

    public final BookRoomAdapter adapter;
    public final StatusBookRoom status;
    public final BookRoomInfo info;
    public final int position;

    public BookRoomConfirmClickListener(BookRoomAdapter adapter, StatusBookRoom status, BookRoomInfo info,
                                        int position) {
        this.adapter = adapter;
        this.status = status;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback type is checked at click time, so a callback set on the adapter after
        // binding still receives the tap.
        if (!(adapter.itemCallback instanceof BookRoomListener)) {
            return;
        }
        BookRoomListener listener = (BookRoomListener) adapter.itemCallback;
        // ARRIVED calls onRoomRemoved and WAIT calls onRoomUpdated. A null status or any other
        // value matches neither branch, and the tap does nothing.
        if (StatusBookRoom.ARRIVED.equals(status)) {
            listener.onRoomRemoved(info);
        } else if (StatusBookRoom.WAIT.equals(status)) {
            listener.onRoomUpdated(info);
        }
    }
}
