/*
 * Handles the disabled-coupon response for UsedCouponFragment. Both outcomes stop the refresh
 * spinner, then either fill the coupon adapter or clear it and show the no-content view.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.CouponGroupList;

public final class DisabledCouponCallback extends HttpObserver
{
    public final UsedCouponFragment fragment;

    public DisabledCouponCallback(UsedCouponFragment usedCouponFragment)
    {
        super(0);
        this.fragment = usedCouponFragment;
    }

    @Override
    public final void onSuccess2(Object o)
    {
        UsedCouponFragment usedCouponFragment = fragment;
        usedCouponFragment.refreshLayout.setRefreshing(false);

        CouponGroupList data = (CouponGroupList) o;
        // A null response, a null list and an empty list are all treated the same way, as no
        // content.
        if (data != null
                && data.getDisabledCoupon() != null
                && !data.getDisabledCoupon().isEmpty())
        {
            usedCouponFragment.noContentView.setVisibility(View.GONE);
            usedCouponFragment.couponAdapter.setCoupons(data.getDisabledCoupon());
        } else
        {
            usedCouponFragment.couponAdapter.setCoupons(null);
            usedCouponFragment.noContentView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onFailure(ServerException e)
    {
        UsedCouponFragment usedCouponFragment = fragment;
        usedCouponFragment.refreshLayout.setRefreshing(false);
        usedCouponFragment.noContentView.setVisibility(View.VISIBLE);
        usedCouponFragment.couponAdapter.setCoupons(null);
        // The server message is shown as a toast and logged at error level along with the
        // fragment's simpleName.
        usedCouponFragment.showToast(e.getMessage());
        Logger.log(Log.ERROR, usedCouponFragment.simpleName, e.getMessage());
    }
}
