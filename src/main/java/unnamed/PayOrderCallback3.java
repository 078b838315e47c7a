/*
 * Handles the response to a room-bill payment request for a presenter. The subscription is handed
 * to the presenter to be tracked with its other disposables. Failure hides loading, logs at level
 * 4 and shows the server message; success hides loading and opens the intranet order payment
 * screen.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.room.pay.PayOrderActivity;

public final class PayOrderCallback3 extends HttpObserver {

    public final PaymentType orderInfo;
    public final RoomBillPresenter presenter;
    public final long payId;

    public PayOrderCallback3(long billId, RoomBillPresenter presenter, PaymentType orderInfo) {
        super(0);
        this.presenter = presenter;
        this.orderInfo = orderInfo;
        // The constructor's billId is kept as payId and passed to PayOrderActivity together with
        // the order info, the view's pay amount and the presenter's room status.
        this.payId = billId;
    }

    @Override
    public void onSubscribeDirect(Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    @Override
    public void onFailure(ServerException ex) {
        presenter.view.hideLoading();
        String message = ex.getMessage();
        LogUtil.log(4, presenter.tag, message);
        presenter.view.showToast(ex.getMessage());
    }

    @Override
    public void onSuccess2(Object o) {
        presenter.view.hideLoading();
        PayOrderActivity.startIntranetOrder(presenter.getContext(), false, this.orderInfo, this.payId, presenter.view.getPayAmount(), presenter.roomStatus, null, null);
    }
}
