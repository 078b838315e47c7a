/*
 * Handles the reply to a member payment: failure logs an error and toasts the server message,
 * while success closes the remark dialog if one is open and opens PayOrderActivity with the member
 * payment type and the activity's order id, amount and room status.
 */
package unnamed;

import android.app.Dialog;
import android.util.Log;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.member.MemberPayActivity;
import com.garvono.shop.share.room.pay.PayOrderActivity;

public final class MemberPayCallback extends HttpObserver {

    public final MemberPayActivity activity;

    public MemberPayCallback(final MemberPayActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        activity.dismissLoading();
        String msg = "会员支付消费---失败：" + serverException.getMessage();
        Logger2.println(Log.ERROR, activity.logTag, msg);
        ToastUtils.showToast(serverException.getMessage());
    }

    @Override
    public final void onSuccess2(Object result) {
        Logger2.println(Log.INFO, activity.logTag, "会员支付消费---成功");
        activity.dismissLoading();
        Dialog remarkDialog = activity.remarkDialog;
        // remarkDialog is null when no remark dialog was created.
        if (remarkDialog != null) {
            remarkDialog.cancel();
        }
        PayOrderActivity.startIntranetOrder(activity, false, PaymentType.MEMBER, activity.orderId, activity.getPayAmount(), activity.roomStatus, null, null);

    }
}
