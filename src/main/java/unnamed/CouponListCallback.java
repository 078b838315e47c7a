/*
 * Fills a VerifiedCouponFragment with the run-out coupon list from the server. Both outcomes stop
 * the refresh indicator first. On success, a null response or a null or empty list clears the
 * adapter and shows the empty view, just as failure does. Failure also toasts and logs the
 * message.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.CouponGroupList;

final public class CouponListCallback extends HttpObserver<CouponGroupList> {
    public final VerifiedCouponFragment presenter;

    public CouponListCallback(VerifiedCouponFragment presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess(CouponGroupList data) {
        presenter.refreshLayout.setRefreshing(false);
        // The checks short-circuit left to right, so getRunoutCoupon is only called on a non-null
        // response.
        if (data == null || data.getRunoutCoupon() == null || data.getRunoutCoupon().isEmpty()) {
            presenter.couponAdapter.setCoupons(null);
            presenter.noContentView.setVisibility(View.VISIBLE);
        } else {
            presenter.noContentView.setVisibility(View.GONE);
            presenter.couponAdapter.setCoupons(data.getRunoutCoupon());
        }
    }

    @Override
    public final void onFailure(ServerException exception) {
        presenter.refreshLayout.setRefreshing(false);
        presenter.noContentView.setVisibility(View.VISIBLE);
        presenter.couponAdapter.setCoupons(null);
        presenter.showToast(exception.getMessage());
        Logger.log(Log.ERROR, presenter.simpleName, exception.getMessage());
    }
}
