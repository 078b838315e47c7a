/*
 * Retrofit declarations of the member service, each method mapping to one path under the
 * shop-share member API. Most methods return HttpRequest objects that callers pass to
 * HttpEngine.request together with an HttpObserver.
 */
package unnamed;

import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.member.GiftVerifyRecord;
import com.garvono.shop.share.bean.member.MemberDataStatistics;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.member.MemberPackage;
import com.garvono.shop.share.bean.member.MemberTransaction;
import com.garvono.shop.share.bean.member.RqMemberAuthPay;
import com.garvono.shop.share.bean.member.RqMemberPay;
import com.garvono.shop.share.bean.member.RqMemberRemark;
import com.garvono.shop.share.bean.order.CodeOrderInfo;
import com.garvono.shop.share.bean.order.OrderStatus;
import com.garvono.shop.share.http.BaseJsonBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Member endpoints: lookup, statistics, recharge, member pay and transactions. queryOrder is a
 * plain Call, run by HttpEngine.execute from the pay-status poll.
 */
public interface MemberApi {
    /**
     * buildRequest fetches member statistics for the window from startTime to endTime, with both
     * sent as the strings given.
     */
    @GET("/order/api/b/v1/shopshare/member/statistics")
    HttpRequest<BaseJsonBean<MemberDataStatistics>> buildRequest(@Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET("/order/api/b/v1/shopshare/member/page")
    HttpRequest<BaseJsonBean<RpBasePage<MemberInfo>>> getMemberList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("key") String key);

    @GET("/order/api/b/v1/shopshare/member/phone")
    HttpRequest<BaseJsonBean<RpBasePage<MemberInfo>>> findByPhone(@Query("phone") String phone);

    /**
     * encoded = true sends the scanned code without URL-encoding it again, so a code that is
     * already percent-encoded reaches the server unchanged.
     */
    @GET("/order/api/b/v1/shopshare/member/qrcode")
    HttpRequest<BaseJsonBean<RpBasePage<MemberInfo>>> queryByQrCode(@Query(value = "qrCode", encoded = true) String qrCode);

    @POST("/order/api/b/v1/shopshare/member/card/verify")
    HttpRequest<BaseJsonBean<MemberInfo>> verifyCard(@Body RequestBody body);

    @POST("/order/api/b/v1/shopshare/member/remark/update")
    HttpRequest<BaseJsonBean<Object>> updateRemark(@Body RqMemberRemark remark);

    /**
     * Member types come back as untyped objects; MemberTypeListCallback reads them as maps and
     * takes the id of the first one.
     */
    @GET("/order/api/b/v1/shopshare/member/type/list")
    HttpRequest<BaseJsonBean<List<Object>>> getMemberTypeList();

    @GET("/order/api/b/v1/shopshare/member/package/list")
    HttpRequest<BaseJsonBean<List<MemberPackage>>> getRechargePackages(@Query("memberTypeId") long memberTypeId);

    /**
     * Only the auth-pay recharge returns an order (CodeOrderInfo); the cash and bookkeeping
     * recharges return an untyped body.
     */
    @POST("/order/api/b/v1/shopshare/member/recharge/auth-pay")
    HttpRequest<BaseJsonBean<CodeOrderInfo>> rechargeByAuthPay(@Body RqMemberAuthPay pay);

    @POST("/order/api/b/v1/shopshare/member/recharge/cash")
    HttpRequest<BaseJsonBean<Object>> rechargeByCash(@Body RqMemberAuthPay pay);

    @POST("/order/api/b/v1/shopshare/member/recharge/bookkeeping")
    HttpRequest<BaseJsonBean<Object>> rechargeByBookkeeping(@Body RqMemberAuthPay pay);

    /**
     * prefix is inserted into the path unencoded, directly in front of "consume", so its value,
     * including any separator, must already be in path form.
     */
    @POST("/order/api/b/v1/shopshare/member/{prefix}consume")
    HttpRequest<BaseJsonBean<Object>> consume(@Path(value = "prefix", encoded = true) String prefix, @Body RqMemberPay pay);

    @POST("/order/api/b/v1/shopshare/member/order/cancel")
    HttpRequest<BaseJsonBean<Object>> cancelOrder(@Body RequestBody body);

    /**
     * Returning a Call lets the order status be executed synchronously and repeatedly while a pay
     * order is polled.
     */
    @GET("/order/api/b/v1/shopshare/member/order/status")
    Call<BaseJsonBean<OrderStatus>> queryOrder(@Query("orderId") long orderId);

    /**
     * tradeType is boxed so a null value leaves the filter out of the query, since Retrofit omits
     * null query parameters.
     */
    @GET("/order/api/b/v1/shopshare/member/trade/page")
    HttpRequest<BaseJsonBean<RpBasePage<MemberTransaction>>> getTransactions(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("page") int page, @Query("pageSize") int pageSize, @Query("key") String key, @Query("tradeType") Integer tradeType);

    @GET("/order/api/b/v1/shopshare/member/trade/gift/page")
    HttpRequest<BaseJsonBean<RpBasePage<GiftVerifyRecord>>> queryGiftRecords(@Query("page") int page, @Query("pageSize") int pageSize, @Query("tradeRecordId") long tradeRecordId);
}
