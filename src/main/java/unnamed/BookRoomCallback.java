/*
 * Handles the result of a room booking request for PendingRoomActivity. Both paths first dismiss
 * the loading indicator. Failure passes the exception to showError; success shows a completion
 * toast and then calls setLoading(true) on the activity.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.book.PendingRoomActivity;

/**
 * 预定房间回调
 */
public final class BookRoomCallback extends HttpObserver {
    public final PendingRoomActivity activity;

    public BookRoomCallback(PendingRoomActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public void onFailure(ServerException exception) {
        activity.dismissLoading();
        activity.showError(exception);
    }

    @Override
    public void onSuccess2(Object o) {
        PendingRoomActivity activity = this.activity;
        activity.dismissLoading();
        ToastUtils.showToast("订房已完成");
        activity.setLoading(true);
    }
}
