/*
 * Click handler for one coupon row in a CouponGroupView. It acts only when the coupon and its
 * group are enabled, the coupon's status code is not 3 and a listener is set; it then flips the
 * coupon's select flag, redraws the group and notifies the listener.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.bean.coupon.CouponGroup;
import com.garvono.shop.share.bean.coupon.CouponListInfo;

/**
 * A coupon row of a group: a usable coupon in an enabled group is ticked or unticked and reported
 * to the group's listener with the group's index.
 */
public final class CouponClickListener implements View.OnClickListener {
    public final CouponGroupView groupView;
    public final CouponListInfo coupon;
    public final CouponGroup group;
    public final int position;

    public CouponClickListener(CouponGroupView groupView, CouponListInfo coupon, CouponGroup group, int position) {
        this.groupView = groupView;
        this.coupon = coupon;
        this.group = group;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The group index is 1 for coupons, 2 for appointment coupons, 3 for vouchers.
        if (coupon.isEnable() && group.isEnable() && coupon.getStatusCode() != 3 && groupView.itemClickListener != null) {
            coupon.setSelect(!coupon.isSelect());
            // The whole group is rebound before the listener runs, so the new tick is already
            // drawn when the listener reacts.
            groupView.bindGroup(groupView.groupIndex, group);
            groupView.itemClickListener.onItemSelected(groupView.groupIndex, coupon);
        }
    }
}
