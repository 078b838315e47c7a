/*
 * Retrofit interface with one GET that asks for the pay result of a business id and order type.
 * The Call comes back unexecuted, so the caller decides when and how often to run it, and the body
 * wraps an OrderStatus in BaseJsonBean.
 */
package unnamed;

import com.garvono.shop.share.bean.order.OrderStatus;
import com.garvono.shop.share.http.BaseJsonBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Pay status of an intranet order or a bookkeeping record, polled through HttpEngine.execute.
 */
public interface OrderService {
    @GET("/order/api/b/v1/shopshare/order/pay/result")
    Call<BaseJsonBean<OrderStatus>> getOrderDetail(@Query("businessId") long businessId, @Query("orderType") String orderType);
}
