/*
 * Applies the outcome of a request that changes a technician's stay status. The callback carries
 * the requested end time and flag. Success writes them into the presenter's cached techInfo and
 * redraws it. Failure shows a toast, logs the error and redraws the unchanged techInfo, so the
 * view falls back to the stored state.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.tech.TechListInfo;

public final class StayStatusCallback extends HttpCallback {
    public final TechDetailPresenter presenter;
    public final String stayEndTime;
    public final boolean staying;

    public StayStatusCallback(TechDetailPresenter presenter2, String stayEndTime2, boolean staying2) {
        super(0);
        this.presenter = presenter2;
        this.stayEndTime = stayEndTime2;
        this.staying = staying2;
    }

    @Override
    public final void onFailure(ServerException e) {
        TechDetailPresenter techDetailPresenter = this.presenter;
        techDetailPresenter.view.dismissLoading();
        techDetailPresenter.view.showToast(e.getMessage());
        Logger.log(Log.ERROR, techDetailPresenter.tag, e.getMessage());
        techDetailPresenter.view.showTechInfo(techDetailPresenter.techInfo);
    }

    @Override
    public final void onSuccess2(Object obj) {
        TechDetailPresenter techDetailPresenter = this.presenter;
        techDetailPresenter.view.dismissLoading();
        // Without a cached techInfo, success only dismisses the loading indicator.
        if (techDetailPresenter.techInfo != null) {
            techDetailPresenter.techInfo.setStayEndTime(this.stayEndTime);
            techDetailPresenter.techInfo.setStayStatus(this.staying ? 1 : 0);
            techDetailPresenter.view.showTechInfo(techDetailPresenter.techInfo);
        }
    }

    /**
     * Hands the request's Disposable to the presenter through addDisposable, so the presenter
     * keeps hold of it.
     */
    @Override
    public final void onSubscribeDirect(Disposable d) {
        this.presenter.addDisposable(d);
    }
}
