/*
 * Handles the server reply to a save by driving the presenter's view: it always hides loading
 * first, then either confirms success or shows the error.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Reply to saving the navigation address.
 */
public final class NavigationSaveObserver extends HttpObserver {
    public final NavigationSetPresenter presenter;

    public NavigationSaveObserver(NavigationSetPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object o) {
        // Loading is hidden first on both paths so the spinner never outlives the request; then a
        // fixed toast is shown and the view's onSuccess callback runs.
        presenter.view.hideLoading();
        presenter.view.showToast("保存成功");
        presenter.view.onSuccess();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        // The failure is logged at error level under the presenter's tag, and the same server
        // message is shown to the user.
        Logger2.log(Log.ERROR, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
