/*
 * Ends the join-rooms request. Both outcomes dismiss the loading indicator before anything else,
 * and the data returned on success is never read.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.detail.JointRoomActivity;

/**
 * Handles saving a joint of rooms. Success shows a toast and closes the screen, while failure shows the error
 * and stays.
 */
public final class JointRoomCallback extends HttpObserver {
    public final JointRoomActivity activity;

    public JointRoomCallback(JointRoomActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        this.activity.dismissLoading();
        this.activity.showError(serverException);
    }

    @Override
    public final void onSuccess2(Object obj) {
        // obj is ignored: success is shown only by the toast and the animated exit.
        this.activity.dismissLoading();
        ToastUtils.showToast("联房成功");
        this.activity.exitWithAnimation();
    }
}
