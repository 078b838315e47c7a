/*
 * Binds one prize coupon of a participation record into a list row. The layout depends on the
 * record shared by all rows. When its win flag is 0, only the coupon name is shown. Otherwise the
 * type badge takes its text, background and color from Logger2. The time line is then chosen first
 * by the record's order status and then by the coupon's status, each formatted as a relative date
 * with a Chinese suffix.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ParticipationRecord;

import java.util.List;
import java.util.Locale;

public final class ParticipationCouponAdapter extends BaseRecyclerAdapter {
    /**
     * This record applies to every row, so one adapter lists the coupons of a single record, and
     * its win flag and order status decide the layout of all of them.
     */
    public final ParticipationRecord participationRecord;

    public ParticipationCouponAdapter(List items, ParticipationRecord participationRecord) {
        super(R.layout.item_list_paticipate_prize_coupon, items);
        this.participationRecord = participationRecord;

    }


    @Override
    public void convert(ViewHolder holder, Object o) {
        ParticipationRecord.UserPrizeCoupon coupon = ((ParticipationRecord.UserPrizeCoupon) o);

        // Both views are made visible before the branch below, which hides them again only when
        // the win flag is 0.
        holder.findView(R.id.item_coupon_type).setVisibility(View.VISIBLE);
        holder.findView(R.id.item_valid_time).setVisibility(View.VISIBLE);

        ParticipationRecord record = participationRecord;

        // A null win flag falls through to the else branch like any non-zero value; the null check
        // guards the unboxing in the comparison.
        if (record.getIsWin() != null && record.getIsWin() == 0) {
            holder.findView(R.id.item_coupon_type).setVisibility(View.GONE);
            holder.findView(R.id.item_valid_time).setVisibility(View.GONE);
            holder.setText2(R.id.item_coupon_name, coupon.getCouponName());
        } else {
            // A null coupon type gets empty text, a fixed drawable and a fixed color instead of a
            // Logger2 lookup.
            holder.setText2(R.id.item_coupon_type, coupon.getCouponType() == null ? "" :
                    Logger2.getCouponTypeText(coupon.getCouponType()));
            holder.setBackgroundRes(R.id.item_coupon_type, coupon.getCouponType() == null ?
                    R.drawable.common_bg_white_tinge_round :
                    Logger2.getCouponTypeBackground(coupon.getCouponType()));
            holder.setTextColor2(R.id.item_coupon_type, coupon.getCouponType() == null ? 0xFFF4F5F7 :
                    Logger2.getCouponTypeColor(coupon.getCouponType()));
            holder.setText2(R.id.item_coupon_name, coupon.getCouponName() != null ? coupon.getCouponName() : "");

            // 根据状态和时间显示有效时间
            if (record.getOrderStatus() != null && record.getOrderStatus() == 21) {
                // Order status 21 wins over coupon status. For example, order status 21 with
                // coupon status 3 shows the operation time with 退款 (refund), not 核销.
                holder.setText2(R.id.item_valid_time, String.format(Locale.CHINA, "%s退款", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(coupon.getOperationTime()))));
            } else if (coupon.getStatus() == 1
                    || coupon.getStatus() == 2) {
                // 有效期至
                holder.setText2(R.id.item_valid_time, String.format(Locale.CHINA, "%s到期", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(coupon.getValidTime()))));
            } else if (coupon.getStatus() == 3) {
                // 使用时间
                holder.setText2(R.id.item_valid_time, String.format(Locale.CHINA, "%s核销", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(coupon.getOperationTime()))));
            } else if (coupon.getStatus() == 10) {
                // Status 10 shows the operation time with 作废 (voided); statuses other than 1, 2, 3
                // and 10 set no time text here.
                holder.setText2(R.id.item_valid_time, String.format(Locale.CHINA, "%s作废", DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(coupon.getOperationTime()))));
            }
        }
    }
}
