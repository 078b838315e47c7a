/*
 * Runs when a cancel dialog is dismissed, and the type field picks one of three actions. Types 0
 * and 1 cancel a room reservation from MyBookRoomFragment or PendingRoomActivity, building the
 * reason from the dialog's reason type or its typed text. Any other type only re-runs a technician
 * change on WaitListActivity, and only for option code "2". host and item are cast to the types
 * each branch expects, so a wrong pairing fails with ClassCastException.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.sort.RuleOption;
import com.garvono.shop.share.room.book.PendingRoomActivity;
import com.garvono.shop.share.room.list.WaitListActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
  /**
   * 0 means the booking fragment, 1 means the pending-room screen, and any other value means the
   * wait list.
   */
  public final int type;
  public final Object host;
  public final Object item;

  @Override
  public final void onCancel(DialogInterface dialogInterface) {
    // Default reason, used when the reason type is neither 1 nor 2 and the input box is empty.
    String reason = "\u5176\u4ed6";
    switch (type) {
      case 0: {
        MyBookRoomFragment fragment = (MyBookRoomFragment) host;
        BookRoomInfo info = (BookRoomInfo) item;
        String input = fragment.cancelDialog.reasonInput.getText().toString();
        int reasonType = fragment.cancelDialog.reasonType;
        Long id = info.getId();
        fragment.showLoading();
        // Preset reason types 1 and 2 take priority over any typed text, which is used only for
        // other types.
        if (reasonType == 1) {
          reason = "\u5ba2\u6237\u723d\u7ea6";
        } else if (reasonType == 2) {
          reason = "\u884c\u7a0b\u53d8\u66f4";
        } else if (!TextUtils.isEmpty(input)) {
          reason = input;
        }
        // The reservation id and the chosen reason are sent, and CancelRequestCallback handles the
        // reply for the fragment.
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).cancelReserveRoom(id, reason);
        HttpEngine.getInstance().request(request, new CancelRequestCallback(fragment));
        return;
      }

      case 1: {
        PendingRoomActivity activity = (PendingRoomActivity) host;
        BookRoomInfo info = (BookRoomInfo) item;
        String input = activity.cancelDialog.reasonInput.getText().toString();
        int reasonType = activity.cancelDialog.reasonType;
        Long id = info.getId();
        activity.showLoading();
        if (reasonType == 1) {
          reason = "\u5ba2\u6237\u723d\u7ea6";
        } else if (reasonType == 2) {
          reason = "\u884c\u7a0b\u53d8\u66f4";
        } else if (!TextUtils.isEmpty(input)) {
          reason = input;
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).cancelReserveRoom(id, reason);
        // Same request as the fragment branch, but the reply goes to CancelRoomCallback for the
        // activity.
        HttpEngine.getInstance().request(request, new CancelRoomCallback(activity));
        return;
      }

      default: {
        WaitListActivity activity = (WaitListActivity) host;
        RuleOption ruleoption = (RuleOption) item;
        int i = WaitListActivity.DEFAULT_VALUE;
        // Only option code "2" acts; for any other option cancelling the dialog does nothing.
        if ("2".equals(ruleoption.getCode())) {
          activity.changeTech(activity.bellType, activity.groupInfo, activity.techSortInfo, false, false);
        }
        return;
      }
    }
  }

  public DialogCancelListener(int caseId, Object owner, Object payload) {
    type = caseId;
    host = owner;
    item = payload;
  }
}
