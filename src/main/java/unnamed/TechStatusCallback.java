/*
 * Completes a technician status change. Both outcomes hide the loading indicator. A failure is
 * logged and shown as a toast. A success writes the new status into the presenter's cached
 * techInfo, shows it again and reloads employee status.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.tech.TechListInfo;

public final class TechStatusCallback extends HttpObserver {
    public final TechDetailPresenter presenter;

    public final int status;

    public TechStatusCallback(TechDetailPresenter presenter, int status) {
        super(0);
        this.presenter = presenter;
        this.status = status;
    }

    @Override
    public void onFailure(ServerException e) {
        presenter.view.hideLoading();
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public void onSuccess2(Object o) {
        presenter.view.hideLoading();
        TechListInfo info = presenter.techInfo;
        // With no cached techInfo, nothing is updated or reloaded.
        if (info == null) {
            return;
        }

        info.setStatus(status);
        presenter.view.showTechInfo(presenter.techInfo);

        presenter.loadEmployeeStatus();
    }
}
