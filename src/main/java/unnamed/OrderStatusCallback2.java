/*
 * Callback for an order status query made for PayOrderPresenter. On success it logs the status and
 * posts a message to the presenter's handler, with the status code as what and the general order
 * as obj. It sets finished true only for codes 4 and 5. A failure is logged and sets finished
 * false.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.OrderStatus;

public final class OrderStatusCallback2 extends HttpObserver {

    public final PayOrderPresenter presenter;

    public OrderStatusCallback2(PayOrderPresenter p) {
        super(0);
        this.presenter = p;
    }

    @Override
    public final void onSuccess2(Object o) {
        OrderStatus orderStatus = (OrderStatus) o;
        int statusCode = orderStatus.getStatusCode();
        String statusDesc = orderStatus.getStatusDesc();

        PayOrderPresenter p = this.presenter;
        Logger2.log(Log.INFO, p.tag, String.format("查询订单-->>成功，statusCode：%d, 状态: %s", statusCode, statusDesc));

        Handler h = p.handler;
        // obtainMessage takes a pooled Message already targeted at this handler.
        Message msg = h.obtainMessage();
        msg.what = statusCode;
        msg.obj = orderStatus.getGeneralOrderVO();
        h.sendMessage(msg);

        if (statusCode != 4 && statusCode != 5) {
            this.presenter.finished = false;
        } else {
            this.presenter.finished = true;
        }
    }

    @Override
    public final void onFailure(ServerException e) {
        PayOrderPresenter p = this.presenter;
        Logger2.log(Log.INFO, p.tag, "查询订单---失败：" + e.getLocalizedMessage());
        this.presenter.finished = false;
    }
}
