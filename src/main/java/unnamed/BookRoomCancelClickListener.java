/*
 * Turns a tap on a booking row's left button into exactly one BookRoomListener call. The call is
 * picked from the status and the bill flag captured when the listener was built for the row.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.StatusBookRoom;

/**
 * Left button of a booking row (BookRoomAdapter), the row form of BookRoomClickListener: an
 * arrived booking with bills is completed, one without bills is cancelled, a waiting one is
 * edited. The adapter's item callback must be a BookRoomListener, or the click does nothing.
 */
public final class BookRoomCancelClickListener implements View.OnClickListener {

    public final BookRoomAdapter adapter;
    /**
     * These values are fixed at construction, so a booking whose status changes needs its row
     * bound again before a click sees the new state.
     */
    public final StatusBookRoom status;
    public final boolean hasBills;
    public final BookRoomInfo info;
    public final int position;

    public BookRoomCancelClickListener(BookRoomAdapter adapter, StatusBookRoom status, boolean hasBills,
                                       BookRoomInfo info, int position) {
        this.adapter = adapter;
        this.status = status;
        this.hasBills = hasBills;
        this.info = info;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The callback type is checked on every click rather than at construction, so a callback
        // set on the adapter later still takes effect.
        if (!(adapter.itemCallback instanceof BookRoomListener)) {
            return;
        }
        BookRoomListener listener = (BookRoomListener) adapter.itemCallback;
        // The constant is on the left of equals, so a null status matches neither branch; any
        // status other than ARRIVED or WAIT is also ignored.
        if (StatusBookRoom.ARRIVED.equals(status)) {
            if (hasBills) {
                listener.onRoomBooked(info);
            } else {
                listener.onRoomUpdated(info);
            }
        } else if (StatusBookRoom.WAIT.equals(status)) {
            listener.onRoomSelected(info);
        }
    }
}
