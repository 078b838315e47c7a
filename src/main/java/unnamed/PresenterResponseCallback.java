/*
 * Reports a club-list request result to the presenter's view, and both paths hide loading first.
 * On failure it logs the message at ERROR level under the presenter's tag and shows it to the
 * user. On success it calls onRequestSuccess.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;

public final class PresenterResponseCallback extends HttpObserver {

    public PresenterResponseCallback(ClubListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    public final ClubListPresenter presenter;

    @Override
    public void onFailure(ServerException exception) {
        BasePresenter4 presenter = this.presenter;
        ((ClubListView) presenter.view).dismissLoading();
        Logger2.log(Log.ERROR, presenter.tag, exception.getMessage());
        ClubListView clubListView = (ClubListView) presenter.view;
        clubListView.showErrorMessage(exception.getMessage());
    }

    @Override
    public void onSuccess2(Object response) {
        // The response must be a String; any other type throws ClassCastException before loading
        // is hidden.
        String data = (String) response;
        BasePresenter4 presenter = this.presenter;
        ((ClubListView) presenter.view).dismissLoading();
        ((ClubListView) presenter.view).onRequestSuccess();
    }
}
