package unnamed;

import com.garvono.shop.share.room.RoomStatusActivity;

/**
 * Confirms "禁用": sets the room to status 6 with the reason typed into the activity's dialog.
 */
public final class OptionsDialogListener implements ItemSelectListener<String> {
    public final RoomStatusActivity activity;

    public OptionsDialogListener(RoomStatusActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemSelected(int position, String reason) {
        ((RoomStatusPresenter2) activity.presenter).updateStatus(6, reason);
    }
}
