/*
 * Finishes a plate save: the loading indicator goes away either way, success hands over to the
 * view's onSuccess, and failure is logged at ERROR level and shown as a toast with the server's
 * message.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Reply to saving the activity plate's name and style.
 */
public final class PlateUpdateCallback extends HttpObserver {
    public final ContextPresenter presenter;

    public PlateUpdateCallback(ContextPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object o) {
        presenter.view.hideLoading();
        presenter.view.onSuccess();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        Logger2.log(Log.ERROR, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
