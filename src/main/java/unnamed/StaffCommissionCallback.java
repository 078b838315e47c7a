/*
 * HTTP observer holding the presenter. Success hides loading and passes the result, cast to
 * StaffCommissionBean, to the presenter's view. Failure hides loading, logs the message at error
 * level under the presenter's tag and shows it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.StaffCommissionBean;

/**
 * Delivers the staff commission list of an activity to its screen.
 */
public final class StaffCommissionCallback extends HttpObserver {
    public final ProductPresenter presenter;

    public StaffCommissionCallback(ProductPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object o) {
        presenter.view.hideLoading();
        presenter.view.showCommission((StaffCommissionBean) o);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        Logger2.log(Log.ERROR, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
