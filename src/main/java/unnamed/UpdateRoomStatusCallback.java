/*
 * Drives a BaseView, which is either the OpenRoomActivity itself or the view held by a
 * RoomDetailPresenter, so both screens share one reply handler. On failure the page stays open and
 * the server message is shown as a toast.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.OpenRoomActivity;

/**
 * Result of setting a room back to free (取消开房): the room's page closes.
 */
public final class UpdateRoomStatusCallback extends HttpObserver {
    public final BaseView view;

    public UpdateRoomStatusCallback(OpenRoomActivity activity) {
        super(0);
        this.view = activity;
    }

    public UpdateRoomStatusCallback(RoomDetailPresenter presenter) {
        super(0);
        // presenter.view is read once, here; if a different view is attached to the presenter
        // later, this callback does not see it.
        this.view = presenter.view;
    }

    @Override
    public final void onSuccess2(Object data) {
        view.dismissLoading();
        view.showToast("操作成功");
        view.closePage();
    }

    @Override
    public final void onFailure(ServerException e) {
        view.dismissLoading();
        view.showToast(e.getMessage());
    }
}
