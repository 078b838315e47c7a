/*
 * Callback for an update request. On success it hides loading, toasts 修改成功, passes the name to
 * AddBookRoomActivity.saveInviteCode and then exits the activity with an animation. On failure it
 * hides loading and lets the activity show the error.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.book.AddBookRoomActivity;

public final class RoomNameUpdateCallback extends HttpObserver {
    public final AddBookRoomActivity activity;
    public final String name;
    public RoomNameUpdateCallback(AddBookRoomActivity addBookRoomActivity, String str) {
        super(0);
        this.activity = addBookRoomActivity;
        this.name = str;
    }

    @Override
    public final void onSuccess2(Object object) {
        this.activity.dismissLoading();
        ToastUtils.showToast("修改成功");
        // The name is saved before exitWithAnimation is called.
        AddBookRoomActivity.saveInviteCode(this.activity, name);
        this.activity.exitWithAnimation();
    }

    @Override
    public final void onFailure(ServerException serverException) {
        this.activity.dismissLoading();
        this.activity.showError(serverException);
    }
}
