/*
 * Sends coupon requests through the shared HttpEngine and passes the results to the attached view.
 * Each method gets a request from the ShopShareApi2 service and hands it to HttpEngine.request
 * along with a callback. The count and list callbacks clear the view's loading flag on both
 * success and failure. On failure they also log the message and show it as a toast. The page load
 * gives its result to a ListRequestCallback built around this presenter.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.activity.CouponStatusCount;

import java.util.List;

public final class CouponPresenter extends BasePresenter4<CouponView2, Object> {

    public CouponPresenter(Context mContext) {
        super(mContext);
    }

    /**
     * Unlike the other two loads, result handling and loading state for this request are left to
     * ListRequestCallback.
     */
    public void loadCouponPage(final int channelCS, long shopId, String shopTag) {
        final HttpRequest requestManager = HttpEngine.getInstance().getService(ShopShareApi2.class).getCouponTypeCounts(shopId, channelCS, shopTag);
        HttpEngine.getInstance().request(requestManager, new ListRequestCallback(this));
    }

    // 获取我的优惠券状态统计
    public void loadCouponCount(long shopId, String shopTag) {
        final HttpRequest requestManager = HttpEngine.getInstance().getService(ShopShareApi2.class)
                .getCouponChannelCount(shopId, shopTag);
        HttpEngine.getInstance().request(requestManager, new HttpObserver(0) {
            @Override
            public void onSuccess2(Object result) {
                // The callback gets an untyped result; this cast expects a CouponStatusCount and
                // throws ClassCastException for anything else.
                CouponStatusCount resultBody = (CouponStatusCount) result;
                view.setLoading(false);
                view.showStatusCount(resultBody);
            }

            @Override
            public void onFailure(@NonNull ServerException e) {
                view.setLoading(false);
                Logger2.log(Log.INFO, CouponPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }

    // 获取我的优惠券
    public void loadCouponList(long shopId, int channelCS, String shopTag, final Integer status) {
        // Loading is set before the request, so the view shows progress until one of the callbacks
        // below clears it.
        view.setLoading(true);
        // A status of 0 means no status filter, so null is passed in its place. For example,
        // status 2 is sent as 2 and status 0 as null.
        HttpRequest requestMgr = HttpEngine.getInstance().getService(ShopShareApi2.class)
                .getCouponDataList(shopId, channelCS, shopTag, status != 0 ? status : null);
        HttpEngine.getInstance().request(requestMgr, new HttpObserver(0) {
            @Override
            public void onSuccess2(Object result) {
                List resultBody = (List) result;
                view.setLoading(false);
                view.showCoupons(resultBody);
            }

            @Override
            public void onFailure(@NonNull ServerException e) {
                view.setLoading(false);
                Logger2.log(Log.INFO, CouponPresenter.this.tag, e.getMessage());
                view.showToast(e.getMessage());
            }
        });
    }

}
