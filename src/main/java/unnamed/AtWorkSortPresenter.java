/*
 * Fires two independent requests, the group list and the tech summary, and pushes each result to
 * the view as it arrives. Both observers register their Disposable with the presenter so it can
 * drop pending work. Only the group list drives the loading indicator and shows a toast on
 * failure.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.sort.WorkSortStatistics;

/**
 * Presenter of the rotation-group overview: the groups and the tech counts of the whole shop,
 * loaded when the page starts and again each time it comes back.
 */
public final class AtWorkSortPresenter extends BasePresenter4<WorkSortView, Object> {

    public AtWorkSortPresenter(Context context) {
        super(context);
    }

    @Override
    public final void onStart() {
        // Both requests start together, and their results may arrive in either order.
        loadWorkSorts();
        loadStatistics();
    }

    @Override
    public final void onDestroy() {
        loadWorkSorts();
        loadStatistics();
    }

    public final void loadWorkSorts() {
        // Switched off again in both the success and the failure callback.
        view.showLoading(true);
        HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class).getGroupList();
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onSubscribeDirect(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess2(Object data) {
                view.showLoading(false);
                // The reply must be an RpBasePage; only its list reaches the view.
                view.showWorkSorts(((RpBasePage) data).getList());
            }

            @Override
            public void onFailure(ServerException e) {
                view.showLoading(false);
                // The error is logged under the presenter's tag and also shown to the user.
                Logger2.log(Log.ERROR, AtWorkSortPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }

    public final void loadStatistics() {
        HttpRequest request = HttpEngine.getInstance().getService(WorkSortService.class).getTechSummary(null);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onSubscribeDirect(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onSuccess2(Object data) {
                // No loading indicator is used here. On failure the error is only logged, so the
                // view keeps whatever statistics it showed before.
                view.showStatistics((WorkSortStatistics) data);
            }

            @Override
            public void onFailure(ServerException e) {
                Logger2.log(Log.ERROR, AtWorkSortPresenter.this.tag, e.getMessage());
            }
        });
    }
}
