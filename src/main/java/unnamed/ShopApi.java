/*
 * Declares the HTTP endpoints the app calls, as a Retrofit service interface. Each method maps to
 * one GET or POST path; @Query parameters are added to the URL and an @Body parameter becomes the
 * request body. Every call returns an HttpRequest around a BaseJsonBean. Its type parameter is the
 * data expected back, or Object where no typed data is read. The paths start with a slash, so
 * Retrofit resolves them against the host of the base URL and drops any path the base URL has. The
 * first segment (intranet, club, account, im, order or ots) splits the calls into groups, and the
 * segment after api (b, ab, abc or ac) also varies.
 */
package unnamed;

import com.garvono.shop.share.bean.AppVersionInfo;
import com.garvono.shop.share.bean.ClubInfo;
import com.garvono.shop.share.bean.ClubSwitch;
import com.garvono.shop.share.bean.CommissionInfo;
import com.garvono.shop.share.bean.NotificationInfo;
import com.garvono.shop.share.bean.ProjectCategoryInfo;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.RpIncomeData;
import com.garvono.shop.share.bean.RqLogin;
import com.garvono.shop.share.bean.RqLogout;
import com.garvono.shop.share.bean.RqOperateInfo;
import com.garvono.shop.share.bean.ServiceItemInfo;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.UpperBellType;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.bean.customer.MyCustomer;
import com.garvono.shop.share.bean.order.CheckoutList;
import com.garvono.shop.share.bean.order.ConsumerDetail;
import com.garvono.shop.share.bean.room.BellTechGroup;
import com.garvono.shop.share.bean.room.BookRoomInfo;
import com.garvono.shop.share.bean.room.ConsumptionListInfo;
import com.garvono.shop.share.bean.room.HandInfo;
import com.garvono.shop.share.bean.room.JointRoom;
import com.garvono.shop.share.bean.room.OperateRecord;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.bean.room.RoomUserInfo;
import com.garvono.shop.share.bean.room.RpRoomListData;
import com.garvono.shop.share.bean.room.RpRoomStatus;
import com.garvono.shop.share.bean.room.RqAddBookRoom;
import com.garvono.shop.share.bean.room.RqExchangeRoom;
import com.garvono.shop.share.bean.room.RqHandCreateOrder;
import com.garvono.shop.share.bean.room.RqIntranetOrder;
import com.garvono.shop.share.bean.room.RqUpdateRoomStatus;
import com.garvono.shop.share.bean.room.WaitInfo;
import com.garvono.shop.share.bean.sort.TechSortInfo;
import com.garvono.shop.share.bean.statement.BookkeepingType;
import com.garvono.shop.share.bean.statement.RqStatementService;
import com.garvono.shop.share.bean.statement.StatementItemInfo;
import com.garvono.shop.share.bean.statement.StatementSummaryData;
import com.garvono.shop.share.http.BaseJsonBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Two body styles are mixed. Typed request objects such as RqOperateInfo or RqAddBookRoom are
 * turned into the body by the converter the Retrofit instance is built with. RequestBody
 * parameters are sent as already built, so their field names are set by whoever builds them. Query
 * parameters of type Long or String are left out of the URL when null, while primitive long and
 * int ones are always sent. For example, getBellTechList(5, null, null, null, null) produces only
 * groupId=5 in the query string.
 */
public interface ShopApi {
    /**
     * 下单请求
     */
    @POST("/intranet/api/b/v1/shopshare/service/new")
    HttpRequest<BaseJsonBean<Object>> createServiceOrder(@Body RqIntranetOrder request);

    /**
     * 业绩统计
     */
    @GET("/intranet/api/b/v2/shopshare/income/data")
    HttpRequest<BaseJsonBean<RpIncomeData>> getIncomeData();

    /**
     * 服务操作
     */
    @POST("/intranet/api/b/v1/shopshare/service/operate")
    HttpRequest<BaseJsonBean<Object>> operateService(@Body RqOperateInfo request);

