/*
 * Finishes an HTTP request made for RoomDetailPresenter. Both success and failure hide loading,
 * show a toast, clear the presenter's requesting flag and reload room data; failure also logs the
 * message.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class ProjectCreateCallback  extends HttpObserver {
    public final RoomDetailPresenter presenter;

    public ProjectCreateCallback(RoomDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object result) {
        presenter.view.hideLoading();
        presenter.view.showToast("新项目加钟成功");
        presenter.requesting = false;
        presenter.loadRoomData();
    }

    /**
     * Registers the subscription's Disposable with the presenter.
     */
    @Override
    public void onSubscribeDirect(Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    @Override
    public void onFailure(ServerException exception) {
        presenter.view.hideLoading();
        presenter.view.showToast(exception.getMessage());
        Logger2.log(Log.INFO, presenter.tag, exception.getMessage());
        presenter.requesting = false;
        presenter.loadRoomData();
    }
}
