/*
 * Handles a payment request reply for a presenter-driven screen: the subscription is registered
 * with the presenter, and both outcomes first hide the loading indicator on the presenter's view.
 * Success opens PayOrderActivity for the order with the chosen payment type; failure logs the
 * error and shows it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.pay.PayOrderActivity;

public final class PayOrderCallback extends HttpObserver {
    public final OrderPresenter presenter;
    public final PaymentType payMethod;
    public final long orderId;

    public PayOrderCallback(long orderId, OrderPresenter presenter, PaymentType payWay) {
        super(0);
        this.presenter = presenter;
        this.payMethod = payWay;
        this.orderId = orderId;
    }


    @Override
    public final void onSubscribeDirect(Disposable d) {
        // Registers the subscription with the presenter through addDisposable as soon as it
        // starts.
        presenter.addDisposable(d);
    }


    /**
     * Loading is hidden before the message is shown, both on the presenter's view.
     */
    @Override
    public final void onFailure(ServerException e) {
        BasePresenter4 base = presenter;
        base.view.hideLoading();
        Logger2.log(Log.INFO, base.tag, e.getMessage());
        base.view.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess(Object data) {
        presenter.view.hideLoading();
        // Passes a pay amount of 0 along with the presenter's context and room status.
        PayOrderActivity.startIntranetOrder(presenter.getContext(), false, payMethod, orderId, 0, presenter.roomStatus, null, null);
    }
}
