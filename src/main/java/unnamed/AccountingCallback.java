/*
 * Handles the result of a club-list request for ClubListPresenter. Either outcome hides the view's
 * loading indicator. A failure logs and toasts the server message, and a success passes the
 * returned list to the view as club details.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;

import java.util.List;

public final class AccountingCallback extends HttpObserver {
    public final ClubListPresenter presenter;

    public AccountingCallback(ClubListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onFailure(ServerException exception) {
        presenter.view.hideLoading();
        Logger2.log(Log.INFO, presenter.tag, exception.getMessage());
        presenter.view.showToast(exception.getMessage());
    }

    @Override
    public void onSuccess2(Object object) {
        List detailsList = (List) object;
        presenter.view.hideLoading();
        presenter.view.showClubDetails(detailsList);
    }
}
