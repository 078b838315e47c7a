/*
 * Handles the server's answer to saving a new section order for ComposeTypePresenter.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Reply to a new section order: the view confirms and reloads, or shows the failure.
 */
public final class ComposeSortObserver extends HttpObserver {
    public final ComposeTypePresenter presenter;

    public ComposeSortObserver(ComposeTypePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object o) {
        // Success only dismisses the loading indicator and does not reload the list.
        presenter.view.dismissLoading();
    }

    @Override
    public final void onFailure(ServerException e) {
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.dismissLoading();
        presenter.view.showToast(e.getMessage());
        // After a failure the list is reloaded from the server, so the rows go back to the order
        // the server still holds.
        presenter.loadComposes();
    }
}
