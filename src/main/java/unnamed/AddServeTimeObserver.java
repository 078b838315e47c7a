/*
 * Handles the server reply to a change of a running service's minutes on behalf of
 * RoomDetailPresenter. The subscription is handed to the presenter so it is disposed along with
 * it. Both outcomes hide the loading view first, and only a success reloads the room data.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;

/**
 * Result of changing a running service's minutes from the room detail's add-time dialog
 * (updateServiceTime). The room reloads after a success.
 */
public final class AddServeTimeObserver extends HttpObserver {
    public final RoomDetailPresenter presenter;

    public AddServeTimeObserver(RoomDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.hideLoading();
        presenter.view.showToast("修改成功");
        // The whole room is fetched again so that the changed minutes show. After a failure the
        // screen keeps its old data.
        presenter.loadRoomData();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        presenter.view.showToast(e.getMessage());
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
    }
}
