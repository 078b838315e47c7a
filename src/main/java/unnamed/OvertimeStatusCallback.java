/*
 * Handles the server reply to changing a technician's overtime status, and registers its
 * subscription with the presenter's disposables. On failure it hides loading, toasts and logs the
 * message, and shows the cached tech info unchanged. On success it sets the cached info's overtime
 * status to 1 or 0 from the constructor flag and shows it again.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.tech.TechListInfo;

public final class OvertimeStatusCallback extends HttpObserver {
    public final TechDetailPresenter presenter;
    public final boolean overtime;

    /**
     * @param overtime true: 加班模式，false: 非加班模式
     */
    public OvertimeStatusCallback(TechDetailPresenter presenter, boolean overtime) {
        super(0);
        this.presenter = presenter;
        this.overtime = overtime;
    }

    @Override
    public void onSubscribeDirect(Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    @Override
    public void onFailure(ServerException e) {
        TechDetailPresenter p = presenter;
        p.view.hideLoading();
        p.view.showToast(e.getMessage());
        Logger2.log(Log.ERROR, p.tag, e.getMessage());
        p.view.showTechInfo(p.techInfo);
    }

    @Override
    public void onSuccess2(Object obj) {
        TechDetailPresenter p = presenter;
        p.view.hideLoading();
        TechListInfo t = p.techInfo;
        // With no cached tech info, loading is hidden but nothing is redrawn.
        if (t == null) return;
        t.setOvertimeStatus(overtime ? 1 : 0);
        p.view.showTechInfo(p.techInfo);
    }
}
