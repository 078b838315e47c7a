/*
 * Handles the outcome of a room-status request made for a TechDetailPresenter. Both paths first
 * hide the presenter's loading indicator. On failure, it logs the error under the presenter's tag
 * and shows it as a toast. On success, it opens RoomDetailActivity with the returned status
 * attached.
 */
package unnamed;

import android.content.Intent;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

public final class RoomDetailCallback extends HttpObserver {
    public final TechDetailPresenter presenter;

    public RoomDetailCallback(TechDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ServerException e) {
        TechDetailPresenter presenter = this.presenter;
        presenter.view.hideLoading();
        String message = e.getMessage();
        String tag = presenter.tag;
        LogUtils.log(Log.INFO, tag, message);
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess(Object obj) {
        RpRoomStatus rpRoomStatus = (RpRoomStatus) obj;
        TechDetailPresenter presenter = this.presenter;
        presenter.view.hideLoading();
        Intent intent = new Intent(presenter.getContext(), (Class<?>) RoomDetailActivity.class);
        // This compiles only because RpRoomStatus is Serializable or Parcelable, and the receiving
        // activity must read the same "roomData" key.
        intent.putExtra("roomData", rpRoomStatus);
        AppUtils.startActivityAnimated(presenter.getContext(), intent);
    }
}
