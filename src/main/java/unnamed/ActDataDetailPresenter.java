/*
 * Fetches one coupon configuration by id from ShopShareApi2 and shows it, with a loading indicator
 * around the request.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.ActCouponDetail;

/**
 * Presenter of an activity's configuration detail: the coupon configuration behind a prize.
 */
public final class ActDataDetailPresenter extends BasePresenter4<ActivityDetailCallback2, Object> {
    public ActDataDetailPresenter(Context context) {
        super(context);
    }

    public final void loadCouponDetail(long couponConfigId) {
        view.showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getCouponConfigDetail(couponConfigId);
        // Failure here is logged at INFO rather than ERROR and then toasted, and both outcomes
        // hide the loading shown before the call. The reply is cast to ActCouponDetail, so another
        // body type throws.
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onSuccess2(Object o) {
                view.hideLoading();
                view.showCouponDetail((ActCouponDetail) o);
            }

            @Override
            public final void onFailure(ServerException e) {
                view.hideLoading();
                Logger2.log(Log.INFO, ActDataDetailPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }
}
