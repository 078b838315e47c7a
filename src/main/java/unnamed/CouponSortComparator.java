/*
 * Comparator that sorts coupons by ascending discountPriority.
 */
package unnamed;

import com.garvono.shop.share.bean.coupon.CouponListInfo;

import java.util.Comparator;

/**
 * Orders the chosen coupons by their discount priority, the lowest number first, so that coupon
 * claims the commodities and the budget before the others.
 */
public final class CouponSortComparator implements Comparator<CouponListInfo> {
    @Override
    public int compare(CouponListInfo first, CouponListInfo second) {
        // Integer.compare avoids subtraction overflow; priorities 2 and 5 give a negative result,
        // so 2 sorts first.
        return Integer.compare(first.getDiscountPriority(), second.getDiscountPriority());
    }
}
