/*
 * Retrofit endpoint declarations for the order service, all under one path prefix; each call
 * returns an HttpRequest wrapping a BaseJsonBean of the typed payload. Orders are created, paid by
 * one of several routes, refunded or cancelled. Bookkeeping statements are added, paid and
 * completed. Appointments, pending orders and settlements are read page by page with page and
 * pageSize.
 */
package unnamed;

import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.call.appoint.AppointInfo;
import com.garvono.shop.share.bean.call.appoint.AppointmentSummary;
import com.garvono.shop.share.bean.call.settlement.SettlementDetail;
import com.garvono.shop.share.bean.call.settlement.SettlementRecord;
import com.garvono.shop.share.bean.club.PendingOrderCensus;
import com.garvono.shop.share.bean.club.PendingOrderInfo;
import com.garvono.shop.share.bean.order.CodeOrderInfo;
import com.garvono.shop.share.bean.order.OrderStatus;
import com.garvono.shop.share.bean.order.PayOrderInfo;
import com.garvono.shop.share.bean.order.RpCreateIntranetOrder;
import com.garvono.shop.share.bean.order.RqCreateIntranetOrder;
import com.garvono.shop.share.bean.order.RqOtherPay;
import com.garvono.shop.share.bean.statement.RqStatement;
import com.garvono.shop.share.bean.statement.StatementOrderInfo;
import com.garvono.shop.share.http.BaseJsonBean;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Order-side endpoints: checkout orders and their payment, bookkeeping statements, platform
 * appointments and pending orders, settlement details.
 */
public interface BillService {
    @POST("/order/api/b/v1/shopshare/intranet/order/new")
    HttpRequest<BaseJsonBean<RpCreateIntranetOrder>> createIntranetOrder(@Body RqCreateIntranetOrder order);

    /**
     * Methods that take a RequestBody send the caller's prebuilt body unchanged, so its content
     * type and JSON come from the caller.
     */
    @POST("/order/api/b/v1/shopshare/order/chosen/new")
    HttpRequest<BaseJsonBean<Object>> createOrder(@Body RequestBody body);

    @POST("/order/api/b/v1/shopshare/order/cancel")
    HttpRequest<BaseJsonBean<PayOrderInfo>> cancelOrder(@Body RequestBody body);

    /**
     * Boolean and long parameters go into the query as their string forms, for example
     * orderId=42&withCoupon=true&withDetail=false.
     */
    @GET("/order/api/b/v1/shopshare/order/detail")
    HttpRequest<BaseJsonBean<PayOrderInfo>> getPayOrderInfo(@Query("orderId") long orderId, @Query("withCoupon") boolean withCoupon, @Query("withDetail") boolean withDetail);

    @GET("/order/api/b/v1/shopshare/order/page")
    HttpRequest<BaseJsonBean<RpBasePage<PayOrderInfo>>> getPayOrderPage(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("page") int page, @Query("pageSize") int pageSize, @Query("userId") long userId);

    /**
     * appointmentId is a Long so that it can be null, and Retrofit leaves a null query parameter
     * out of the URL.
     */
    @GET("/order/api/b/v1/shopshare/order/pay/info")
    HttpRequest<BaseJsonBean<RpBasePage<Object>>> fetchPayInfo(@Query("businessId") long businessId, @Query("bookType") String bookType, @Query("appointmentId") Long appointmentId);

    @GET("/order/api/b/v1/shopshare/order/pay/status")
    HttpRequest<BaseJsonBean<OrderStatus>> queryPayStatus(@Query("businessId") long businessId, @Query("orderType") String orderType);

    /** The order (a RequestBaseOrder) is written as its own class, so a split payment's parts go with it. */
    @POST("/order/api/b/v1/shopshare/order/pay")
    HttpRequest<BaseJsonBean<CodeOrderInfo>> payOrder(@Body Object order);

    /**
     * submitOrder also takes an Object, so any order class can be sent and the converter decides
     * how it is written.
     */
    @POST("/order/api/b/v1/shopshare/order/submit")
    HttpRequest<BaseJsonBean<Object>> submitOrder(@Body Object order);

