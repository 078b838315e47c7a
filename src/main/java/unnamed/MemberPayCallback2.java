/*
 * Handles the reply to a member payment request made from MemberPayActivity. On success it hides
 * the loading indicator and opens PayOrderActivity for the order, always with
 * PaymentType.COMPLETE; on failure it only hides loading and logs the error.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.member.MemberPayActivity;
import com.garvono.shop.share.room.pay.PayOrderActivity;

public final class MemberPayCallback2 extends HttpObserver {
    public final MemberPayActivity activity;
    public final PaymentType payMethod;
    public final long orderId;

    public MemberPayCallback2(MemberPayActivity activity, long orderId) {
        super(0);
        this.activity = activity;
        this.payMethod = PaymentType.COMPLETE;
        this.orderId = orderId;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.hideLoading();
        Logger3.log(Log.INFO, activity.tag, e.getMessage(), e);
    }

    @Override
    public final void onSuccess(Object data) {
        activity.hideLoading();
        // The pay amount and room status are read from the activity when the reply arrives, not
        // when the request was sent.
        PayOrderActivity.startIntranetOrder(activity, false, payMethod, orderId, activity.getPayAmount(), activity.roomStatus, null, null);
    }
}
