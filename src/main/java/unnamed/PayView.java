package unnamed;

import com.garvono.shop.share.bean.coupon.RqSearchOrderCoupon;

import java.util.List;

/**
 * A screen that takes a payment for an order: the order lines coupons are searched for, and the pay
 * button that follows the amount due.
 */
public interface PayView {
    List<RqSearchOrderCoupon.CouponOrderInfo> getCouponOrderInfos();

    void updatePayButton();
}
