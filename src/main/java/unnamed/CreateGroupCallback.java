/*
 * HTTP observer for the create-group request made by AtWorkSortPresenter. On success it shows a
 * toast and reloads; on failure it logs and shows a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Result of creating a rotation group: the overview reloads.
 */
public final class CreateGroupCallback extends HttpObserver {
    public final AtWorkSortPresenter presenter;

    public CreateGroupCallback(AtWorkSortPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.dismissLoading();
        presenter.view.showToast("新增成功");
        // After the success toast, both the work sort list and the statistics are requested again.
        presenter.loadWorkSorts();
        presenter.loadStatistics();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        // Logged at ERROR under the presenter's tag.
        Logger2.log(Log.ERROR, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
