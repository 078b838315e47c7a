/*
 * Dialog click handler that, for any button, asks the activity's presenter to update the status to
 * 2 with a null second argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.room.RoomStatusActivity;

public final class RoomStatusDialogListener implements DialogInterface.OnClickListener {
	public final RoomStatusActivity activity;

	public RoomStatusDialogListener(RoomStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		RoomStatusActivity activity = this.activity;
		int i = RoomStatusActivity.defaultCode;
		RoomStatusPresenter2 presenter = (RoomStatusPresenter2) activity.presenter;
		presenter.updateStatus(2, null);
	}
}
