/*
 * Declares the Retrofit HTTP endpoints for call and consumer statistics, club settings, activity
 * management, coupons and their verification, achievement reports and share rewards. Each method
 * maps one request: @GET parameters become query strings, and @POST bodies are either prebuilt
 * okhttp RequestBody objects sent unchanged or beans serialized by whatever converter the Retrofit
 * instance is built with. Paths begin with a slash, so Retrofit resolves them against the host
 * root of the base URL, replacing any path the base URL carries. Every response except the map
 * search is wrapped in BaseJsonBean, and every method is declared to return HttpRequest.
 */
package unnamed;

import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.AchievementDay;
import com.garvono.shop.share.bean.activity.AchievementInfo;
import com.garvono.shop.share.bean.activity.AchievementMonth;
import com.garvono.shop.share.bean.activity.ActCouponDetail;
import com.garvono.shop.share.bean.activity.ActListDetail;
import com.garvono.shop.share.bean.activity.ActShareInfo;
import com.garvono.shop.share.bean.activity.ActShortMessage;
import com.garvono.shop.share.bean.activity.ActivityCategory;
import com.garvono.shop.share.bean.activity.ActivityCreateBean;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.activity.ActivityStatusSummary;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.BannerSort;
import com.garvono.shop.share.bean.activity.ClubCode;
import com.garvono.shop.share.bean.activity.ClubDetail;
import com.garvono.shop.share.bean.activity.ClubFunction;
import com.garvono.shop.share.bean.activity.ComposeBean;
import com.garvono.shop.share.bean.activity.CouponData;
import com.garvono.shop.share.bean.activity.CouponGroupList;
import com.garvono.shop.share.bean.activity.CouponStatusCount;
import com.garvono.shop.share.bean.activity.CouponSummary;
import com.garvono.shop.share.bean.activity.CouponTypeData;
import com.garvono.shop.share.bean.activity.CouponVerifyRecord;
import com.garvono.shop.share.bean.activity.CustomerData;
import com.garvono.shop.share.bean.activity.CustomerDetail;
import com.garvono.shop.share.bean.activity.OfficialActBean;
import com.garvono.shop.share.bean.activity.ParticipationRecord;
import com.garvono.shop.share.bean.activity.PrizeRecord;
import com.garvono.shop.share.bean.activity.RecommendBean;
import com.garvono.shop.share.bean.activity.RecommendSort;
import com.garvono.shop.share.bean.activity.ShareRewardBean;
import com.garvono.shop.share.bean.activity.StaffCommissionBean;
import com.garvono.shop.share.bean.activity.StaffCommissionDetail;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.bean.activity.VerifyRecord;
import com.garvono.shop.share.bean.activity.VisitData;
import com.garvono.shop.share.bean.activity.VisitorDetail;
import com.garvono.shop.share.bean.activity.map.TDMapPOI;
import com.garvono.shop.share.bean.call.CallHomeGraph;
import com.garvono.shop.share.bean.call.CallHomeInfo;
import com.garvono.shop.share.bean.call.CallMessageInfo;
import com.garvono.shop.share.bean.call.CallMyUser;
import com.garvono.shop.share.bean.call.CallMyUserCount;
import com.garvono.shop.share.bean.call.QualifiedTechInfo;
import com.garvono.shop.share.bean.call.QualifiedTechStat;
import com.garvono.shop.share.http.BaseJsonBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations; the interface itself holds
 * no state or logic.
 */
public interface ShopShareApi2 {

    /**
     * Takes the same startTime and endTime pair as getCallHomeSummary; the strings are sent
     * exactly as passed, so the caller owns their format.
     */
    @GET("/call/api/b/v2/shopshare/stat/summary/graph")
    HttpRequest<BaseJsonBean<CallHomeGraph>> getCallHomeGraph(@Query("startTime") String startTime,
                                                          @Query("endTime") String endTime);

    /**
     * RecommendSort is serialized by the configured converter rather than built by hand as a
     * RequestBody.
     */
    @POST("/club/api/b/v1/tech/shopshare/tech/sort/update")
    HttpRequest<BaseJsonBean<Object>> updateTechSort(@Body RecommendSort recommendSort);

    /**
     * No parameters; the count comes back as a QualifiedTechStat object rather than a bare number.
     */
    @GET("/call/api/b/v2/shopshare/stat/seller/count")
    HttpRequest<BaseJsonBean<QualifiedTechStat>> getQualifiedTechStat();

