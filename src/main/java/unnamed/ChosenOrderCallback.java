/*
 * Observes the order request for a room. The subscription is handed to the presenter through
 * addDisposable, and the loading indicator is hidden on either outcome. The room status given at
 * construction is the one whose detail opens, so it must be the room the order was placed for. On
 * success, the detail screen is started from the presenter's context before finishPage closes the
 * list.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.room.detail.RoomDetailActivity;

/**
 * Result of placing a platform order in the chosen room: on success the room's detail opens and
 * the room list closes.
 */
public final class ChosenOrderCallback extends HttpObserver {
    public final RoomStatusPresenter presenter;
    public final RpRoomStatus status;

    public ChosenOrderCallback(RoomStatusPresenter presenter, RpRoomStatus status) {
        super(0);
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.hideLoading();
        presenter.view.showToast("下单成功");
        RoomDetailActivity.start(presenter.getContext(), status);
        presenter.view.finishPage();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
