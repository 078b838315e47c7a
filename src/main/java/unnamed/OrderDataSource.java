/*
 * Contract an amount view uses to pull the order lines for a coupon search and to report back
 * after the payable amount changes.
 */
package unnamed;

import com.garvono.shop.share.bean.coupon.RqSearchOrderCoupon.CouponOrderInfo;

import java.util.List;

/**
 * The order behind an amount view: the items a coupon search is made for, and the place told when
 * the payable amount changes.
 */
public interface OrderDataSource {
    List<CouponOrderInfo> getOrderBaseList();

    void notifyAmountChanged();
}
