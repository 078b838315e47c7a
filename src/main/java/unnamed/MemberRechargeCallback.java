/*
 * Completes a member recharge in which the app is scanned to create an order, reading all state
 * from the RechargeController passed in. On success it hides loading and works out the amount from
 * the controller's recharge type. It then opens PayOrderActivity with the returned order id and
 * URL, the CODE payment type and orderType "recharge". On failure it hides loading, logs the error
 * and shows a toast of the status code joined to the message.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.member.MemberPackage;
import com.garvono.shop.share.bean.order.CodeOrderInfo;
import com.garvono.shop.share.room.pay.PayOrderActivity;

public final class MemberRechargeCallback extends HttpObserver {

    public final RechargeController rechargeController;

    public MemberRechargeCallback(RechargeController rechargeController) {
        super(0);
        this.rechargeController = rechargeController;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        RechargeController rechargeController = this.rechargeController;
        rechargeController.view.hideLoading();
        Logger2.log(Log.ERROR, rechargeController.tag, "会员充值, app被扫生成订单---失败：" + serverException.getMessage());
        // Code and message are joined with no separator, e.g. 500 and "error" give "500error".
        rechargeController.view.showToast(serverException.statusCode + serverException.getMessage());
    }

    @Override
    public final void onSuccess2(Object obj) {
        int rechargeAmount;
        CodeOrderInfo codeOrderInfo = (CodeOrderInfo) obj;
        RechargeController rechargeController = this.rechargeController;
        Logger2.log(Log.INFO, rechargeController.tag, "会员充值, app被扫生成订单---成功");
        rechargeController.view.hideLoading();
        MemberPackage memberPackage = rechargeController.selectedPackage;
        // Type 1 takes the selected package's amount and type 2 the custom amount; any other type,
        // or type 1 with no package, gives 0. E.g. type 2 with customAmount 500 sends 500.
        if (memberPackage == null || rechargeController.rechargeType != 1) {
            int rechargeType = rechargeController.rechargeType;
            if (rechargeType == 2) {
                rechargeAmount = rechargeController.customAmount;
            } else {
                rechargeAmount = 0;
            }
        } else {
            rechargeAmount = memberPackage.getRechargeAmount();
        }
        Context context = rechargeController.getContext();
        PaymentType paymentType = PaymentType.CODE;
        long id = codeOrderInfo.getId();
        String url = codeOrderInfo.getUrl();
        int i3 = PayOrderActivity.DEFAULT_STATE;
        Intent intent = new Intent(context, PayOrderActivity.class);
        // generateOrder is false because the order was already created by the request this
        // callback answers.
        intent.putExtra("generateOrder", false);
        intent.putExtra("payType", paymentType);
        intent.putExtra("orderId", id);
        intent.putExtra("amount", rechargeAmount);
        intent.putExtra("orderType", "recharge");
        intent.putExtra("orderUrl", url);
        // The context is cast to Activity, so the controller's context must be an Activity or this
        // throws.
        AppUtils.startActivityForResultAnim((Activity) context, intent);
    }
}