    /**
     * 更新服务项目
     */
    @POST("/intranet/api/b/v1/shopshare/service/item/update")
    HttpRequest<BaseJsonBean<Object>> updateServiceItem(@Body RqOperateInfo request);

    /**
     * 更新订单备注
     */
    @POST("/intranet/api/b/v1/shopshare/order/remark/update")
    HttpRequest<BaseJsonBean<Object>> updateOrderRemark(@Body RequestBody body);

    /**
     * 更新房间备注
     */
    @POST("/club/api/b/v1/shopshare/room/remark/update")
    HttpRequest<BaseJsonBean<Object>> updateRoomRemark(@Body RequestBody body);

    /**
     * 更新停用房间备注
     */
    @POST("/club/api/b/v1/shopshare/room/disabled/remark/update")
    HttpRequest<BaseJsonBean<Object>> updateDisabledRoomRemark(@Body RequestBody body);

    /**
     * POSTs a typed status change. Unlike the remark updates above, which read their reply as
     * Object, it gets back an RpRoomStatus, the same type getRoomStatusDetail returns, so the
     * reply carries a full room status.
     */
    @POST("/club/api/b/v1/shopshare/room/status/update")
    HttpRequest<BaseJsonBean<RpRoomStatus>> updateRoomStatus(@Body RqUpdateRoomStatus rp);

    /**
     * 查询客户是否已注册，并返回客户信息
     */
    @POST("/account/api/b/v1/client/user/queryByPhone")
    HttpRequest<BaseJsonBean<MyCustomer>> queryCustomerByPhone(@Body RequestBody body);

    /**
     * 创建会员
     */
    @POST("/account/api/b/v1/client/user/createUser")
    HttpRequest<BaseJsonBean<MyCustomer>> createCustomer(@Body RequestBody body);

    /**
     * 客户分页列表
     */
    @POST("/account/api/b/v1/client/user/page")
    HttpRequest<BaseJsonBean<RpBasePage<MyCustomer>>> getCustomerPage(@Body RequestBody body);

    /**
     * 查询用户信息
     */
    @GET("/im/api/b/v1/nim/account/user/detail")
    HttpRequest<BaseJsonBean<MyCustomer>> getNimUserDetail(@Query("accid") String accid);

    /**
     * 获取当前所有房间状态
     */
    @GET("/club/api/b/v1/shopshare/room/status/list")
    HttpRequest<BaseJsonBean<RpRoomListData>> getRoomStatusList(@Query("isFilter") String isFilter);

    /**
     * 获取房间状态详情
     */
    @GET("/club/api/b/v1/shopshare/room/status/detail")
    HttpRequest<BaseJsonBean<RpRoomStatus>> getRoomStatusDetail(@Query("roomId") long roomId);

    /**
     * 查询房间里的单据详情
     */
    @GET("/intranet/api/b/v2/shopshare/room/bill/detail")
    HttpRequest<BaseJsonBean<RpBasePage<RoomUserInfo>>> getRoomBillDetail(@Query("roomId") long roomId);

    /**
     * 结账列表：房间里待结账的账单和未完成的内网订单
     */
    @GET("/intranet/api/b/v1/shopshare/room/checkout/list")
    HttpRequest<BaseJsonBean<CheckoutList>> getCheckoutList(@Query("roomId") long roomId);

    /**
     * 查询手牌单据详情
     */
    @GET("/intranet/api/b/v1/shopshare/hand/bill/detail")
    HttpRequest<BaseJsonBean<List<RoomUserInfo>>> getHandBillDetail(@Query("roomId") long roomId);

    /**
     * 查询房间里的消费客户列表
     */
    @GET("/intranet/api/b/v1/shopshare/room/change/consumer/list")
    HttpRequest<BaseJsonBean<RpBasePage<ConsumerDetail>>> getRoomChangeConsumers(@Query("roomId") long roomId);

