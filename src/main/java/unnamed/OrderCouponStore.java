/*
 * Process-wide holder for the coupon state of the order being paid, reached through a lazily
 * created singleton. All fields are public and mutable, so pages read and write them directly.
 * clear has to be called when a new order begins, or the previous order's search and picks carry
 * over into it.
 */
package unnamed;

import com.garvono.shop.share.bean.RequestBaseOrder;
import com.garvono.shop.share.bean.coupon.CouponInfoV2;
import com.garvono.shop.share.bean.coupon.ResponseOrderCouponList;
import com.garvono.shop.share.bean.coupon.RqSearchOrderCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * The coupons of the order being paid: the last coupon search (its request, keyword and answer),
 * the coupons the discount was worked out with (sent with the payment), and the picks on the coupon
 * pages.
 */
public final class OrderCouponStore {
    public static OrderCouponStore instance;

    public RqSearchOrderCoupon searchRequest;
    public String keyword;
    public ResponseOrderCouponList couponList;
    public final ArrayList<RequestBaseOrder.CouponInfo> usableCoupons = new ArrayList<>();
    public final ArrayList<CouponInfoV2> usedCoupons = new ArrayList<>();
    public final List<CouponInfoV2> expiredCoupons = new ArrayList<>();

    /**
     * synchronized makes the first creation happen once even when two threads ask at the same
     * moment.
     */
    public static synchronized OrderCouponStore getInstance() {
        if (instance == null) {
            instance = new OrderCouponStore();
        }
        return instance;
    }

    /**
     * A new order starts without coupons.
     */
    public void clear() {
        searchRequest = null;
        keyword = null;
        couponList = null;
        // The three lists are final and cleared in place rather than replaced, so anyone holding a
        // reference to them sees them empty.
        usableCoupons.clear();
        usedCoupons.clear();
        expiredCoupons.clear();
    }
}
