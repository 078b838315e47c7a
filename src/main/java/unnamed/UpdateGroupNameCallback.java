/*
 * Handles the reply to the rename request through the presenter it holds. Both paths hide the
 * loading state first, so it never stays up after the reply. Success shows a toast and reloads the
 * work sort. Failure logs the server message under the presenter's tag and shows it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Result of renaming a rotation group: the group reloads, which shows the new name.
 */
public final class UpdateGroupNameCallback extends HttpObserver {
    public final WorkSortPresenter presenter;

    public UpdateGroupNameCallback(WorkSortPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.hideLoading();
        presenter.view.showToast("修改成功");
        presenter.loadWorkSort();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        Logger2.log(Log.ERROR, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
