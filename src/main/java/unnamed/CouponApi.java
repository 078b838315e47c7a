/*
 * Retrofit declarations for the coupon service calls. Each method returns an HttpRequest wrapping
 * a BaseJsonBean of its response type, which is then passed to HttpEngine to run.
 */
package unnamed;

import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.coupon.ActivityShareInfo;
import com.garvono.shop.share.bean.coupon.ConsumeCount;
import com.garvono.shop.share.bean.coupon.CouponPayRecord;
import com.garvono.shop.share.bean.coupon.CouponShareInfo;
import com.garvono.shop.share.bean.coupon.ResponseCalculationDiscountAmount;
import com.garvono.shop.share.bean.coupon.ResponseOrderCouponList;
import com.garvono.shop.share.bean.coupon.RpSelectCoupon;
import com.garvono.shop.share.bean.coupon.RqSearchOrderCoupon;
import com.garvono.shop.share.http.BaseJsonBean;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Coupon endpoints: scan and search for an order, pay records, activity sharing.
 */
public interface CouponApi {
    /**
     * type and content describe the scan; this call returns only the ConsumeCount totals.
     */
    @GET("/activity/api/b/v1/coupon/shopshare/scan")
    HttpRequest<BaseJsonBean<ConsumeCount>> scanCoupon(@Query("type") int type, @Query("content") String content);

    /**
     * Takes the same type and content as scanCoupon plus a page number, and returns the coupons
     * themselves as RpSelectCoupon.
     */
    @GET("/activity/api/b/v1/coupon/shopshare/scan/page")
    HttpRequest<BaseJsonBean<RpSelectCoupon>> submitScan(@Query("type") int type, @Query("content") String content, @Query("page") int page);

    /**
     * Search and calculate take the same RqSearchOrderCoupon body; search returns
     * ResponseOrderCouponList and calculate returns ResponseCalculationDiscountAmount.
     */
    @POST("/activity/api/b/v1/coupon/shopshare/order/search")
    HttpRequest<BaseJsonBean<ResponseOrderCouponList>> searchOrderCoupon(@Body RqSearchOrderCoupon request);

    @POST("/activity/api/b/v1/coupon/shopshare/order/calculate")
    HttpRequest<BaseJsonBean<ResponseCalculationDiscountAmount>> calculateOrderCoupon(@Body RqSearchOrderCoupon request);

    /**
     * Paged with page and pageSize; batchId and key are sent as query parameters as well.
     */
    @GET("/activity/api/b/v1/coupon/shopshare/pay/record/page")
    HttpRequest<BaseJsonBean<RpBasePage<CouponPayRecord>>> getPayRecords(@Query("page") int page, @Query("pageSize") int pageSize, @Query("batchId") String batchId, @Query("key") String key);

    @GET("/activity/api/b/v1/coupon/shopshare/pay/record/count")
    HttpRequest<BaseJsonBean<ConsumeCount>> getPayRecordStatistics(@Query("activityId") long activityId);

    @GET("/activity/api/b/v1/coupon/shopshare/share/list")
    HttpRequest<BaseJsonBean<List<ActivityShareInfo>>> getActivityShareList(@Query("activityId") long activityId);

    /**
     * All three values go in the query: the activity id, a triggerCode string and a methodId.
     */
    @GET("/activity/api/b/v1/coupon/shopshare/share/info")
    HttpRequest<BaseJsonBean<CouponShareInfo>> getShareInfo(@Query("activityId") long activityId, @Query("triggerCode") String triggerCode, @Query("methodId") long methodId);
}
