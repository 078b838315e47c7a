/*
 * Handles the server reply to an order cancellation for PayOrderPresenter: both outcomes hide the
 * loading view and show a toast, and only success updates the presenter's cancel flags and
 * refreshes the order.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.PayOrderInfo;

public final class CancelOrderCallback extends HttpObserver {

    public final PayOrderPresenter presenter;
    public CancelOrderCallback(PayOrderPresenter payOrderPresenter) {
        super(0);
        this.presenter = payOrderPresenter;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        PayOrderPresenter payPresenter = this.presenter;
        payPresenter.view.hideLoading();
        Logger2.log(Log.INFO, payPresenter.tag, serverException.getMessage());
        payPresenter.view.showToast(serverException.getMessage());
    }

    @Override
    public final void onSuccess2(Object obj) {
        PayOrderInfo payOrderInfo = (PayOrderInfo) obj;
        PayOrderPresenter payPresenter = this.presenter;
        payPresenter.view.hideLoading();
        payPresenter.view.showToast("取消成功");
        // The flags change before refreshOrder runs, and a failure leaves them untouched.
        payPresenter.cancelling = false;
        payPresenter.cancelled = true;
        payPresenter.refreshOrder();
    }
}
