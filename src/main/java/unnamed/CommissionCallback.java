/*
 * Handles the reply with the chosen project's commission settings. It stores their records on the
 * presenter, recomputes the line's commission, and then tells the view which service item and
 * order type were chosen. Both outcomes first close the loading state.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.CommissionInfo;

/**
 * The commission settings of the chosen project; the line's commission is worked out from them.
 */
public final class CommissionCallback extends HttpObserver {
    public final StatementServicePresenter presenter;

    public CommissionCallback(StatementServicePresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.dismissLoading();
        // The cast expects a page of CommissionInfo. Its records replace the presenter's list
        // before the calculation is called.
        presenter.commissionList = ((RpBasePage<CommissionInfo>) data).getRecords();
        presenter.calculateCommission();
        presenter.view.onServiceItemChosen(presenter.serviceItem, presenter.orderType);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        // The server's message is shown as it is.
        presenter.view.showToast(e.getMessage());
    }
}
