/*
 * Built for one order and one action, and run when the dialog's button is pressed. It shows a
 * loading dialog and posts the order id with the status code, and either outcome dismisses the
 * loading first. A success reloads the census and the order list; a failure goes to the
 * presenter's shared error handling.
 */
package unnamed;

import android.content.DialogInterface;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;

import java.util.HashMap;

/**
 * Confirms the pending-order dialog: sends the chosen status (1 accept, 2 reject, 3 approve the
 * refund, 4 reject it) for the order, then reloads the census and the list.
 */
public final class PendingOrderConfirmListener implements DialogInterface.OnClickListener {
    public final PendingOrderPresenter presenter;
    public final long reserveId;
    public final int type;

    public PendingOrderConfirmListener(PendingOrderPresenter presenter, long reserveId, int type) {
        this.presenter = presenter;
        this.reserveId = reserveId;
        this.type = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        presenter.view.showLoadingDialog();
        HashMap<String, Object> params = new HashMap<>();
        params.put("businessId", reserveId);
        params.put("status", type);
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).updateAppointStatus(HttpParamUtil.createBody(params));
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object data) {
                presenter.view.dismissLoading();
                presenter.view.showToast("操作成功");
                presenter.loadCensus();
                // Passes true, unlike the false PendingOrderLoadListener uses for the next page.
                presenter.loadOrders(true);
            }

            @Override
            public final void onFailure(ServerException e) {
                presenter.view.dismissLoading();
                PendingOrderPresenter.handleError(presenter, e);
            }
        });
    }
}
