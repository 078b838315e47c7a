/*
 * Casts the activity's presenter to RoomStatusPresenter2 on every click, so the activity must hold
 * that presenter type. The dialog and the button index are ignored, and null is passed as the
 * second argument of updateStatus.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.room.RoomStatusActivity;

/**
 * Confirms "清洁房间": asks the presenter to set the room to status 5 (cleaning).
 */
public final class CleaningDialogListener implements DialogInterface.OnClickListener {
    public final RoomStatusActivity activity;

    public CleaningDialogListener(RoomStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((RoomStatusPresenter2) activity.presenter).updateStatus(5, null);
    }
}
