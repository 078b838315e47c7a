/*
 * Finishes an order-cancel request for PayOrderPresenter: success hides loading, shows a toast,
 * marks the presenter as no longer cancelling but cancelled and reloads the order; failure hides
 * loading, logs the message under the presenter's tag and shows it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class CancelCallback extends HttpObserver {
    public final PayOrderPresenter presenter;

    public CancelCallback(PayOrderPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object o) {
        PayOrderView v = presenter.view;
        v.hideLoading();
        v.showToast("取消成功");
        PayOrderPresenter orderPresenter = presenter;
        orderPresenter.cancelling = false;
        orderPresenter.cancelled = true;
        orderPresenter.refreshOrder();
    }

    @Override
    public final void onFailure(ServerException e) {
        // Failure leaves the presenter's cancelling and cancelled flags as they were.
        PayOrderView v = presenter.view;
        v.hideLoading();
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
