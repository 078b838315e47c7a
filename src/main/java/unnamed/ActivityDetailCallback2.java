/*
 * Display contract receiving an activity's detail as either a list detail or a coupon detail.
 */
package unnamed;

import com.garvono.shop.share.bean.activity.ActCouponDetail;
import com.garvono.shop.share.bean.activity.ActListDetail;

public interface ActivityDetailCallback2 extends BaseView {
    void showListDetail(ActListDetail detail);

    void showCouponDetail(ActCouponDetail detail);
}
