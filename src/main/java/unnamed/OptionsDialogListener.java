package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.room.RoomStatusActivity;

/**
 * Confirms "禁用": sets the room to status 6 with the reason typed into the activity's dialog.
 */
public final class OptionsDialogListener implements DialogInterface.OnClickListener {
    public final RoomStatusActivity activity;

    public OptionsDialogListener(RoomStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ((RoomStatusPresenter2) activity.presenter).updateStatus(6, activity.optionsDialog.getReason());
    }
}
