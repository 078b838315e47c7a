/*
 * A Retrofit interface with one GET call that asks for the result of a recharge order by its id,
 * wrapped in BaseJsonBean.
 */
package unnamed;

import com.garvono.shop.share.bean.order.OrderStatus;
import com.garvono.shop.share.http.BaseJsonBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Pay status of a member recharge order, polled through HttpEngine.execute.
 */
public interface RechargeService {
    @GET("/order/api/b/v1/shopshare/member/recharge/result")
    Call<BaseJsonBean<OrderStatus>> getRechargeOrder(@Query("orderId") long orderId);
}