    /**
     * Takes the same roomId query as getRoomChangeConsumers above but uses a different path,
     * without the change segment. It returns one ConsumptionListInfo instead of a page of
     * ConsumerDetail, so the two results are not interchangeable.
     */
    @GET("/intranet/api/b/v1/shopshare/room/consumer/list")
    HttpRequest<BaseJsonBean<ConsumptionListInfo>> getRoomConsumerList(@Query("roomId") long roomId);

    /**
     * 获取上挂列表
     */
    @GET("/intranet/api/b/v1/shopshare/bell/list")
    HttpRequest<BaseJsonBean<RpBasePage<UpperBellType>>> getBellTypes(@Query("businessType") String businessType);

    /**
     * 查询手牌列表
     */
    @GET("/intranet/api/b/v1/shopshare/hand/list")
    HttpRequest<BaseJsonBean<List<HandInfo>>> getHandList();

    /**
     * 获取技师分页列表
     */
    @GET("/club/api/b/v1/shopshare/tech/page")
    HttpRequest<BaseJsonBean<RpBasePage<ServiceTechInfo>>> getTechPage(@Query("page") int page, @Query("pageSize") int pageSize, @Query("search") String search);

    /**
     * 获取订单某个服务的组成
     */
    @GET("/intranet/api/b/v1/group/order/list")
    HttpRequest<BaseJsonBean<BellTechGroup>> getBellTechGroup(@Query("itemId") Long itemId);

    /**
     * 查询上挂技师列表
     */
    @GET("/club/api/b/v1/shopshare/bell/tech/list")
    HttpRequest<BaseJsonBean<RpBasePage<TechSortInfo>>> getBellTechList(@Query("groupId") long groupId, @Query("bellType") String bellType, @Query("itemId") Long itemId, @Query("snId") Long snId, @Query("reserveId") Long reserveId);

    /**
     * 获取分类名称
     */
    @GET("/club/api/b/v1/shopshare/category/list")
    HttpRequest<BaseJsonBean<RpBasePage<ProjectCategoryInfo>>> getCategoryList(@Query("type") int categoryType);

    /**
     * 登录
     */
    @POST("/account/api/b/v1/club/shopshare/login")
    HttpRequest<BaseJsonBean<User>> login(@Body RqLogin rp);

    /**
     * 验证码登录: phone and code
     */
    @POST("/account/api/b/v1/club/shopshare/sms/login")
    HttpRequest<BaseJsonBean<User>> smsLogin(@Body RequestBody body);

    /**
     * 获取会所信息
     */
    @GET("/account/api/b/v1/club/shopshare/init")
    HttpRequest<BaseJsonBean<ClubInfo>> getClubInfo();

    /**
     * 退出
     */
    @POST("/account/api/b/v1/club/logout")
    HttpRequest<BaseJsonBean<Object>> logout(@Body RqLogout rp);

    /**
     * 查询项目列表
     */
    @GET("/club/api/b/v1/shopshare/item/list")
    HttpRequest<BaseJsonBean<RpBasePage<ProjectInfo>>> getItemList(@Query("businessType") String businessType, @Query("reserveId") Long reserveId);

    /**
     * 查询服务项目列表
     */
    @GET("/club/api/b/v1/shopshare/tech/item/list")
    HttpRequest<BaseJsonBean<RpBasePage<ServiceItemInfo>>> getTechItemList(@Query("techId") long techId);

    /**
     * Reads ClubSwitch entries as a page from the shopshare path. getClubConfigList reads the same
     * type from an abc path as a plain List, and getMemberConfigList does the same filtered by
     * configKey. updateClubConfig sends a single ClubSwitch back as the body.
     */
    @GET("/club/api/b/v1/shopshare/club/config/list")
    HttpRequest<BaseJsonBean<RpBasePage<ClubSwitch>>> getClubSwitches();

