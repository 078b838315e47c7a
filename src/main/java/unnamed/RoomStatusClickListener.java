/*
 * Forwards a tap on a room status item to the owning adapter's itemCallback, with the position and
 * status captured when the listener was built.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.room.RpRoomStatus;

/**
 * 房间状态单击事件
 */
public final class RoomStatusClickListener implements View.OnClickListener {
    public final RoomStatusAdapter owner;
    public final RpRoomStatus status;
    public final int position;

    public RoomStatusClickListener(RoomStatusAdapter o, int pos, RpRoomStatus status) {
        owner = o;
        position = pos;
        this.status = status;
    }

    @Override
    public void onClick(View v) {
        // With no callback set, the tap is ignored.
        if (owner.itemCallback == null) return;
        owner.itemCallback.onItemSelected(position, status);
    }
}
