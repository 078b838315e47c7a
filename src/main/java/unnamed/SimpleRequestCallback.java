/*
 * Handles a request result for a ListPagePresenter by acting on its view, cast to
 * ActivityManageView each time. On failure it dismisses loading, logs the server message at INFO
 * under the presenter's tag and shows it as a toast. On success it dismisses loading and hides
 * progress.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class SimpleRequestCallback extends HttpObserver {

    public final ListPagePresenter presenter;

    public SimpleRequestCallback(ListPagePresenter presenter2) {
        super(0);
        this.presenter = presenter2;
    }

    @Override
    public void onFailure(ServerException ex) {
        BasePresenter4 presenter = this.presenter;
        ((ActivityManageView) presenter.view).dismissLoading();
        Logger2.log(Log.INFO, presenter.tag, ex.getMessage());
        ((ActivityManageView) presenter.view).showToast(ex.getMessage());
    }

    @Override
    public void onSuccess2(Object result) {

        String msg = ((String) result);
        BasePresenter4 presenter = this.presenter;

        ((ActivityManageView) presenter.view).dismissLoading();
        ((ActivityManageView) presenter.view).hideProgress();
    }

}
