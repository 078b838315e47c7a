/*
 * Reply handler for saving a prize's sale commission. Both outcomes hide the loading view first.
 * Success reports the save, and failure logs the server message under the presenter's tag and
 * shows it.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Reply to saving a prize's sale commission.
 */
public final class CommissionSettingCallback extends HttpObserver {
    public final CommissionSettingPresenter presenter;

    public CommissionSettingCallback(CommissionSettingPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object o) {
        presenter.view.hideLoading();
        presenter.view.onSaveSuccess();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        Logger2.log(Log.ERROR, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
