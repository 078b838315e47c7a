/*
 * Click handler that shows the captured room user in the owner's room service view. The view is
 * read at click time, and if it is null the click does nothing.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.room.RoomUserInfo;

public final class RoomUserClickListener implements View.OnClickListener {
    public final ControllerHolder owner;
    public final RoomUserInfo roomUser;

    public RoomUserClickListener(ControllerHolder owner, RoomUserInfo roomUser) {
        this.owner = owner;
        this.roomUser = roomUser;
    }

    @Override
    public final void onClick(View v) {
        RoomServiceView service = owner.roomServiceView;
        if (service == null) {
            return;
        }

        service.showRoomUser(roomUser);
    }
}
