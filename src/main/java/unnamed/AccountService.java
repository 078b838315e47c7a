/*
 * Describes the account-side HTTP calls with Retrofit annotations. Each method only builds a
 * request, and the returned HttpRequest must be handed to something that runs it, as the
 * presenters here do with HttpEngine.request. Every reply is wrapped in BaseJsonBean, and list
 * endpoints nest an RpBasePage or a List inside it. The paths start with a slash, so Retrofit
 * resolves them against the host of the base URL and drops any path the base URL carries.
 */
package unnamed;

import com.garvono.shop.share.bean.RequestAuthPay;
import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.club.BannerInfo;
import com.garvono.shop.share.bean.club.BusinessTime;
import com.garvono.shop.share.bean.club.OnlineItemInfo;
import com.garvono.shop.share.bean.club.TechOnlineInfo;
import com.garvono.shop.share.bean.coupon.ActivityCreateInfo;
import com.garvono.shop.share.bean.coupon.CouponConfigVerify;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;
import com.garvono.shop.share.bean.coupon.MarketingDetailInfo;
import com.garvono.shop.share.bean.coupon.MarketingInfo;
import com.garvono.shop.share.bean.coupon.VerifyRecord;
import com.garvono.shop.share.bean.coupon.wallet.AppointSettingDetail;
import com.garvono.shop.share.bean.coupon.wallet.WalletSummary;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawRecord;
import com.garvono.shop.share.bean.coupon.wallet.WalletWithdrawSetting;
import com.garvono.shop.share.bean.order.CodeOrderInfo;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.http.BaseJsonBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Account-side endpoints: club banners and business time, online items and techs, cashier pay,
 * wallet and withdrawal, upload tokens, platform activities.
 */
public interface AccountService {
    /**
     * The bean is serialized by the configured converter. The calls that take a raw RequestBody
     * are different: for those, the caller builds the JSON itself.
     */
    @POST("/account/api/b/v1/club/banner/new")
    HttpRequest<BaseJsonBean<Object>> addBanner(@Body BannerInfo info);

    /**
     * The interface fixes no field names here, so which keys identify the banner is up to the
     * caller's body.
     */
    @POST("/account/api/b/v1/club/banner/delete")
    HttpRequest<BaseJsonBean<Object>> deleteBanner(@Body RequestBody body);

    /**
     * Sent as a query string, e.g. clubId 12 becomes ?clubId=12 on the list path.
     */
    @GET("/account/api/b/v1/club/banner/list")
    HttpRequest<BaseJsonBean<RpBasePage<BannerInfo>>> getBanners(@Query("clubId") long clubId);

    @GET("/account/api/b/v1/club/business/time")
    HttpRequest<BaseJsonBean<BusinessTime>> getBusinessTime();

    @POST("/account/api/b/v1/club/business/time/update")
    HttpRequest<BaseJsonBean<Object>> updateBusinessTime(@Body BusinessTime time);

    @GET("/account/api/b/v1/club/appoint/setting")
    HttpRequest<BaseJsonBean<AppointSettingDetail>> getAppointSetting();

    @POST("/account/api/b/v1/club/online/item/new")
    HttpRequest<BaseJsonBean<Object>> addOnlineItem(@Body RequestBody body);

    @POST("/account/api/b/v1/club/online/item/update")
    HttpRequest<BaseJsonBean<Object>> updateItem(@Body RequestBody body);

    /**
     * Paging is plain query values, e.g. page 1 and pageSize 20 give ?page=1&pageSize=20, and the
     * items come back inside RpBasePage.
     */
    @GET("/account/api/b/v1/club/online/item/page")
    HttpRequest<BaseJsonBean<RpBasePage<OnlineItemInfo>>> getOnlineItemList(@Query("page") int page, @Query("pageSize") int pageSize);

    @POST("/account/api/b/v1/club/online/item/tech/link")
    HttpRequest<BaseJsonBean<Object>> linkItemTechs(@Body RequestBody body);

    @GET("/account/api/b/v1/club/online/item/category/list")
    HttpRequest<BaseJsonBean<List<ProjectInfo>>> getItemCategories();

    @GET("/account/api/b/v1/club/online/tech/page")
    HttpRequest<BaseJsonBean<RpBasePage<TechOnlineInfo>>> getTechOnlineList(@Query("page") int page, @Query("pageSize") int pageSize);

    @POST("/account/api/b/v1/club/online/tech/new")
    HttpRequest<BaseJsonBean<Object>> addTechOnline(@Body RequestBody body);

    @POST("/account/api/b/v1/club/online/tech/update")
    HttpRequest<BaseJsonBean<Object>> updateTechOnline(@Body RequestBody body);

