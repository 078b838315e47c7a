/*
 * Applies the result of a coupon-list request to a CouponSelectFragment by changing its views and
 * adapter directly. Both callbacks stop the refresh spinner first. A failure or an empty result
 * clears the adapter, hides bottomGroup and shows noContentView; a failure also shows a toast and
 * logs the message.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.CouponGroupList;

public final class CouponListCallback2 extends HttpCallback {
    public final CouponSelectFragment owner;

    public CouponListCallback2(CouponSelectFragment fragment) {
        super(0);
        this.owner = fragment;
    }

    @Override
    public final void onFailure(ServerException error) {
        CouponSelectFragment fragment = this.owner;
        fragment.refreshLayout.setRefreshing(false);
        fragment.noContentView.setVisibility(View.VISIBLE);
        // A failure leaves selectedCoupons as they were; only onSuccess2 clears them.
        fragment.couponAdapter.coupons = null;
        fragment.couponAdapter.notifyDataSetChanged();
        fragment.bottomGroup.setVisibility(View.GONE);
        fragment.showToast(error.getMessage());
        Logger3.log(Log.ERROR, fragment.simpleName, error.getMessage());
    }

    @Override
    public final void onSuccess2(Object data) {
        CouponGroupList result = (CouponGroupList) data;
        CouponSelectFragment fragment = this.owner;
        fragment.refreshLayout.setRefreshing(false);
        // The selection is cleared and the confirm button refreshed on every success, before the
        // list is replaced, even when the new list turns out empty.
        fragment.selectedCoupons.clear();
        fragment.updateConfirmButton();

        if (result == null || result.getAvailableCoupon() == null || result.getAvailableCoupon().isEmpty()) {
            fragment.couponAdapter.coupons = null;
            fragment.couponAdapter.notifyDataSetChanged();
            fragment.bottomGroup.setVisibility(View.GONE);
            fragment.noContentView.setVisibility(View.VISIBLE);
        } else {
            fragment.noContentView.setVisibility(View.GONE);
            fragment.couponAdapter.coupons = result.getAvailableCoupon();
            fragment.couponAdapter.notifyDataSetChanged();
            fragment.bottomGroup.setVisibility(View.VISIBLE);
        }
    }
}
