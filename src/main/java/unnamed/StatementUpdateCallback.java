/*
 * Receives the statement update request for WorkSortPresenter, reports the outcome, and reloads
 * the sort list on success.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class StatementUpdateCallback extends HttpObserver {
    public final WorkSortPresenter presenter;

    public StatementUpdateCallback(WorkSortPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override

    public final void onFailure(ServerException e) {
        WorkSortPresenter current = presenter;
        ((WorkSortView) current.view).hideLoading();
        String message = e.getMessage();
        Logger2.log(Log.ERROR, current.tag, message);
        ((WorkSortView) current.view).showToast(e.getMessage());
    }

    @Override

    public final void onSuccess2(Object o) {
        WorkSortPresenter current = presenter;
        current.view.hideLoading();
        current.view.showToast("修改成功");
        current.loadWorkSort();
    }
}
