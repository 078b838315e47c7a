/*
 * View contract that adds one callback, which receives a coupon summary, to the base view.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.CouponSummary;

public interface CouponSummaryListener extends BaseView {

    void showCouponSummary(CouponSummary summary);
}
