/*
 * Handles the reply to a request that creates an intranet order for a pay presenter. On success it
 * builds a combination pay request from the presenter's amounts, the shared coupon store, the
 * member infos and the bookkeeping map. It then submits that request or opens the pay order
 * screen, depending on the payment type given at construction. On failure it hides the loading
 * state, logs the message at INFO level under the presenter's tag and shows the message to the
 * view. Each subscription is handed to the presenter through addDisposable.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.RpCreateIntranetOrder;
import com.garvono.shop.share.bean.order.RqCombinationPay;
import com.garvono.shop.share.room.pay.PayOrderActivity;

import java.util.HashMap;

/**
 * 组合支付
 */
public final class CombinationPayObserver extends HttpObserver {
    public final PayPresenter host;
    public final PaymentType payType;

    public CombinationPayObserver(PayPresenter presenter, PaymentType paymentType) {
        super(0);
        this.host = presenter;
        this.payType = paymentType;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        host.addDisposable(d);
    }

    @Override
    public final void onFailure(ServerException exception) {
        host.view.hideLoading();
        Logger.log(Log.INFO, host.logTag, exception.getMessage());
        host.view.showError(exception.getMessage());
    }

    @Override
    public final void onSuccess2(Object o) {
        // The cast assumes the success payload is the intranet order reply; any other type throws
        // ClassCastException before loading is hidden.
        RpCreateIntranetOrder order = (RpCreateIntranetOrder) o;
        host.view.hideLoading();
        RqCombinationPay combinationPay = new RqCombinationPay();
        combinationPay.setOriginalAmount(host.amounts.getTotalAmount());
        combinationPay.setNonDiscountAmount(host.amounts.getNonDiscountAmount());
        combinationPay.setReduceAmount(host.amounts.getReduceAmount());
        combinationPay.setPayAmount(host.amounts.getPayAmount());

        // The new order's id becomes the business id, which links the pay request to the order
        // just created.
        combinationPay.setBusinessId(order.getIntranetOrderId());

        combinationPay.setCouponList(OrderCouponStore.getInstance().usableCoupons);

        HashMap<String, Integer> paymentMap = host.bookkeepingInfo;
        // Amounts are looked up by the decimal text of a numeric key, here "111222"; an absent,
        // zero or negative entry leaves the field unset.
        Integer mdpayAmount = paymentMap.get(String.valueOf(111222L));
        if (mdpayAmount != null && mdpayAmount > 0) {
            combinationPay.setMdpayAmount(mdpayAmount);
        }

        // 现金
        Integer cashAmount = paymentMap.get(String.valueOf(111333L));
        if (cashAmount != null && cashAmount > 0) {
            combinationPay.setCashAmount(cashAmount);
        }
        combinationPay.setMemberInfoList(host.memberInfos);
        // The whole map, including the two entries read above, is also sent as the bookkeeping
        // list.
        combinationPay.setBookkeepingInfoList(paymentMap);

        // Only these three payment types lead anywhere; for any other type the request is built
        // and then dropped.
        if (PaymentType.COMBINATION.equals(payType)) {
            PayPresenter.submitCombinationPay(host, combinationPay);
        } else if (PaymentType.CODE.equals(payType)) {
            // 扫码支付
            PayOrderActivity.startIntranetOrder(host.getContext(), true, payType, order.getIntranetOrderId(), host.orderType, host.roomStatus, null, combinationPay);
        } else if (PaymentType.POS.equals(payType)) {
            // The POS path passes false and no pay request, so only the order id, order type and
            // room status reach the screen.
            PayOrderActivity.startIntranetOrder(host.getContext(), false, payType, order.getIntranetOrderId(), host.orderType, host.roomStatus, null, null);
        }
    }
}
