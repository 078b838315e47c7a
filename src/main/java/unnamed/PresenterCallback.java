/*
 * HTTP observer for a ListPagePresenter that hides the view's loading indicator on either outcome.
 * A failure logs the server message under the presenter's tag and shows it as a toast. Success
 * ignores the data and refreshes the list.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class PresenterCallback extends HttpObserver {
    public final ListPagePresenter presenter;

    public PresenterCallback(ListPagePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ServerException e) {
        ListPagePresenter r = this.presenter;
        r.view.hideLoading();
        Logger2.log(Log.INFO, r.tag, e.getMessage());
        r.view.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess(Object data) {
        ListPagePresenter r = presenter;
        r.view.hideLoading();
        r.view.refreshList();
    }

}
