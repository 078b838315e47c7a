/*
 * Handles the result of a cancel request for a MyBookRoomFragment. Success hides loading, shows a
 * confirmation toast, then reloads the booking list (passing true) and the room summary. Failure
 * hides loading, logs the error and toasts the server message.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;

final public class CancelRequestCallback extends HttpObserver<Object> {
    public final MyBookRoomFragment presenter;

    public CancelRequestCallback(MyBookRoomFragment presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(Object o) {
        presenter.hideLoading();
        presenter.showToast("取消成功");
        presenter.loadBookRoomList(true);
        presenter.loadRoomSummary();
    }

    @Override
    public final void onFailure(ServerException exception) {
        presenter.hideLoading();
        Logger.log(Log.ERROR, presenter.simpleName, exception.getLocalizedMessage());
        presenter.showToast(exception.getMessage());
    }
}
