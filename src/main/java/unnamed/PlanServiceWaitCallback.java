/*
 * Ends the request that queues a planned service from the room detail: loading is hidden on both
 * outcomes, success shows a fixed toast and reloads the room, and failure shows the server's
 * message.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Result of putting a planned service into the waiting queue; the room reloads on success.
 */
public final class PlanServiceWaitCallback extends HttpObserver {
    public final RoomDetailPresenter presenter;

    public PlanServiceWaitCallback(RoomDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        // Registered with the presenter so this request is disposed together with the presenter's
        // other requests.
        presenter.addDisposable(d);
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.hideLoading();
        presenter.view.showToast("操作成功");
        presenter.loadRoomData();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
