package unnamed;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.order.RpCreateIntranetOrder;

import java.util.ArrayList;

/**
 * 完成收款 on check-out: the intranet order made from the picked bills is completed at once (it
 * has nothing to pay), then the check-out list reloads.
 */
public final class CreateOrderCallback extends HttpObserver {
    public final OrderPresenter presenter;
    public final PaymentType paymentType;

    public CreateOrderCallback(OrderPresenter presenter, PaymentType paymentType) {
        super(0);
        this.presenter = presenter;
        this.paymentType = paymentType;
    }

    @Override
    public final void onSuccess2(Object data) {
        RpCreateIntranetOrder order = (RpCreateIntranetOrder) data;
        RequestBaseOrder bean = new RequestBaseOrder();
        bean.setBusinessId(order.getIntranetOrderId());
        bean.setCouponList(new ArrayList<>());
        bean.setOriginalAmount(0);
        bean.setNonDiscountAmount(0);
        bean.setReduceAmount(0);
        bean.setPayAmount(0);
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).completePay(bean);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onSuccess2(Object result) {
                presenter.view.dismissLoading();
                presenter.view.showToast("收款成功");
                presenter.reloadOrders();
            }

            @Override
            public void onFailure(ServerException e) {
                presenter.view.dismissLoading();
                presenter.view.showToast(e.getMessage());
                presenter.reloadOrders();
            }
        });
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        Logger2.log(4, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
