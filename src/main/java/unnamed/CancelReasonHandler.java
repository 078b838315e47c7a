/*
 * Runs when the booking's cancel-reason dialog is confirmed. It reads the chosen reason type and
 * the typed text from the activity's cancelDialog and sends the cancel request for the booking's
 * id with that reason. CancelBookObserver, with its default text, then handles the answer.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.room.book.BookRoomDetailActivity;

/**
 * "确认取消" in the cancel-reason dialog of a booking's detail: cancels it with the chosen or typed
 * reason.
 */
public final class CancelReasonHandler implements DialogInterface.OnCancelListener {
    public final BookRoomDetailActivity activity;
    public final BookRoomInfo room;

    public CancelReasonHandler(BookRoomDetailActivity activity, BookRoomInfo room) {
        this.activity = activity;
        this.room = room;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Stays null when neither preset is chosen and nothing was typed, so the request is sent
        // with no reason.
        String reason = null;
        int reasonType = activity.cancelDialog.reasonType;
        String input = activity.cancelDialog.reasonInput.getText().toString();
        // A preset wins over typed text: reason type 1 with input "abc" still sends 客户爽约.
        if (reasonType == 1) {
            reason = "客户爽约";
        } else if (reasonType == 2) {
            reason = "行程变更";
        } else if (!TextUtils.isEmpty(input)) {
            reason = input;
        }
        // Loading starts before the request; CancelBookObserver dismisses it in both outcomes.
        activity.showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).cancelReserveRoom(room.getId(), reason);
        HttpEngine.getInstance().request(request, new CancelBookObserver(activity));
    }
}
