/*
 * Handles the result of a ClubDetailPresenter request. A failure hides the loading indicator, logs
 * and shows the message, then hands the exception to the presenter's error handling. A success
 * hides loading and tells the view the load is complete.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class ServerCallback extends HttpObserver {
    public final ClubDetailPresenter presenter;

    public ServerCallback(ClubDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ServerException exception) {
        presenter.view.hideLoading();
        Logger2.log(Log.ERROR, presenter.tag, exception.getMessage());
        presenter.view.showMessage(exception.getMessage());
        ClubDetailPresenter.showError(presenter, exception);
    }

    @Override
    public void onSuccess2(Object value) {
        presenter.view.hideLoading();
        presenter.view.onLoadComplete();
    }
}