    /**
     * cashPay, completePay and xmdPay share the RequestBaseOrder body and differ only in path.
     */
    @POST("/order/api/b/v1/shopshare/order/pay/cash")
    HttpRequest<BaseJsonBean<Object>> cashPay(@Body RequestBaseOrder order);

    @POST("/order/api/b/v1/shopshare/order/pay/complete")
    HttpRequest<BaseJsonBean<Object>> completePay(@Body RequestBaseOrder order);

    @POST("/order/api/b/v1/shopshare/order/pay/xmd")
    HttpRequest<BaseJsonBean<Object>> xmdPay(@Body RequestBaseOrder order);

    @POST("/order/api/b/v1/shopshare/order/pay/other")
    HttpRequest<BaseJsonBean<Object>> otherPay(@Body RqOtherPay pay);

    @POST("/order/api/b/v1/shopshare/order/refund")
    HttpRequest<BaseJsonBean<Object>> refund(@Body RequestBody body);

    @POST("/order/api/b/v1/shopshare/order/payment/update")
    HttpRequest<BaseJsonBean<Object>> updatePaymentCard(@Body RequestBody body);

    /**
     * Adding a statement returns a StatementOrderInfo, the same type that payOther returns.
     */
    @POST("/order/api/b/v1/shopshare/bookkeeping/new")
    HttpRequest<BaseJsonBean<StatementOrderInfo>> addStatement(@Body RqStatement statement);

    @POST("/order/api/b/v1/shopshare/bookkeeping/pay/other")
    HttpRequest<BaseJsonBean<StatementOrderInfo>> payOther(@Body RqOtherPay pay);

    @POST("/order/api/b/v1/shopshare/bookkeeping/complete")
    HttpRequest<BaseJsonBean<Object>> completeOrder(@Body RequestBaseOrder order);

    @GET("/order/api/b/v1/shopshare/bookkeeping/bill/list")
    HttpRequest<BaseJsonBean<PayOrderInfo>> getStatementBills(@Query("statementId") long statementId);

    @GET("/order/api/b/v1/shopshare/appoint/summary")
    HttpRequest<BaseJsonBean<AppointmentSummary>> getAppointCount(@Query("startTime") String startTime, @Query("endTime") String endTime);

    /**
     * Every map entry becomes one query parameter; Retrofit rejects a null key or value in a
     * QueryMap.
     */
    @GET("/order/api/b/v1/shopshare/appoint/page")
    HttpRequest<BaseJsonBean<RpBasePage<AppointInfo>>> getAppointList(@QueryMap Map<String, Object> query);

    @POST("/order/api/b/v1/shopshare/appoint/status/update")
    HttpRequest<BaseJsonBean<Object>> updateAppointStatus(@Body RequestBody body);

    @GET("/order/api/b/v1/shopshare/pending/census")
    HttpRequest<BaseJsonBean<PendingOrderCensus>> getPendingCensus();

    /**
     * Both getPendingOrders overloads call the same path; the one without status sends no status
     * parameter.
     */
    @GET("/order/api/b/v1/shopshare/pending/page")
    HttpRequest<BaseJsonBean<RpBasePage<PendingOrderInfo>>> getPendingOrders(@Query("status") int status, @Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/order/api/b/v1/shopshare/pending/page")
    HttpRequest<BaseJsonBean<RpBasePage<PendingOrderInfo>>> getPendingOrders(@Query("page") int page, @Query("pageSize") int pageSize);

    @GET("/order/api/b/v1/shopshare/settlement/detail/page")
    HttpRequest<BaseJsonBean<RpBasePage<SettlementDetail>>> getSettlementDetails(@Query("page") int page, @Query("pageSize") int pageSize, @Query("settleMainId") long settleMainId);

    /**
     * Time ranges are passed as strings in whatever format the caller builds; nothing here formats
     * them.
     */
    @GET("/order/api/b/v1/shopshare/settlement/summary")
    HttpRequest<BaseJsonBean<Object>> getSettlementSummary(@Query("startTime") String startTime, @Query("endTime") String endTime);

    @GET("/order/api/b/v1/shopshare/settlement/page")
    HttpRequest<BaseJsonBean<RpBasePage<SettlementRecord>>> getSettlementPage(@Query("startTime") String startTime, @Query("endTime") String endTime, @Query("page") int page, @Query("pageSize") int pageSize);
}