    @POST("/account/api/b/v1/club/activity/new")
    HttpRequest<BaseJsonBean<Object>> createActivity(@Body ActivityCreateInfo info);

    @POST("/account/api/b/v1/club/activity/status/update")
    HttpRequest<BaseJsonBean<Object>> updateActivityStatus(@Body RequestBody body);

    /**
     * Posts the verify-limit configuration and gets back a String in the wrapper rather than an
     * object.
     */
    @POST("/account/api/b/v1/club/activity/verify/limit/format")
    HttpRequest<BaseJsonBean<String>> submit(@Body CouponConfigVerify config);

    /**
     * status is a String, so a caller may pass null, which Retrofit leaves out of the query
     * instead of sending it empty.
     */
    @GET("/account/api/b/v1/club/activity/page")
    HttpRequest<BaseJsonBean<RpBasePage<MarketingInfo>>> getActivityPage(@Query("status") String status, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/account/api/b/v1/club/activity/detail")
    HttpRequest<BaseJsonBean<MarketingDetailInfo>> getActivityDetail(@Query("activityId") long activityId);

    /**
     * verifyCode and activityId are Strings here, though getActivityDetail takes a long id. A null
     * one is dropped from the query, so either filter can be left unset.
     */
    @GET("/account/api/b/v1/club/activity/record/page")
    HttpRequest<BaseJsonBean<RpBasePage<VerifyRecord>>> getActivityRecordPage(@Query("page") int page, @Query("pageSize") int pageSize, @Query("verifyCode") String verifyCode, @Query("activityId") String activityId);

    @GET("/account/api/b/v1/club/coupon/invalid/list")
    HttpRequest<BaseJsonBean<List<CouponInfoV2>>> getInvalidCoupons(@Query("code") String code, @Query("type") int type);

    /**
     * authPay and createPayOrder both post beans, but only the order call returns data, a
     * CodeOrderInfo.
     */
    @POST("/account/api/b/v1/pay/auth")
    HttpRequest<BaseJsonBean<Object>> authPay(@Body RequestAuthPay pay);

    @POST("/account/api/b/v1/pay/code/order/new")
    HttpRequest<BaseJsonBean<CodeOrderInfo>> createPayOrder(@Body RequestBaseOrder order);

    @GET("/account/api/b/v1/wallet/summary")
    HttpRequest<BaseJsonBean<WalletSummary>> getWalletSummary();

    @GET("/account/api/b/v1/wallet/withdraw/page")
    HttpRequest<BaseJsonBean<RpBasePage<WalletWithdrawRecord>>> getWithdrawRecords(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/account/api/b/v1/wallet/withdraw/setting")
    HttpRequest<BaseJsonBean<WalletWithdrawSetting>> getWithdrawSetting();

    @POST("/account/api/b/v1/wallet/withdraw/setting/update")
    HttpRequest<BaseJsonBean<Object>> updateWithdrawSetting(@Body RequestBody body);

    /**
     * withdraw, the setting update and the card delete all take raw bodies built by the caller.
     */
    @POST("/account/api/b/v1/wallet/withdraw")
    HttpRequest<BaseJsonBean<Object>> withdraw(@Body RequestBody body);

    /**
     * A GET that carries only the withdrawal record's id, e.g. ?id=7.
     */
    @GET("/account/api/b/v1/wallet/withdraw/repay")
    HttpRequest<BaseJsonBean<Object>> withdrawRepeatPay(@Query("id") long id);

    @POST("/account/api/b/v1/wallet/wechat/bind")
    HttpRequest<BaseJsonBean<String>> bindAccount(@Body RequestBody body);

    @GET("/account/api/b/v1/wallet/wechat/bind/info")
    HttpRequest<BaseJsonBean<Object>> getBindInfo();

    /**
     * A POST with no body: the uploaded file's key rides in the query string.
     */
    @POST("/account/api/b/v1/wallet/bankcard/upload")
    HttpRequest<BaseJsonBean<Object>> uploadBankCard(@Query("key") String key);

    @POST("/account/api/b/v1/wallet/bank/card/delete")
    HttpRequest<BaseJsonBean<Object>> deleteBankCard(@Body RequestBody body);

    /**
     * Both the int side and the key go in the query string, and there is no body.
     */
    @POST("/account/api/b/v1/wallet/idcard/upload")
    HttpRequest<BaseJsonBean<Object>> submitIdCard(@Query("side") int side, @Query("key") String key);

    /**
     * The two token calls are typed Object, so callers must read the token out of the reply
     * themselves.
     */
    @GET("/account/api/b/v1/qiniu/token")
    HttpRequest<BaseJsonBean<Object>> getUpToken();

    @GET("/account/api/b/v1/qiniu/private/token")
    HttpRequest<BaseJsonBean<Object>> getPrivateUpToken();
}
