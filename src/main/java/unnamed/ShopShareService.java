/*
 * Declares the shop's HTTP endpoints for Retrofit, which builds the implementation at runtime from
 * the annotations. Each method only describes one request and does nothing itself. Every method
 * returns HttpRequest wrapping a BaseJsonBean, so the Retrofit instance that creates this
 * interface needs a call adapter for HttpRequest and a converter that reads BaseJsonBean and
 * writes the typed body beans. Paths begin with a slash, so Retrofit resolves them against the
 * host of the base URL and drops any path the base URL has. Paged endpoints take page and pageSize
 * and most return RpBasePage.
 */
package unnamed;

import com.garvono.shop.share.bean.ChartsData;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.RqUploadUserData;
import com.garvono.shop.share.bean.control.CommissionInfo;
import com.garvono.shop.share.bean.control.DataOperateRecord;
import com.garvono.shop.share.bean.control.OrderInfo;
import com.garvono.shop.share.bean.control.RqCommissionOperate;
import com.garvono.shop.share.bean.control.RqControlOperate;
import com.garvono.shop.share.bean.customer.CallRecord;
import com.garvono.shop.share.bean.customer.CustomerInfo;
import com.garvono.shop.share.bean.customer.CustomerStatData;
import com.garvono.shop.share.bean.customer.CustomerTag;
import com.garvono.shop.share.bean.customer.CustomerTagCount;
import com.garvono.shop.share.bean.customer.NewsRecord;
import com.garvono.shop.share.bean.customer.RqCustomTagBatch;
import com.garvono.shop.share.bean.customer.RqSendCall;
import com.garvono.shop.share.bean.customer.RqSendSms;
import com.garvono.shop.share.bean.customer.RqTagCount;
import com.garvono.shop.share.bean.customer.SmsBalance;
import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.bean.customer.TagFilter;
import com.garvono.shop.share.bean.customer.TagGroup;
import com.garvono.shop.share.bean.im.BlacklistUser;
import com.garvono.shop.share.bean.im.ChatMsgTime;
import com.garvono.shop.share.bean.im.ChatRecordsResponse;
import com.garvono.shop.share.bean.im.ConversationInfo;
import com.garvono.shop.share.bean.im.FriendCheck;
import com.garvono.shop.share.bean.im.QuickReplyInfo;
import com.garvono.shop.share.bean.im.QuickReplySortRequest;
import com.garvono.shop.share.bean.im.ReceptionCustomer;
import com.garvono.shop.share.bean.im.ReceptionStatus;
import com.garvono.shop.share.bean.im.SellerTech;
import com.garvono.shop.share.bean.im.TeamConversation;
import com.garvono.shop.share.bean.im.WaitingSummary;
import com.garvono.shop.share.bean.room.OperateRecord;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.statistics.BusinessData;
import com.garvono.shop.share.bean.statistics.BusinessIncomeStatistics;
import com.garvono.shop.share.bean.statistics.CommodityStatistics;
import com.garvono.shop.share.bean.statistics.HotRankStatistics;
import com.garvono.shop.share.bean.statistics.IntranetRevenueDetail;
import com.garvono.shop.share.bean.statistics.IntranetRevenueIncome;
import com.garvono.shop.share.bean.statistics.PayRecordStatistics;
import com.garvono.shop.share.bean.statistics.ProjectStatistics;
import com.garvono.shop.share.bean.statistics.RevenueDataStatistics;
import com.garvono.shop.share.bean.statistics.TechCommissionStatistics;
import com.garvono.shop.share.bean.statistics.UpperBellStatistics;
import com.garvono.shop.share.bean.statistics.UserDataStatistics;
import com.garvono.shop.share.http.BaseJsonBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ShopShareService {

    @GET("/order/api/b/v1/risk/order/page")
    HttpRequest<BaseJsonBean<RpBasePage<OrderInfo>>> getRiskOrderPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("minPayAmount") Integer minPayAmount,
            @Query("maxPayAmount") Integer maxPayAmount,
            @Query("orderType") Integer orderType,
            @Query("isNormalOrder") Integer isNormalOrder
    );

    /**
     * A List query expands into one repeated parameter per element, so tagList [3, 7] becomes
     * tagList=3&tagList=7. An empty list adds nothing and a null list is left out. Shares its path
     * with getMessageConsumerPageByKey, which also sends a key.
     */
    @GET("/account/api/b/v1/club/message/consumer/page")
    HttpRequest<BaseJsonBean<RpBasePage<CustomerInfo>>> getMessageConsumerPage(
            @Query("messageType") int messageType,
            @Query("tagList") List<Long> tagList,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * The long argument goes out under the name intranetOrderId, not orderId, and is always sent.
     */
    @GET("/intranet/api/b/v1/shopshare/order/bill/detail")
    HttpRequest<BaseJsonBean<RpBasePage<RoomUserInfo>>> getIntranetBillDetail(
            @Query("intranetOrderId") long orderId
    );

    /**
     * The converter serializes the RqControlOperate bean into the request body. deleteRiskOrder,
     * updateRiskOrder and deleteAllCommissionOrders post the same bean type to other paths.
     */
    @POST("/order/api/b/v1/risk/order/all/delete")
    HttpRequest<BaseJsonBean<Object>> deleteAllRiskOrders(
            @Body RqControlOperate body
    );

    @POST("/order/api/b/v1/risk/order/update")
    HttpRequest<BaseJsonBean<Object>> updateRiskOrder(
            @Body RqControlOperate body
    );

    /**
     * chartType is a primitive int and is always sent, so the chart is chosen by number.
     * getSummaryGraph instead takes a String businessType.
     */
    @GET("/account/api/b/v1/account/summary/graph")
    HttpRequest<BaseJsonBean<ChartsData>> getAccountSummaryGraph(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("chartType") int chartType
    );

    /**
     * Sends no query or body; the count arrives as the Integer data inside BaseJsonBean.
     */
    @GET("/im/api/b/v1/conversation/message/unread-count")
    HttpRequest<BaseJsonBean<Integer>> getUnreadMessageCount();

    /**
     * userAccid is a String, so passing null leaves the parameter out of the URL.
     */
    @GET("/im/api/b/v1/convers/receive/consumer/current/list")
    HttpRequest<BaseJsonBean<RpBasePage<SellerTech>>> getCurrentConsumerList(
            @Query("userAccid") String userAccid
    );

    /**
     * Expands tagList the same way as getMessageConsumerPage. A null key is left out, while
     * businessGroup is a primitive int and is always sent.
     */
    @GET("/account/api/b/v1/club/consumer/page")
    HttpRequest<BaseJsonBean<RpBasePage<CustomerInfo>>> getClubConsumerPage(
            @Query("key") String key,
            @Query("tagList") List<Long> tagList,
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("businessGroup") int businessGroup
    );

    /**
     * Sends a typed QuickReplySortRequest. saveQuickReply, updateQuickReply and deleteQuickReply
     * instead take a raw RequestBody that the caller builds.
     */
    @POST("/im/api/b/v1/reply/update/sort")
    HttpRequest<BaseJsonBean<Object>> updateReplySort(
            @Body QuickReplySortRequest body
    );

    @GET("/account/api/b/v1/tag/stat/group/summary")
    HttpRequest<BaseJsonBean<TagGroup>> getTagGroupSummary(
            @Query("businessGroup") int businessGroup
    );

    /**
     * Takes page and pageSize but returns a single ConversationInfo rather than an RpBasePage
     * wrapper.
     */
    @GET("/im/api/b/v1/shopshare/biz/conversation/page")
    HttpRequest<BaseJsonBean<ConversationInfo>> getBizConversationPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * A raw RequestBody bypasses the converter, so the caller sets the media type and the bytes.
     */
    @POST("/im/api/b/v1/reply/update")
    HttpRequest<BaseJsonBean<Object>> updateQuickReply(@Body RequestBody body);

    /**
     * Time bounds are Strings sent as given, only URL-encoded. A null bound is left out of the
     * URL.
     */
    @GET("/order/api/b/v2/shopshare/stat/trade/summary")
    HttpRequest<BaseJsonBean<RevenueDataStatistics>> getTradeSummary(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    @GET("/intranet/api/b/v1/shopshare/order/operate/record/page")
    HttpRequest<BaseJsonBean<RpBasePage<OperateRecord>>> getOperateRecordPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * createDefinedTag, updateDefinedTag and deleteDefinedTag all post caller-built RequestBody
     * objects to sibling tag/defined paths.
     */
    @POST("/account/api/b/v1/tag/defined/new")
    HttpRequest<BaseJsonBean<Object>> createDefinedTag(@Body RequestBody body);

    /**
     * Returns a page wrapper even though no page or pageSize is sent.
     */
    @GET("/account/api/b/v1/tag/list")
    HttpRequest<BaseJsonBean<RpBasePage<TagFilter>>> getTagList();

    /**
     * Posts an RqSendCall; the response data is read only as Object.
     */
    @POST("/account/api/b/v1/tag/stat/callshare/mass/send")
    HttpRequest<BaseJsonBean<Object>> sendMassCall(
            @Body RqSendCall body
    );

    @GET("/order/api/b/v2/shopshare/stat/intranet/income/summary")
    HttpRequest<BaseJsonBean<IntranetRevenueIncome>> getIntranetIncomeSummary(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    /**
     * mainId is a primitive long, so 0 is sent rather than left out.
     */
    @GET("/im/api/b/v2/shopshare/stat/mass-msg/detail/page")
    HttpRequest<BaseJsonBean<RpBasePage<SmsUserInfo>>> getMassMsgDetailPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("mainId") long mainId
    );

    /**
     * Returns a ReceptionStatus, as joinTeamReception does for its team path.
     */
    @POST("/im/api/b/v1/shopshare/biz/consumer/receive/apply")
    HttpRequest<BaseJsonBean<ReceptionStatus>> applyConsumerReception(
            @Body RequestBody body
    );

    @POST("/account/api/b/v1/club/shopshare/avatar/update")
    HttpRequest<BaseJsonBean<String>> updateShopAvatar(@Body RequestBody body);

    /**
     * recordId is always sent. Like getMassMsgDetailPage it pages SmsUserInfo, but it calls the
     * push service path.
     */
    @GET("/push/api/b/v2/sms/push/details")
    HttpRequest<BaseJsonBean<RpBasePage<SmsUserInfo>>> getSmsPushDetails(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("recordId") long recordId
    );

    @POST("/im/api/b/v1/shopshare/biz/team/friend/demand")
    HttpRequest<BaseJsonBean<Object>> requestTeamFriend(@Body RequestBody body);

    /**
     * id is a primitive long and is always sent.
     */
    @GET("/account/api/b/v1/club/consumer/detail")
    HttpRequest<BaseJsonBean<CustomerInfo>> getClubConsumerDetail(
            @Query("id") long id
    );

    @GET("/account/api/b/v1/account/summary")
    HttpRequest<BaseJsonBean<UserDataStatistics>> getAccountSummary(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    @GET("/push/api/b/v2/sms/push/page")
    HttpRequest<BaseJsonBean<RpBasePage<NewsRecord>>> getSmsPushPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Same path as getMessageConsumerPage plus a key parameter. When key is null Retrofit leaves
     * it out, and the request becomes identical to getMessageConsumerPage called with the same
     * other arguments.
     */
    @GET("/account/api/b/v1/club/message/consumer/page")
    HttpRequest<BaseJsonBean<RpBasePage<CustomerInfo>>> getMessageConsumerPageByKey(
            @Query("key") String key,
            @Query("messageType") int messageType,
            @Query("tagList") List<Long> tagList,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Posts an RqUploadUserData to the track service under /api/ab/, the only path here outside
     * /api/b/.
     */
    @POST("/track/api/ab/v1/shopshare/report/data")
    HttpRequest<BaseJsonBean<Object>> reportUserData(
            @Body RqUploadUserData body
    );

    /**
     * isForClub is encoded as the text true or false, and orderId is always sent.
     */
    @GET("/order/api/b/v2/shopshare/biz/print")
    HttpRequest<BaseJsonBean<Object>> getPrintOrder(
            @Query("orderId") long orderId,
            @Query("isForClub") boolean isForClub
    );

    @GET("/account/api/b/v1/tag/stat/user/summary")
    HttpRequest<BaseJsonBean<CustomerStatData>> getUserTagSummary();

    @GET("/im/api/b/v1/conversation/msg/start/time")
    HttpRequest<BaseJsonBean<ChatMsgTime>> getMsgStartTime(
            @Query("toUserAccid") String toUserAccid
    );

    /**
     * uid is a boxed Long sent as userId; null drops the parameter.
     */
    @GET("/account/api/b/v1/tag/defined/list")
    HttpRequest<BaseJsonBean<RpBasePage<CustomerTag>>> getDefinedTagList(
            @Query("userId") Long uid
    );

    /**
     * Returns the same OperateRecord page type as getOperateRecordPage, but from a different path.
     */
    @GET("/intranet/api/b/v1/shopshare/sensitive/record/page")
    HttpRequest<BaseJsonBean<RpBasePage<OperateRecord>>> getSensitiveRecordPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @POST("/account/api/b/v1/tag/consumer/defined/update")
    HttpRequest<BaseJsonBean<Object>> updateConsumerDefinedTag(@Body RequestBody body);

    /**
     * sendReservedMsg and sendLocationMsg post caller-built RequestBody objects to sibling
     * nim/msg/send paths.
     */
    @POST("/im/api/b/v1/nim/msg/send/reserve")
    HttpRequest<BaseJsonBean<Object>> sendReservedMsg(@Body RequestBody body);

    @POST("/im/api/b/v1/reply/delete")
    HttpRequest<BaseJsonBean<Object>> deleteQuickReply(@Body RequestBody body);

    /**
     * key and tagList behave as in getClubConsumerPage, but no businessGroup is sent.
     */
    @GET("/account/api/b/v1/club/consumer/callshare/page")
    HttpRequest<BaseJsonBean<RpBasePage<CustomerInfo>>> getCallshareConsumerPage(
            @Query("key") String key,
            @Query("tagList") List<Long> tagList,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Shares the receive/waiting prefix with getWaitingCount and getWaitingSummary.
     */
    @GET("/im/api/b/v1/convers/receive/waiting/page")
    HttpRequest<BaseJsonBean<RpBasePage<ReceptionCustomer>>> getWaitingConsumerPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @POST("/account/api/b/v1/tag/defined/update")
    HttpRequest<BaseJsonBean<Object>> updateDefinedTag(@Body RequestBody body);

    @GET("/intranet/api/b/v1/shopshare/stat/item-tech/hot/rank")
    HttpRequest<BaseJsonBean<HotRankStatistics>> getHotRank(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    /**
     * Only this delete posts RqCommissionOperate. deleteAllCommissionOrders posts RqControlOperate
     * to the same statement/order prefix.
     */
    @POST("/intranet/api/b/v1/shopshare/statement/order/delete")
    HttpRequest<BaseJsonBean<Object>> deleteCommissionOrder(
            @Body RqCommissionOperate body
    );

    @POST("/im/api/b/v1/reply/save")
    HttpRequest<BaseJsonBean<Object>> saveQuickReply(@Body RequestBody body);

    /**
     * Although it only reads a count, it is a POST, so the RqTagCount filter travels in the body.
     */
    @POST("/account/api/b/v1/tag/consumer/tag/count")
    HttpRequest<BaseJsonBean<CustomerTagCount>> getConsumerTagCount(
            @Body RqTagCount body
    );

    @GET("/club/api/b/v1/sms/balance/detail")
    HttpRequest<BaseJsonBean<SmsBalance>> getSmsBalanceDetail();

    /**
     * Returns a plain List rather than an RpBasePage.
     */
    @GET("/im/api/b/v1/reply/tech/list")
    HttpRequest<BaseJsonBean<List<QuickReplyInfo>>> getTechQuickReplies();

    /**
     * Takes the same parameters as getTradePage but calls a different path. payToolCode and
     * bookkeepingTypeId are boxed and drop out when null. For example, (null, null, s, e, 1, 20)
     * sends only startTime, endTime, page=1 and pageSize=20.
     */
    @GET("/order/api/b/v2/shopshare/stat/tool/trade/page")
    HttpRequest<BaseJsonBean<RpBasePage<PayRecordStatistics>>> getToolTradePage(
            @Query("payToolCode") Integer payToolCode,
            @Query("bookkeepingTypeId") Long bookkeepingTypeId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @GET("/im/api/b/v2/shopshare/stat/mass-msg/main/page")
    HttpRequest<BaseJsonBean<RpBasePage<CallRecord>>> getMassMsgMainPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * businessType is a String, so null leaves it out.
     */
    @GET("/order/api/b/v2/shopshare/stat/summary/graph")
    HttpRequest<BaseJsonBean<ChartsData>> getSummaryGraph(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("businessType") String businessType
    );

    /**
     * Posts RqSendSms to the push service, while sendMassCall posts RqSendCall to the account
     * service.
     */
    @POST("/push/api/b/v2/sms/push/send/mass")
    HttpRequest<BaseJsonBean<Object>> sendMassSms(
            @Body RqSendSms body
    );

    @GET("/im/api/b/v1/shopshare/biz/conversation/team/page")
    HttpRequest<BaseJsonBean<RpBasePage<TeamConversation>>> getTeamConversationPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * See getToolTradePage for which filters can be left out.
     */
    @GET("/order/api/b/v2/shopshare/stat/trade/page")
    HttpRequest<BaseJsonBean<RpBasePage<PayRecordStatistics>>> getTradePage(
            @Query("payToolCode") Integer payToolCode,
            @Query("bookkeepingTypeId") Long bookkeepingTypeId,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Takes the same amount and time filters as getCommissionOrderPage, without paging or
     * isNormalOrder. The data is read as Object.
     */
    @GET("/intranet/api/b/v1/shopshare/statement/order/summary")
    HttpRequest<BaseJsonBean<Object>> getCommissionOrderSummary(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("minPayAmount") Integer minPayAmount,
            @Query("maxPayAmount") Integer maxPayAmount
    );

    @POST("/im/api/b/v1/nim/msg/read")
    HttpRequest<BaseJsonBean<Object>> markMsgRead(@Body RequestBody body);

    /**
     * The statistics page endpoints put startTime and endTime before page and pageSize, unlike
     * getRiskOrderPage and getCommissionOrderPage. Positional arguments must follow each method's
     * own order.
     */
    @GET("/intranet/api/b/v1/shopshare/statistics/tech/bell/data")
    HttpRequest<BaseJsonBean<RpBasePage<UpperBellStatistics>>> getUpperBellData(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * A POST with a RequestBody, so any filters go in the body rather than the query.
     */
    @POST("/account/api/b/v1/visitor/page")
    HttpRequest<BaseJsonBean<RpBasePage<CustomerInfo>>> getVisitorPage(@Body RequestBody body);

    /**
     * The chatAccid argument is sent as the userId query parameter.
     */
    @GET("/call/api/b/v1/blacklist/shopshare/detail")
    HttpRequest<BaseJsonBean<BlacklistUser>> getBlacklistDetail(
            @Query("userId") String chatAccid
    );

    @GET("/order/api/b/v2/shopshare/stat/summary")
    HttpRequest<BaseJsonBean<BusinessData>> getBusinessSummary(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    /**
     * accid goes out as currentAccid. getTeamUnreadCount takes the same two parameters for a team
     * path.
     */
    @GET("/im/api/b/v1/conversation/message/convers/unread-count")
    HttpRequest<BaseJsonBean<Integer>> getConversUnreadCount(
            @Query("currentAccid") String accid,
            @Query("chatAccid") String chatAccid
    );

    @POST("/account/api/b/v1/tag/defined/delete")
    HttpRequest<BaseJsonBean<Object>> deleteDefinedTag(@Body RequestBody body);

    @POST("/im/api/b/v1/nim/msg/send/location")
    HttpRequest<BaseJsonBean<Object>> sendLocationMsg(@Body RequestBody body);

    @GET("/order/api/b/v1/risk/record/page")
    HttpRequest<BaseJsonBean<RpBasePage<DataOperateRecord>>> getRiskRecordPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @GET("/intranet/api/b/v1/shopshare/statistics/service/goods/data")
    HttpRequest<BaseJsonBean<RpBasePage<CommodityStatistics>>> getCommodityData(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @POST("/im/api/b/v1/shopshare/biz/consumer/receive-team/join")
    HttpRequest<BaseJsonBean<ReceptionStatus>> joinTeamReception(
            @Body RequestBody body
    );

    /**
     * Returns a single IntranetRevenueDetail, not a page.
     */
    @GET("/intranet/api/b/v1/shopshare/stat/income/detail")
    HttpRequest<BaseJsonBean<IntranetRevenueDetail>> getIntranetIncomeDetail(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    @GET("/push/api/b/v2/template/page")
    HttpRequest<BaseJsonBean<RpBasePage<SmsTemplate>>> getSmsTemplatePage(
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Uses the same parameter names as getConversUnreadCount; only the path differs.
     */
    @GET("/im/api/b/v1/conversation/message/team/unread-count")
    HttpRequest<BaseJsonBean<Integer>> getTeamUnreadCount(
            @Query("currentAccid") String accid,
            @Query("chatAccid") String chatAccid
    );

    /**
     * Takes RqControlOperate, the same type as the risk order operations, not RqCommissionOperate
     * as deleteCommissionOrder does.
     */
    @POST("/intranet/api/b/v1/shopshare/statement/order/all/delete")
    HttpRequest<BaseJsonBean<Object>> deleteAllCommissionOrders(
            @Body RqControlOperate body
    );

    /**
     * A POST, so the query for cloud messages travels in the caller-built body. The response is
     * one ChatRecordsResponse.
     */
    @POST("/im/api/b/v1/cloud-msg/list")
    HttpRequest<BaseJsonBean<ChatRecordsResponse>> getCloudMsgList(
            @Body RequestBody body
    );

    @GET("/intranet/api/b/v1/shopshare/tech/commission/data")
    HttpRequest<BaseJsonBean<RpBasePage<TechCommissionStatistics>>> getTechCommissionData(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    @GET("/order/api/b/v2/shopshare/stat/income/summary")
    HttpRequest<BaseJsonBean<BusinessIncomeStatistics>> getBusinessIncomeSummary(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime
    );

    /**
     * The data is typed as Object, so the converter decides its runtime type and callers must
     * convert it to a number themselves.
     */
    @GET("/im/api/b/v1/convers/receive/waiting/count")
    HttpRequest<BaseJsonBean<Object>> getWaitingCount();

    /**
     * Same filters as getRiskOrderPage minus orderType; boxed filters set to null are left out.
     */
    @GET("/intranet/api/b/v1/shopshare/statement/order/page")
    HttpRequest<BaseJsonBean<RpBasePage<CommissionInfo>>> getCommissionOrderPage(
            @Query("page") int page,
            @Query("pageSize") int pageSize,
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("minPayAmount") Integer minPayAmount,
            @Query("maxPayAmount") Integer maxPayAmount,
            @Query("isNormalOrder") Integer isNormalOrder
    );

    /**
     * Takes getRiskOrderPage's filters without page, pageSize or isNormalOrder. The data is read
     * as Object.
     */
    @GET("/order/api/b/v1/risk/order/summary")
    HttpRequest<BaseJsonBean<Object>> getRiskOrderSummary(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("minPayAmount") Integer minPayAmount,
            @Query("maxPayAmount") Integer maxPayAmount,
            @Query("orderType") Integer orderType
    );

    @GET("/im/api/b/v1/convers/receive/waiting/summary")
    HttpRequest<BaseJsonBean<WaitingSummary>> getWaitingSummary();

    /**
     * tid is a String and is left out when null.
     */
    @GET("/im/api/b/v1/shopshare/biz/team/friend/check")
    HttpRequest<BaseJsonBean<FriendCheck>> checkTeamFriend(
            @Query("tid") String tid
    );

    @GET("/intranet/api/b/v1/shopshare/statistics/service/item/data")
    HttpRequest<BaseJsonBean<RpBasePage<ProjectStatistics>>> getProjectData(
            @Query("startTime") String startTime,
            @Query("endTime") String endTime,
            @Query("page") int page,
            @Query("pageSize") int pageSize
    );

    /**
     * Posts an RqCustomTagBatch. updateConsumerDefinedTag posts a caller-built RequestBody to the
     * non-batch path.
     */
    @POST("/account/api/b/v1/tag/consumer/defined/batch")
    HttpRequest<BaseJsonBean<Object>> batchUpdateConsumerTags(
            @Body RqCustomTagBatch body
    );

    /**
     * The single-order counterpart of deleteAllRiskOrders; both post RqControlOperate.
     */
    @POST("/order/api/b/v1/risk/order/delete")
    HttpRequest<BaseJsonBean<Object>> deleteRiskOrder(
            @Body RqControlOperate body
    );
}