    /**
     * Takes a raw RequestBody, so the caller sets both the content and its media type.
     */
    @POST("/call/api/b/v1/shopshare/biz/tech/exitline/activate")
    HttpRequest<BaseJsonBean<Object>> activateTechExitLine(@Body RequestBody body);

    /**
     * status, page and pageSize are primitives and so are always sent; the result is one
     * RpBasePage of sellers.
     */
    @GET("/call/api/b/v2/shopshare/stat/seller/page")
    HttpRequest<BaseJsonBean<RpBasePage<QualifiedTechInfo>>> getSellerPage(@Query("status") int status, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * A null search is left out of the query string, since Retrofit skips null query values.
     */
    @GET("/im/api/b/v2/shopshare/stat/consumer/page")
    HttpRequest<BaseJsonBean<RpBasePage<CallMyUser>>> getConsumerPage(@Query("search") String search, @Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * Served from the /im prefix like getConsumerPage, unlike the neighbouring /call endpoints.
     */
    @GET("/im/api/b/v2/shopshare/stat/consumer/count")
    HttpRequest<BaseJsonBean<CallMyUserCount>> getConsumerCount();

    /**
     * Shares the path prefix of getCallHomeGraph, which adds a /graph segment for the same time
     * range.
     */
    @GET("/call/api/b/v2/shopshare/stat/summary")
    HttpRequest<BaseJsonBean<CallHomeInfo>> getCallHomeSummary(@Query("startTime") String startTime,
                                                           @Query("endTime") String endTime);

    /**
     * Lives under /track with an ab segment rather than b, yet takes the same start and end time
     * pair as the summary endpoints.
     */
    @GET("/track/api/ab/app/tab/v1/income/summary")
    HttpRequest<BaseJsonBean<CallMessageInfo>> getIncomeSummary(@Query("startTime") String startTime,
                                                            @Query("endTime") String endTime);

    /**
     * Returns a list of club details in one response, with no paging.
     */
    @GET("/club/api/b/v1/activity/shopshare/club/detail")
    HttpRequest<BaseJsonBean<List<ClubDetail>>> getClubDetails();

    @GET("/club/api/b/v1/club/qrcode")
    HttpRequest<BaseJsonBean<ClubCode>> getClubQrCode();

    @GET("/activity/api/b/v1/category/shopshare/list")
    HttpRequest<BaseJsonBean<List<ActivityCategory>>> getActivityCategories();

    /**
     * categoryId is an int, while activity ids elsewhere in this interface are long.
     */
    @GET("/activity/api/b/v1/entrance/shopshare/list")
    HttpRequest<BaseJsonBean<List<ActivityCreateBean>>> getActivityEntranceList(@Query("categoryId") int categoryId);

    @GET("/activity/api/b/v1/info/shopshare/status/summary")
    HttpRequest<BaseJsonBean<ActivityStatusSummary>> getActivityStatusSummary();

    /**
     * activityStatus is a String, unlike the int status filters of the seller and coupon
     * endpoints; null leaves it out of the query.
     */
    @GET("/activity/api/b/v1/info/shopshare/page")
    HttpRequest<BaseJsonBean<RpBasePage<ActivityManageList>>> getActivityManagePage(@Query("activityStatus") String activityStatus,
                                                                                @Query("page") int page,
                                                                                @Query("pageSize") int pageSize);

    /**
     * Returns the same ActivityDetailInfo type that createActivityInfo and updateActivityInfo
     * post.
     */
    @GET("/activity/api/b/v1/info/shopshare/data/detail")
    HttpRequest<BaseJsonBean<ActivityDetailInfo>> getActivityDetail(@Query("activityId") long activityId);

    /**
     * param and source are the same pair getCouponGroupList takes, so a summary and its group list
     * can be queried with one set of values.
     */
    @GET("/activity/api/b/v1/coupon/shopshare/stat/summary")
    HttpRequest<BaseJsonBean<CouponSummary>> getCouponSummary(@Query("param") String param, @Query("source") int source);

    /**
     * A null key is dropped from the query, while activityId, page and pageSize are always sent.
     */
    @GET("/activity/api/b/v1/user/shopshare/activity/page")
    HttpRequest<BaseJsonBean<RpBasePage<CustomerDetail>>> getCustomerDetailPage(@Query("activityId") long activityId,
                                                                            @Query("page") int page,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("key") String key);

    /**
     * Both time bounds are plain strings passed through as given; getPrizeRecordPage has the same
     * five-parameter shape.
     */
    @GET("/activity/api/b/v1/coupon-verify/shopshare/activity/record/list")
    HttpRequest<BaseJsonBean<RpBasePage<VerifyRecord>>> getVerifyRecordPage(@Query("activityId") long activityId,
                                                                           @Query("startTime") String startTime,
                                                                           @Query("endTime") String endTime,
                                                                           @Query("page") int page,
                                                                           @Query("pageSize") int pageSize);

    /**
     * couponType is a boxed Integer so a caller can pass null and have Retrofit omit it; status is
     * always sent and searchWord is dropped only when null.
     */
    @GET("/activity/api/b/v1/coupon/shopshare/activity/data/list")
    HttpRequest<BaseJsonBean<List<CouponData>>> getCouponDataList(@Query("activityId") long activityId,
                                                              @Query("status") int status,
                                                              @Query("searchWord") String searchWord,
                                                              @Query("couponType") Integer couponType);

    /**
     * Not paged: one CouponGroupList comes back for the given param, source and status.
     */
    @GET("/activity/api/b/v1/coupon/shopshare/list")
    HttpRequest<BaseJsonBean<CouponGroupList>> getCouponGroupList(@Query("param") String param,
                                                              @Query("source") int source,
                                                              @Query("status") int status);

    /**
     * Takes the filters of getCouponDataList without couponType and returns a list of
     * CouponTypeData.
     */
    @GET("/activity/api/b/v1/coupon/shopshare/list/coupon/type/count")
    HttpRequest<BaseJsonBean<List<CouponTypeData>>> getCouponTypeCounts(@Query("activityId") long activityId,
                                                                    @Query("status") int status,
                                                                    @Query("searchWord") String searchWord);

    /**
     * Sits under the statistics path rather than the coupon path used by the other coupon queries.
     */
    @GET("/activity/api/b/v1/statistics/activity/coupon/channel/count")
    HttpRequest<BaseJsonBean<CouponStatusCount>> getCouponChannelCount(@Query("activityId") long activityId,
                                                                   @Query("searchWord") String searchWord);
    /**
     * Keyed only by activityId, with no time range.
     */
    @GET("/activity/api/b/v1/statistics/shopshare/custom/data")
    HttpRequest<BaseJsonBean<CustomerData>> getCustomerData(@Query("activityId") long activityId);

    /**
     * Both visitor endpoints take no parameters and sit under the /track/api/c prefix instead of
     * the b or ab prefixes.
     */
    @GET("/track/api/c/v1/visitor/detail")
    HttpRequest<BaseJsonBean<VisitData>> getVisitorDetail();

    @GET("/track/api/c/v1/visitor/list")
    HttpRequest<BaseJsonBean<VisitorDetail>> getVisitorList();

    @GET("/club/api/b/v1/compose/home/list")
    HttpRequest<BaseJsonBean<List<ComposeBean>>> getComposeHomeList();

    /**
     * The share code request is a prebuilt RequestBody and the reply is parsed as ActShareInfo.
     */
    @POST("/activity/api/b/v1/share/shopshare/code/create")
    HttpRequest<BaseJsonBean<ActShareInfo>> createShareCode(@Body RequestBody params);

    /**
     * The three compose updates share one shape: a prebuilt RequestBody in, a String payload out.
     */
    @POST("/club/api/b/v1/compose/style/update")
    HttpRequest<BaseJsonBean<String>> updateComposeStyle(@Body RequestBody params);

    @POST("/club/api/b/v1/compose/sort/update")
    HttpRequest<BaseJsonBean<String>> updateComposeSort(@Body RequestBody params);

    @POST("/club/api/b/v1/compose/hidden/update")
    HttpRequest<BaseJsonBean<String>> updateComposeHidden(@Body RequestBody params);

    /**
     * Create and update post the same ActivityDetailInfo bean type to different paths and each
     * gets a String payload back.
     */
    @POST("/activity/api/b/v1/info/shopshare/new")
    HttpRequest<BaseJsonBean<String>> createActivityInfo(@Body ActivityDetailInfo activityDetailInfo);
    @POST("/activity/api/b/v1/info/shopshare/update")
    HttpRequest<BaseJsonBean<String>> updateActivityInfo(@Body ActivityDetailInfo activityDetailInfo);
    /**
     * Reads the activity by the same long id used for its data detail, returning ActListDetail.
     */
    @GET("/activity/api/b/v1/info/shopshare/detail")
    HttpRequest<BaseJsonBean<ActListDetail>> getActListDetail(@Query("activityId") long activityId);
    /**
     * The only lookup here keyed by couponConfigId rather than activityId.
     */
    @GET("/activity/api/b/v1/info/prize/coupon-config/detail")
    HttpRequest<BaseJsonBean<ActCouponDetail>> getCouponConfigDetail(@Query("couponConfigId") long couponConfigId);
    /**
     * The achievement summary and the four breakdowns below all take activityId plus a start and
     * end time string.
     */
    @GET("/activity/api/b/v1/statistics/shopshare/activity/achievement")
    HttpRequest<BaseJsonBean<AchievementInfo>> getAchievementInfo(@Query("activityId") long activityId,
                                                              @Query("startTime") String startTime,
                                                              @Query("endTime") String endTime);
    /**
     * Verify and prize breakdowns each come in month and day forms, returning AchievementMonth or
     * AchievementDay lists.
     */
    @GET("/activity/api/b/v1/statistics/shopshare/activity/achievement/verify/month")
    HttpRequest<BaseJsonBean<List<AchievementMonth>>> getAchievementVerifyMonths(@Query("activityId") long activityId,
                                                              @Query("startTime") String startTime,
                                                              @Query("endTime") String endTime);
    @GET("/activity/api/b/v1/statistics/shopshare/activity/achievement/verify/day")
    HttpRequest<BaseJsonBean<List<AchievementDay>>> getAchievementVerifyDays(@Query("activityId") long activityId,
                                                                        @Query("startTime") String startTime,
                                                                        @Query("endTime") String endTime);
    @GET("/activity/api/b/v1/statistics/shopshare/activity/achievement/prize/month")
    HttpRequest<BaseJsonBean<List<AchievementMonth>>> getAchievementPrizeMonths(@Query("activityId") long activityId,
                                                                            @Query("startTime") String startTime,
                                                                            @Query("endTime") String endTime);
    @GET("/activity/api/b/v1/statistics/shopshare/activity/achievement/prize/day")
    HttpRequest<BaseJsonBean<List<AchievementDay>>> getAchievementPrizeDays(@Query("activityId") long activityId,
                                                                         @Query("startTime") String startTime,
                                                                         @Query("endTime") String endTime);
    /**
     * triggerCode is passed through as a string; null drops it from the query.
     */
    @GET("/activity/api/b/v1/info/shopshare/sms/message")
    HttpRequest<BaseJsonBean<ActShortMessage>> getActivitySmsMessage(@Query("activityId") long activityId,
                                                                 @Query("triggerCode") String triggerCode);
    /**
     * Verification posts a prebuilt body and returns an untyped Object payload, so callers cast or
     * ignore it.
     */
    @POST("/activity/api/b/v1/coupon/biz/shopshare/verify")
    HttpRequest<BaseJsonBean<Object>> verifyCoupon(@Body RequestBody params);
    /**
     * Status, stackable, valid-time and coupon-status updates all post a prebuilt RequestBody and
     * get a String payload back.
     */
    @POST("/activity/api/b/v1/info/shopshare/update/status")
    HttpRequest<BaseJsonBean<String>> updateActivityStatus(@Body RequestBody params);
    @POST("/activity/api/b/v1/coupon/shopshare/activity/data/update/stackable")
    HttpRequest<BaseJsonBean<String>> updateCouponStackable(@Body RequestBody params);
    @POST("/activity/api/b/v1/coupon/shopshare/activity/data/update/valid/time")
    HttpRequest<BaseJsonBean<String>> updateCouponValidTime(@Body RequestBody params);
    @POST("/activity/api/b/v1/coupon/shopshare/activity/data/update/status")
    HttpRequest<BaseJsonBean<String>> updateCouponDataStatus(@Body RequestBody params);
    /**
     * An absolute URL overrides the Retrofit base URL entirely, and the reply is TDMapPOI itself
     * rather than a BaseJsonBean wrapper; the tk value must be supplied by the caller on each
     * call.
     */
    @GET("http://api.tianditu.gov.cn/v2/search")
    HttpRequest<TDMapPOI> searchMapPoi(@Query("postStr") String postStr, @Query("type") String type, @Query("tk") String tk);
    /**
     * Create and delete post the same RecommendBean type to different paths.
     */
    @POST("/club/api/b/v1/activity/shopshare/recommend/new")
    HttpRequest<BaseJsonBean<String>> createActivityRecommend(@Body RecommendBean params);
    @POST("/club/api/b/v1/activity/shopshare/recommend/delete")
    HttpRequest<BaseJsonBean<String>> deleteActivityRecommend(@Body RecommendBean params);
    /**
     * Relation delete and batch create both post an OfficialActBean.
     */
    @POST("/club/api/b/v1/activity/shopshare/relation/delete")
    HttpRequest<BaseJsonBean<String>> deleteActivityRelation(@Body OfficialActBean params);
    @POST("/club/api/b/v1/activity/shopshare/batch/new")
    HttpRequest<BaseJsonBean<String>> createOfficialActBatch(@Body OfficialActBean params);

    //搜索核销记录
    @GET("/activity/api/b/v1/coupon-verify/shopshare/page")
    HttpRequest<BaseJsonBean<RpBasePage<CouponVerifyRecord>>> getCouponVerifyPage(@Query("key") String key,
                                                                              @Query("verifyCode") String verifyCode,
                                                                              @Query("page") int page,
                                                                              @Query("pageSize") int pageSize,
                                                                              @Query("startTime") String startTime,
                                                                              @Query("endTime") String endTime);
    /**
     * Takes no parameters and returns a plain list of platforms.
     */
    @GET("/activity/api/b/v1/verify/platform/list")
    HttpRequest<BaseJsonBean<List<VerifyPlatform>>> getVerifyPlatforms();

    /**
     * ClubFunction is sent as a converted bean, unlike the website banner calls below that take
     * prebuilt bodies.
     */
    @POST("/club/api/b/v1/activity/shopshare/club/update")
    HttpRequest<BaseJsonBean<String>> updateClubFunction(@Body ClubFunction params);
    /**
     * Banner create and delete use the ab prefix that getIncomeSummary also uses.
     */
    @POST("/club/api/ab/v1/website/banner/new")
    HttpRequest<BaseJsonBean<String>> createWebsiteBanner(@Body RequestBody params);
    @POST("/club/api/ab/v1/website/banner/delete")
    HttpRequest<BaseJsonBean<String>> deleteWebsiteBanner(@Body RequestBody params);
    /**
     * Posts a BannerSort bean and returns an Object payload, unlike the String payloads of the
     * banner create and delete calls.
     */
    @POST("/club/api/b/v1/club/shopshare/sort/update")
    HttpRequest<BaseJsonBean<Object>> updateClubSort(@Body BannerSort sort);

    /**
     * A GET keyed by a single long id, with the payload type left as Object.
     */
    @GET("/activity/api/b/v1/coupon-verify/shopshare/print")
    HttpRequest<BaseJsonBean<Object>> getCouponPrintInfo(@Query("id") long id);
    // ########  分享奖励 -- start ########
    //保存分享奖励
    @POST("/activity/api/b/v1/ext/shopshare/update")
    HttpRequest<BaseJsonBean<String>> updateShareReward(@Body ShareRewardBean params);

    /**
     * Posts the limit DTO and returns the server's String payload.
     */
    @POST("/activity/api/b/v1/verify/shopshare/limit/format")
    HttpRequest<BaseJsonBean<String>> formatVerifyLimit(@Body ActivityVerifyLimitDTO params);
    //查询奖项领用记录
    @GET("/activity/api/b/v1/delivery/shopshare/activity/prize/record/list")
    HttpRequest<BaseJsonBean<RpBasePage<PrizeRecord>>> getPrizeRecordPage(@Query("activityId") long activityId,
                                                                      @Query("startTime") String startTime,
                                                                      @Query("endTime") String endTime,
                                                                      @Query("page") int page,
                                                                      @Query("pageSize") int pageSize);
    //查询用户参与记录
    @GET("/activity/api/b/v1/delivery/shopshare/user/participation/list")
    HttpRequest<BaseJsonBean<List<ParticipationRecord>>> getParticipationRecords(@Query("activityId") long activityId,
                                                                             @Query("userId") long userId);
    //更新奖项佣金配置
    @POST("/activity/api/b/v1/prize/shopshare/commission/update")
    HttpRequest<BaseJsonBean<String>> updatePrizeCommission(@Body RequestBody params);
    //查询员工佣金列表
    @GET("/activity/api/b/v1/statistics/shopshare/activity/staff/commission/list")
    HttpRequest<BaseJsonBean<StaffCommissionBean>> getStaffCommissionList(@Query("activityId") long activityId);
    //查询员工佣金详情
    @GET("/activity/api/b/v1/delivery/shopshare/activity/staff/commission/detail")
    HttpRequest<BaseJsonBean<StaffCommissionDetail>> getStaffCommissionDetail(@Query("activityId") long activityId,
                                                                          @Query("staffId") long staffId);
    // ########  分享奖励 -- end ########

}
