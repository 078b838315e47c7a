/*
 * HTTP observer for a room bill payment request. It registers its subscription with the presenter
 * so it is disposed along with the presenter's other requests. On failure it hides loading, logs
 * the message at INFO level under the presenter's tag and shows it as a toast. On success it hides
 * loading and opens the pay order screen with the payment type, order id, the view's pay amount
 * and the room status.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.pay.PayOrderActivity;

public final class PayCallback extends HttpObserver {
    public final PaymentType payType;

    public final long orderId;

    public final RoomBillPresenter presenter;

    public PayCallback(long orderId, RoomBillPresenter presenter, PaymentType payType) {
        super(0);
        this.presenter = presenter;
        this.payType = payType;
        this.orderId = orderId;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        this.presenter.addDisposable(disposable);
    }

    @Override
    public final void onFailure(ServerException ex) {
        this.presenter.view.hideLoading();
        Logger2.log(Log.INFO, this.presenter.tag, ex.getMessage());
        this.presenter.view.showToast(ex.getMessage());
    }

    @Override
    public final void onSuccess2(Object entity) {
        this.presenter.view.hideLoading();
        PayOrderActivity.startIntranetOrder(this.presenter.getContext(), false, this.payType, this.orderId, this.presenter.view.getPayAmount(), this.presenter.roomStatus, null, null);
    }
}
