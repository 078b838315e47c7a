/*
 * Network callback for the invalid-coupon screen. On success it hides the loading state and either
 * fills the coupon list or shows the empty view; on failure it hides loading and logs the error
 * under the activity's tag.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.coupon.InvalidCouponActivity;

import java.util.List;

public final class InvalidCouponCallback extends HttpObserver {
    public final InvalidCouponActivity activity;

    public InvalidCouponCallback(InvalidCouponActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onSuccess2(Object result) {
        List data = (List) result;
        InvalidCouponActivity activity = this.activity;
        activity.hideLoading();
        // Null or empty results show the empty view and leave the adapter's previous coupons in
        // place.
        if (data != null && !data.isEmpty()) {
            activity.noContentView.setVisibility(View.GONE);
            CouponListAdapter2 adapter = activity.adapter;
            // The adapter keeps the received list object itself, then rebinds every row.
            adapter.coupons = data;
            adapter.notifyDataSetChanged();
        } else {
            activity.noContentView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public final void onFailure(ServerException serverException) {
        InvalidCouponActivity activity = this.activity;
        activity.hideLoading();
        String msg = serverException.getMessage();
        Logger3.log(Log.ERROR, activity.tag, msg, serverException);
    }
}
