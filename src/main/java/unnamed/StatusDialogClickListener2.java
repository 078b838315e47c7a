/*
 * A dialog listener that, whichever button is pressed, casts the hosting RoomStatusActivity's
 * presenter to RoomStatusPresenter2 and calls updateStatus(4, null).
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.room.RoomStatusActivity;

public final class StatusDialogClickListener2 implements DialogInterface.OnClickListener {
    public final RoomStatusActivity activity;

    public StatusDialogClickListener2(RoomStatusActivity roomStatusActivity) {
        this.activity = roomStatusActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int code = RoomStatusActivity.defaultCode;
        ((RoomStatusPresenter2) this.activity.presenter).updateStatus(4, null);
    }
}
