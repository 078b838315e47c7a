package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * Result of changing the current service's project; the room reloads either way.
 */
public final class UpdateItemCallback extends HttpObserver {
    public final RoomDetailPresenter presenter;

    public UpdateItemCallback(RoomDetailPresenter presenter) {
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
        presenter.requesting = false;
        presenter.loadRoomData();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        presenter.view.showToast(e.getMessage());
        Logger2.log(4, presenter.tag, e.getMessage());
        presenter.requesting = false;
        presenter.loadRoomData();
    }
}