    /**
     * Always sends page, pageSize and type, because they are ints. startTime and endTime are
     * strings whose format is left to the caller, and they are dropped from the URL when null.
     * Uses the v2 order path, as the summary and bookkeeping-type reads below do.
     */
    @GET("/order/api/b/v2/shopshare/stat/statement/page")
    HttpRequest<BaseJsonBean<RpBasePage<StatementItemInfo>>> getStatementPage(@Query("page") int page, @Query("pageSize") int pageSize, @Query("type") int type, @Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Takes the same startTime and endTime as getStatementPage but no page, pageSize or type, and
     * returns one StatementSummaryData instead of a page.
     */
    @GET("/order/api/b/v2/shopshare/stat/statement/summary")
    HttpRequest<BaseJsonBean<StatementSummaryData>> getStatementSummary(@Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Takes no parameters at all and returns a single BookkeepingType from the v2 order path.
     */
    @GET("/order/api/b/v2/shopshare/biz/bookkeeping-type/detail")
    HttpRequest<BaseJsonBean<BookkeepingType>> getBookkeepingType();

    /**
     * Identifies one statement entry by three values sent together: orderId as a long, orderType
     * as a string and payTool as an int. Only orderType can be left out, and only when it is null.
     * Unlike the page and summary reads, this uses the v1 intranet path.
     */
    @GET("/intranet/api/b/v1/shopshare/statement/detail")
    HttpRequest<BaseJsonBean<StatementItemInfo>> getStatementDetail(@Query("orderId") long orderId, @Query("orderType") String orderType, @Query("payTool") int payTool);

    /**
     * Sends a caller-built RequestBody to the intranet path, while the statement page and summary
     * reads use the order path. The reply data is read as Object.
     */
    @POST("/intranet/api/b/v1/shopshare/statement/update")
    HttpRequest<BaseJsonBean<Object>> updateStatement(@Body RequestBody body);

    /**
     * 结账
     */
    @POST("/intranet/api/b/v1/shopshare/room/check-out/operate")
    HttpRequest<BaseJsonBean<Object>> operateCheckOut(@Body RequestBody body);

    /**
     * Uses the ab segment after api, as updateClubConfig does, rather than b. objectId is a
     * primitive long, so it is always sent, and the result is a page of CommissionInfo.
     */
    @GET("/club/api/ab/v1/commission/setting/detail")
    HttpRequest<BaseJsonBean<RpBasePage<CommissionInfo>>> getCommissionDetail(@Query("objectId") long objectId);

    /**
     * 发送验证码
     */
    @GET("/account/api/b/v1/club/sms/send")
    HttpRequest<BaseJsonBean<Object>> sendSmsCode(@Query("phone") String phone, @Query("type") int type);

    /**
     * 查询最新版本信息
     */
    @GET("/ots/api/ac/v1/app/version/check/newest")
    HttpRequest<BaseJsonBean<AppVersionInfo>> checkAppVersion();

    /**
     * 查询通知公告
     */
    @GET("/intranet/api/b/v1/shopshare/notice/message/page")
    HttpRequest<BaseJsonBean<RpBasePage<NotificationInfo>>> getNoticePage(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 绑定/解绑
     */
    @POST("/ots/api/b/v1/shopshare/bind")
    HttpRequest<BaseJsonBean<Object>> bindDevice(@Body RequestBody body);

    /**
     * Takes the same RqOperateInfo body type as operateService, updateServiceItem and
     * updateServiceTech. Only the path tells these four calls apart here.
     */
    @POST("/intranet/api/b/v1/shopshare/service/bell/update")
    HttpRequest<BaseJsonBean<Object>> updateServiceBell(@Body RqOperateInfo request);

    /**
     * Unlike updateServiceItem, which sends a typed RqOperateInfo, this sends a caller-built
     * RequestBody, so its field names come entirely from the content the caller builds.
     */
    @POST("/intranet/api/b/v1/shopshare/service/add/item/new")
    HttpRequest<BaseJsonBean<Object>> addServiceItem(@Body RequestBody body);

    /**
     * 批量下单/手牌
     */
    @POST("/intranet/api/b/v1/shopshare/service/batch/new")
    HttpRequest<BaseJsonBean<Object>> createServiceBatch(@Body RqHandCreateOrder request);

    /**
     * Sends a caller-built RequestBody and reads the reply data as Object; nothing in this
     * interface fixes the body's field names or content.
     */
    @POST("/intranet/api/b/v1/shopshare/service/goods/update")
    HttpRequest<BaseJsonBean<Object>> updateServiceGoods(@Body RequestBody body);

    /**
     * 更换技师
     */
    @POST("/intranet/api/b/v1/shopshare/service/tech/update")
    HttpRequest<BaseJsonBean<Object>> updateServiceTech(@Body RqOperateInfo rp);

    /**
     * 准备下一服务技师
     */
    @POST("/intranet/api/b/v1/shopshare/service/tech/next")
    HttpRequest<BaseJsonBean<Object>> nextServiceTech(@Body RequestBody body);

    /**
     * 更新服务时长
     */
    @POST("/intranet/api/b/v1/shopshare/service/time/update")
    HttpRequest<BaseJsonBean<Object>> updateServiceTime(@Body RequestBody body);

    /**
     * 等待计划
     */
    @POST("/intranet/api/b/v1/shopshare/service/wait/plan")
    HttpRequest<BaseJsonBean<Object>> planServiceWait(@Body RequestBody body);

    /**
     * 请求等待列表
     */
    @GET("/intranet/api/b/v1/shopshare/room/wait/list")
    HttpRequest<BaseJsonBean<RpBasePage<WaitInfo>>> getWaitList();

    /**
     * 获取配置列表
     */
    @GET("/club/api/abc/v1/club/config/list")
    HttpRequest<BaseJsonBean<List<ClubSwitch>>> getClubConfigList();

    /**
     * 完成AI预约单
     */
    @POST("/intranet/api/b/v1/shopshare/reserve/room/ai/finish")
    HttpRequest<BaseJsonBean<Object>> finishAiReserve(@Body RequestBody body);

    /**
     * AI 其他房间列表
     */
    @POST("/intranet/api/b/v1/shopshare/reserve/room/ai/otherRoomList")
    HttpRequest<BaseJsonBean<List<BookRoomInfo>>> getOtherRoomList(@Body RequestBody body);

    /**
     * AI 预约单获取待处理预约单
     */
    @POST("/intranet/api/b/v1/shopshare/reserve/room/ai/todoPage")
    HttpRequest<BaseJsonBean<RpBasePage<BookRoomInfo>>> getTodoReserveRooms(@Body RequestBody body);

    /**
     * AI 获取总待处理预约单数
     */
    @POST("/intranet/api/b/v1/shopshare/reserve/room/ai/totalData")
    HttpRequest<BaseJsonBean<Object>> getAiReserveTotalData(@Body RequestBody body);

    /**
     * 更改配置
     */
    @POST("/club/api/ab/v1/club/config/update")
    HttpRequest<BaseJsonBean<Object>> updateClubConfig(@Body ClubSwitch body);

    /**
     * AI 新增预约单
     */
    @POST("/intranet/api/b/v1/shopshare/reserve/room/ai/save")
    HttpRequest<BaseJsonBean<Object>> saveReserveRoom(@Body RqAddBookRoom reserveRoom);

    /**
     * AI 修改预约单
     */
    @POST("/intranet/api/b/v1/shopshare/reserve/room/ai/update")
    HttpRequest<BaseJsonBean<Object>> updateReserveRoom(@Body RqAddBookRoom reserveRoom);

    /**
     * AI 只可查看自己处理的预约单
     */
    @POST("/intranet/api/b/v1/shopshare/reserve/room/ai/myRoomPage")
    HttpRequest<BaseJsonBean<RpBasePage<BookRoomInfo>>> getMyRoomPage(@Body RequestBody body);

    /**
     * AI查询所有待处理和自己已处理的预约单
     */
    @POST("/intranet/api/b/v1/shopshare/reserve/room/ai/getReserveRoomList")
    HttpRequest<BaseJsonBean<List<BookRoomInfo>>> getReserveRoomList(@Body RequestBody body);

    /**
     * AI 取消预约单
     */
    @GET("/intranet/api/b/v1/shopshare/reserve/room/ai/cancel")
    HttpRequest<BaseJsonBean<Object>> cancelReserveRoom(@Query("id") Long id, @Query("remark") String remark);

    /**
     * Ai 获取详情
     */
    @POST("/intranet/api/b/v1/shopshare/reserve/room/ai/detail")
    HttpRequest<BaseJsonBean<BookRoomInfo>> getReserveRoomDetail(@Body RequestBody body);

    /**
     * AI 获取总待处理预约单个数
     */
    @GET("/intranet/api/b/v1/shopshare/reserve/room/ai/totalCount")
    HttpRequest<BaseJsonBean<Object>> getReserveTotalCount();

    /**
     * A POST with no query parameters: all request data goes in the caller-built body, and the
     * reply is read as Object.
     */
    @POST("/intranet/api/b/v1/shopshare/service/add-bell/delete")
    HttpRequest<BaseJsonBean<Object>> deleteAddBell(@Body RequestBody body);

    /**
     * Has the same shape as deleteAddBell (POST, caller-built body, Object reply), so the path is
     * the only difference between the two declarations.
     */
    @POST("/intranet/api/b/v1/shopshare/service/off-work/cancel")
    HttpRequest<BaseJsonBean<Object>> cancelOffWork(@Body RequestBody body);

    /**
     * exchange room
     */
    @POST("/intranet/api/b/v1/shopshare/room/change/update")
    HttpRequest<BaseJsonBean<Object>> updateRoomChange(@Body RqExchangeRoom rp);

    /**
     * save statement service
     */
    @POST("/intranet/api/b/v1/shopshare/statement/service/save")
    HttpRequest<BaseJsonBean<Object>> saveStatementService(@Body RqStatementService rp);

    /**
     * delete statement service
     */
    @POST("/intranet/api/b/v1/shopshare/statement/service/delete")
    HttpRequest<BaseJsonBean<Object>> deleteStatementService(@Body RequestBody body);

    /**
     * view room operate record
     */
    @GET("/intranet/api/b/v1/shopshare/room/operate/record/page")
    HttpRequest<BaseJsonBean<RpBasePage<OperateRecord>>> getOperateRecordPage(@Query("page") int page, @Query("pageSize") int pageSize, @Query("roomId") long roomId);

    /**
     * joint room save
     */
    @POST("/intranet/api/b/v1/shopshare/room/joint/save")
    HttpRequest<BaseJsonBean<Object>> saveJointRoom(@Body JointRoom rp);

    /**
     * joint room cancel
     */
    @POST("/intranet/api/b/v1/shopshare/room/joint/cancel")
    HttpRequest<BaseJsonBean<Object>> cancelJointRoom(@Body JointRoom rp);

    /**
     * get member config list
     */
    @GET("/club/api/abc/v1/member/config/list")
    HttpRequest<BaseJsonBean<List<ClubSwitch>>> getMemberConfigList(@Query("configKey") String configKey);

    /**
     * push room consumer ticket
     */
    @GET("/intranet/api/b/v1/shopshare/room/consumer/ticket/push")
    HttpRequest<BaseJsonBean<Object>> pushRoomConsumerTicket(@Query("roomId") long roomId);

    /**
     * 开单小票
     *
     * @param billId 订单ID
     */
    @GET("/intranet/api/b/v1/shopshare/place/order/ticket/push")
    HttpRequest<BaseJsonBean<Object>> pushOrderTicket(@Query("billId") long billId);
}
