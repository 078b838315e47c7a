/*
 * Ends the request that queues a tech's planned service: both outcomes hide the loading indicator
 * and show a toast, and only success reloads the tech's detail so the queued state appears.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Result of putting a tech's planned service into the waiting queue; the tech's rooms reload.
 */
public final class PlanServiceCallback extends HttpObserver {
    public final TechDetailPresenter presenter;

    public PlanServiceCallback(TechDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        // Handing the subscription to the presenter lets it be disposed along with the presenter's
        // other requests.
        presenter.addDisposable(d);
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.dismissLoading();
        presenter.view.showToast("操作成功");
        presenter.loadDetail();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
