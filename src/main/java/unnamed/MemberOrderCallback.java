/*
 * Handles the create-order response for MemberPayActivity. On success it stores the returned
 * intranet order id on the activity and calls loadDiscountWay. On failure it dismisses the loading
 * indicator and logs the server message at INFO under the activity's logTag, without showing a
 * toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.RpCreateIntranetOrder;
import com.garvono.shop.share.member.MemberPayActivity;

public final class MemberOrderCallback extends HttpObserver
{

    public final MemberPayActivity activity;

    public MemberOrderCallback(MemberPayActivity activity)
    {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e)
    {
        activity.dismissLoading();
        String message = e.getMessage();
        Logger3.log(Log.INFO, activity.logTag, message, e);
    }

    @Override
    public final void onSuccess2(Object obj)
    {
        RpCreateIntranetOrder order = (RpCreateIntranetOrder) obj;
        // A null body leaves orderId unchanged and skips loadDiscountWay.
        if (order != null)
        {
            long orderId = order.getIntranetOrderId();
            MemberPayActivity payActivity = activity;
            // orderId is assigned before loadDiscountWay runs, so the activity already holds the
            // new id by then.
            payActivity.orderId = orderId;
            payActivity.loadDiscountWay();
        }
    }
}
