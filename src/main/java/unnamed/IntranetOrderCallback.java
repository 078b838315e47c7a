/*
 * Handles the reply to creating an intranet order and chains straight into submitting an order for
 * it. On success the returned order id becomes the business id of an order with every amount zero
 * and no coupons, which goes to BillService and is answered by PayOrderCallback with the same
 * presenter and payment type.
 */
package unnamed;

import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.order.RpCreateIntranetOrder;

import java.util.ArrayList;

public final class IntranetOrderCallback extends HttpObserver {

    public final OrderPresenter presenter;
    public final PaymentType source;

    public IntranetOrderCallback(OrderPresenter presenter, PaymentType source) {
        super(0);
        this.presenter = presenter;
        this.source = source;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        // Failures stop the loading indicator, log at info level and show the server message as a
        // toast.
        presenter.view.dismissLoading();
        Logger2.println(Log.INFO, presenter.tag, serverException.getMessage());
        presenter.view.showToast(serverException.getMessage());

    }

    @Override
    public final void onSuccess2(Object o) {
        RpCreateIntranetOrder result = (RpCreateIntranetOrder) o;
        presenter.view.dismissLoading();
        long businessId = result.getIntranetOrderId();
        RequestBaseOrder order = new RequestBaseOrder();
        order.setOriginalAmount(0);
        order.setNonDiscountAmount(0);
        order.setReduceAmount(0);
        order.setPayAmount(0);
        order.setBusinessId(businessId);
        order.setCouponList(new ArrayList<>());
        // Loading is shown again right after being dismissed because the submit request starts
        // here.
        presenter.view.showLoading();
        HttpRequest httpRequest = HttpEngine.getInstance().getService(BillService.class).submitOrder(order);
        HttpEngine.getInstance().request(httpRequest, new PayOrderCallback(businessId, presenter, source));
    }

}
