/*
 * Handles the reply to a paged activity-list request. On success, the presenter's view stops
 * loading and receives the page. On failure, it finishes loading, the server message is logged
 * under the presenter's tag, and the message is shown as a toast.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;

public final class BasePageCallback extends HttpObserver {
    public final PageListPresenter presenter;

    public BasePageCallback(PageListPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        RpBasePage page = (RpBasePage) data;
        // Each use casts the presenter's view to ActivityManageView2, so this callback works only
        // with presenters whose view implements it.
        BasePresenter4 presenter = this.presenter;
        ((ActivityManageView2) presenter.view).hideLoading();
        ((ActivityManageView2) presenter.view).showActivities(page);
    }
    @Override
    public void onFailure(ServerException e) {
        BasePresenter4 presenter = this.presenter;
        ((ActivityManageView2) presenter.view).finishLoading();
        String message = e.getMessage();
        Logger2.log(Log.INFO, presenter.tag, message);
        ((ActivityManageView2) presenter.view).showToast(e.getMessage());
    }
}
