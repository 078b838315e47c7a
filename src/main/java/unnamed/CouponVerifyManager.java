/*
 * Presenter that fetches a CouponSummary for a code and its source and passes it to the view. The
 * loading indicator is hidden on both success and failure.
 */
package unnamed;

import android.content.Context;

import android.util.Log;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.CouponSummary;

/**
 * Presenter of the verify-coupon screen: loads the per-status counts for a typed (1) or scanned
 * (2) code.
 */
public final class CouponVerifyManager extends BasePresenter4<CouponSummaryListener, Object> {

    public CouponVerifyManager(Context context) {
        super(context);
    }

    public final void loadCoupons(int source, String code) {
        // The service takes the code first and the source second, the reverse of this method's
        // parameter order.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getCouponSummary(code, source);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                view.hideLoading();
                view.showCouponSummary((CouponSummary) o);
            }

            @Override
            public final void onFailure(ServerException e) {
                view.hideLoading();
                // Failures are logged at INFO under the presenter's tag before the toast is shown.
                Logger2.log(Log.INFO, CouponVerifyManager.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }
}
