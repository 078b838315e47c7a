/*
 * Runs after a statement order is created for a payment. It hides loading and builds a combination
 * payment request from the presenter's amounts, the shared usable coupons, the selected members
 * and the other balances. It then routes by payment type: combination pay goes through the
 * presenter, while code and POS open the pay order screen. Failures log the server message and
 * show it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.RqCombinationPay;
import com.garvono.shop.share.bean.statement.StatementOrderInfo;
import com.garvono.shop.share.room.pay.PayOrderActivity;

/**
 * 成功创建账本订单回调
 */
public final class CombinationPayCallback extends HttpObserver {
    public final PaymentType payType;
    public final PayPresenter presenter;

    public CombinationPayCallback(PayPresenter presenter, PaymentType payType) {
        super(0);
        this.presenter = presenter;
        this.payType = payType;
    }

    @Override
    public void onSubscribeDirect(Disposable subscription) {
        // Registering the subscription adds this request to the presenter's disposables.
        presenter.addDisposable(subscription);
    }

    @Override
    public void onFailure(ServerException exception) {
        presenter.view.hideLoading();
        Logger2.log(Log.INFO, presenter.tag, exception.getMessage());
        presenter.view.showToast(exception.getMessage());
    }

    @Override
    public void onSuccess2(Object data) {
        StatementOrderInfo statementOrderInfo = (StatementOrderInfo) data;
        presenter.view.hideLoading();

        // The request pairs the presenter's amount breakdown with the new statement order id as
        // the business id, so it can only be built once the order exists.
        RqCombinationPay info = new RqCombinationPay();
        info.setOriginalAmount(presenter.amountInfo.getAmount());
        info.setNonDiscountAmount(presenter.amountInfo.getNonDiscountAmount());
        info.setReduceAmount(presenter.amountInfo.getReduceAmount());
        info.setPayAmount(presenter.amountInfo.getPayAmount());
        info.setBusinessId(statementOrderInfo.getStatementOrderId());
        info.setCouponList(OrderCouponStore.getInstance().usableCoupons);
        info.setMemberInfoList(presenter.selectedMembers);
        info.setBookkeepingInfoList(presenter.otherTypeBalances);

        if (PaymentType.COMBINATION.equals(payType)) {
            PayPresenter.startCombinationPay(presenter, info);
        } else if (PaymentType.CODE.equals(payType)) {
            PayOrderActivity.startBookkeepingOrder(
                    presenter.getContext(), true, payType,
                    statementOrderInfo.getStatementOrderId(), presenter.remainAmount, info);
        } else if (PaymentType.POS.equals(payType)) {
            PayOrderActivity.startBookkeepingOrder(
                    presenter.getContext(), false, payType,
                    statementOrderInfo.getStatementOrderId(), presenter.remainAmount, null);
        }
    }
}
