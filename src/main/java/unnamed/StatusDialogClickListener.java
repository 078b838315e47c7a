/*
 * Dialog click listener that, whichever button is pressed, asks the room-status activity's
 * presenter to update the status with 1 and a null second argument.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.room.RoomStatusActivity;

public final class StatusDialogClickListener implements DialogInterface.OnClickListener {
   public final RoomStatusActivity activity;

   public StatusDialogClickListener(RoomStatusActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      int code = RoomStatusActivity.defaultCode;
      ((RoomStatusPresenter2) this.activity.presenter).updateStatus(1, null);
   }
}
