/*
 * Binds a participant's prize coupons for one staff commission activity, using Logger2 for the
 * type label's text, background and colour. The activity detail given to the constructor is shared
 * by every row. An order status of 21 on it overrides each coupon's own status for the time line.
 * Otherwise the coupon status picks the line: validTime is used for statuses 1 and 2, and
 * operationTime for 3 and 10.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.StaffCommissionDetail;

import java.util.List;
import java.util.Locale;

public final class PrizeCouponAdapter extends BaseRecyclerAdapter {
    public final StaffCommissionDetail.ActivityStaffCommissionListVOList activityDetail;
    public PrizeCouponAdapter(List data,StaffCommissionDetail.ActivityStaffCommissionListVOList detail) {
        super(R.layout.item_list_paticipate_prize_coupon, data);
        activityDetail = detail;
    }
    @Override
    public void convert(ViewHolder holder, Object item) {
        StaffCommissionDetail.ActivityStaffCommissionListVOList.UserPrizeCouponVOList couponInfo = (StaffCommissionDetail.ActivityStaffCommissionListVOList.UserPrizeCouponVOList) item;
        holder.setText2(R.id.item_coupon_type, Logger2.getCouponTypeName(couponInfo.getCouponType()));
        holder.setBackgroundRes(R.id.item_coupon_type, Logger2.getCouponTypeBackground(couponInfo.getCouponType()));
        holder.setTextColor2(R.id.item_coupon_type, Logger2.getCouponTypeTextColor(couponInfo.getCouponType()));
        holder.setText2(R.id.item_coupon_name, couponInfo.getCouponName());
        // 活动打款状态为退款时,显示退款时间
        // 状态: 1、2 显示到期时间  3已核销 10已作废
        if (activityDetail.getOrderStatus() != null && activityDetail.getOrderStatus() == 21) {
            // Each time string is turned into milliseconds by DateFormatUtil.toMillis, then
            // rendered as a relative date before the suffix is added.
            holder.setText2(R.id.item_valid_time, String.format(Locale.CHINA, "%s退款",
                    DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponInfo.getOperationTime()))));
        } else if (couponInfo.getStatus() == 1 || couponInfo.getStatus() == 2) {
            holder.setText2(R.id.item_valid_time, String.format(Locale.CHINA, "%s到期",
                    DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponInfo.getValidTime()))));
        } else if (couponInfo.getStatus() == 3) {
            holder.setText2(R.id.item_valid_time, String.format(Locale.CHINA, "%s核销",
                    DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponInfo.getOperationTime()))));
        } else if (couponInfo.getStatus() == 10) {
            holder.setText2(R.id.item_valid_time, String.format(Locale.CHINA, "%s作废",
                    DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(couponInfo.getOperationTime()))));
        }
    }
}
