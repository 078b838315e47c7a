/*
 * Handles the result of a list request for its presenter. In both outcomes it first hides the
 * view's loading state, then shows either the returned list or the error message.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

import java.util.List;

public final class ListRequestCallback2 extends HttpObserver {
    public final TechAdapter2 presenter;

    public ListRequestCallback2(TechAdapter2 techAdapter) {
        super(0);
        this.presenter = techAdapter;
    }

    @Override
    public final void onFailure(ServerException e) {
        BasePresenter4 basePresenter = this.presenter;
        ((ActivityListView3) basePresenter.view).hideLoading();
        String message = e.getMessage();
        int i = 4;
        // Level 4 is Log.INFO, so the failure is logged at info level before the view shows it.
        Logger2.log(i, basePresenter.tag, message);
        ((ActivityListView3) basePresenter.view).showError(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object res) {
        List list = (List) res;
        BasePresenter4 basePresenter = this.presenter;
        ((ActivityListView3) basePresenter.view).hideLoading();
        ((ActivityListView3) basePresenter.view).showCreateActivityList(list);
    }
}
