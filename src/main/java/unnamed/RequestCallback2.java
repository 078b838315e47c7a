/*
 * Handles the reply to a request made for RoomDetailPresenter. A failure hides loading, logs the
 * server message and shows it as a toast. Success hides loading, shows the "恢复成功" toast and
 * reloads the room data.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class RequestCallback2 extends HttpObserver {
    public final RoomDetailPresenter presenter;

    public RequestCallback2(RoomDetailPresenter roomDetailPresenter) {
        super(0);
        this.presenter = roomDetailPresenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        this.presenter.addDisposable(disposable);
    }

    @Override
    public final void onFailure(ServerException serverException) {
        BasePresenter4 basePresenter4 = this.presenter;
        ((ProjectCreateView) basePresenter4.view).hideLoading();
        Logger2.log(Log.INFO, basePresenter4.tag, serverException.getMessage());
        ((ProjectCreateView) basePresenter4.view).showToast(serverException.getMessage());
    }

    @Override
    public final void onSuccess2(Object obj) {
        RoomDetailPresenter roomDetailPresenter = this.presenter;
        ((ProjectCreateView) roomDetailPresenter.view).hideLoading();
        ((ProjectCreateView) roomDetailPresenter.view).showToast("恢复成功");
        // Reloading makes the screen show data fetched after the request succeeded.
        roomDetailPresenter.loadRoomData();
    }
}
