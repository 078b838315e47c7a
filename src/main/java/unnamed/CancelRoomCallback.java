/*
 * Handles the result of a room-cancel request for the pending-room screen. Both outcomes first
 * dismiss the loading indicator. A failure is then logged and its message toasted, while success
 * toasts a confirmation and calls setLoading(true) on the screen.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.book.PendingRoomActivity;

public final class CancelRoomCallback extends HttpObserver {
    public final PendingRoomActivity activity;
    @Override
    public final void onFailure(ServerException error) {
        final PendingRoomActivity activity = this.activity;
        activity.dismissLoading();
        Logger2.log(Log.ERROR, activity.tag, error.getLocalizedMessage());
        ToastUtils.showToast(error.getMessage());
    }

    @Override
    public final void onSuccess2(Object unused) {
        final PendingRoomActivity activity = this.activity;
        activity.dismissLoading();
        ToastUtils.showToast("取消成功");
        activity.setLoading(true);
    }

    public CancelRoomCallback(final PendingRoomActivity activity) {
        super(0);
        this.activity = activity;
    }



}
