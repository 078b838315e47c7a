/*
 * Handles the result of a cash-type member recharge. On success it hides loading, sets the owner's
 * paymentSucceeded flag and shows a confirm dialog saying the page will close. On failure it hides
 * loading, logs the error and toasts it.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class RechargeCashSuccessCallback extends HttpObserver {
    public RechargeCashSuccessCallback(RechargeController rechargeController) {
        super(0);
        this.owner = rechargeController;
    }

    public final RechargeController owner;

    @Override
    public final void onSuccess2(Object o) {
        Logger2.log(Log.INFO, this.owner.tag, "会员充值, 现金类型支付---成功");
        this.owner.view.dismissLoading();
        this.owner.paymentSucceeded = true;
        // The dialog is created lazily, once, and kept on the owner so repeated successes reuse
        // it.
        if (this.owner.successDialog == null) {
            this.owner.successDialog = new ConfirmDialog(this.owner.getContext());
        }
        ConfirmDialog dialog = this.owner.successDialog;
        dialog.titleText.setText("会员充值");
        dialog.contentText.setText("充值成功，页面即将关闭。");
        // Pressing confirm goes to DialogClickListener, built with 3 and this callback.
        dialog.confirmListener = new DialogClickListener(3, this);
        dialog.show();
    }

    @Override
    public final void onFailure(ServerException serverException) {
        this.owner.view.dismissLoading();
        Logger2.log(Log.ERROR, this.owner.tag, "会员充值, 现金类型支付---失败：" + serverException.getMessage());
        // The status code is joined to the message with no separator, so code 500 and message
        // "error" toast as "500error".
        this.owner.view.showToast(serverException.statusCode + serverException.getMessage());
    }
}
