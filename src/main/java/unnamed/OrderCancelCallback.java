/*
 * Handles the cancel-order response for OrderPresenter. Both paths dismiss the loading indicator
 * on the presenter's view. Success shows a fixed toast and then calls afterCancel. Failure logs
 * the server message at INFO and shows it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.PayOrderInfo;

public final class OrderCancelCallback extends HttpObserver
{

    public final OrderPresenter presenter;

    public OrderCancelCallback(OrderPresenter presenter)
    {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onFailure(ServerException e)
    {
        presenter.view.dismissLoading();
        String message = e.getMessage();
        Logger2.log(Log.INFO, presenter.tag, message);
        presenter.view.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object obj)
    {
        PayOrderInfo info = (PayOrderInfo) obj;
        presenter.view.dismissLoading();
        presenter.view.showToast("\u53d6\u6d88\u6210\u529f");
        // afterCancel runs only after the loading indicator is gone and the toast is shown.
        presenter.afterCancel();
    }
}
