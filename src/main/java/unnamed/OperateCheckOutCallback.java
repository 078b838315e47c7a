/*
 * Handles the reply to checking a room out through the presenter's view. Success dismisses
 * loading, shows 退房成功 and closes the page. Failure dismisses loading, logs the message at info
 * level under the presenter's tag and shows it.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Result of checking a room out (退房): the room's page closes.
 */
public final class OperateCheckOutCallback extends HttpObserver {
    public final RoomDetailPresenter presenter;

    public OperateCheckOutCallback(RoomDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.dismissLoading();
        presenter.view.showToast("退房成功");
        presenter.view.closePage();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
