/*
 * Handles the reply to an order-status query. It logs the code, posts a message to the presenter's
 * handler with the code as what and the order object as obj, and sets the presenter's finished
 * flag. A failed query is logged and leaves finished false.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.OrderStatus;

public final class OrderStatusCallback extends HttpObserver {
    public final PayOrderPresenter presenter;

    public OrderStatusCallback(PayOrderPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object o) {
        OrderStatus status = (OrderStatus) o;
        int statusCode = status.getStatusCode();
        String statusDesc = status.getStatusDesc();
        Logger2.log(Log.INFO, presenter.tag, String.format("查询订单-->>成功，statusCode：%d, 状态: %s", new Object[]{statusCode, statusDesc}));
        Handler handler = presenter.handler;
        Message obtainMessage = handler.obtainMessage();
        obtainMessage.what = statusCode;
        obtainMessage.obj = status.getGeneralOrderVO();
        handler.sendMessage(obtainMessage);
        // Only status codes 4 and 5 set finished to true; any other code clears it.
        if (statusCode == 4 || statusCode == 5) {
            presenter.finished = true;
        } else {
            presenter.finished = false;
        }
    }

    @Override
    public void onFailure(ServerException e) {
        Logger2.log(Log.INFO, presenter.tag, "查询订单 --> 失败：" + e.getLocalizedMessage());
        presenter.finished = false;
    }
}
