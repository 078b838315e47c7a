/*
 * Handles the reply to a project change for a RoomDetailPresenter. Success and failure both hide
 * loading, show a message, reset requesting and reload room data; a failure also logs the server
 * message.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

public final class ProjectUpdateCallback extends HttpCallback {

    public final RoomDetailPresenter presenter;

    public ProjectUpdateCallback(RoomDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSubscribeDirect(Disposable d) {
        this.presenter.addDisposable(d);
    }

    @Override
    public void onSuccess2(Object entity) {
        RoomDetailPresenter presenter = this.presenter;
        presenter.view.hideLoading();
        presenter.view.showMessage("更改项目成功");
        // Both outcomes clear requesting before reloading, so a new submit is possible afterwards.
        presenter.requesting = false;
        presenter.loadRoomData();
    }

    @Override
    public void onFailure(ServerException exception) {
        RoomDetailPresenter presenter = this.presenter;
        presenter.view.hideLoading();
        // The server's message is shown as is, then logged at priority 4 under the presenter's
        // tag.
        presenter.view.showMessage(exception.getMessage());
        String message = exception.getMessage();
        LogUtils.println(4, presenter.tag, message);
        presenter.requesting = false;
        presenter.loadRoomData();
    }
}
