/*
 * convert turns one VerifyRecord into three texts: the operator line, the coupon lines and the
 * verify time.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.VerifyRecord;
import com.garvono.shop.share.marketing.activities.achievement.VerifyRecordActivity;

import java.util.ArrayList;

/**
 * Verify records of an activity: who verified, which coupons of which customer, and when.
 */
public final class VerifyRecordAdapter extends BaseRecyclerAdapter {
    public final VerifyRecordActivity activity;

    public VerifyRecordAdapter(VerifyRecordActivity activity, ArrayList<VerifyRecord> records) {
        super(R.layout.item_list_achievement_verify, records);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        VerifyRecord record = (VerifyRecord) item;
        // A missing operator name prints as empty after the label.
        holder.setText2(R.id.tv_operator, "核销人：" + (record.getOperatorName() == null ? "" : record.getOperatorName()));
        StringBuilder coupons = new StringBuilder();
        // Writes one line per coupon, with lines joined by newlines and none at the start; for
        // example, two coupons give "nickA  couponA x1\nnickA  couponB x2".
        if (record.getUserPrizeVerifyCouponVOList() != null) {
            for (VerifyRecord.UserPrizeVerifyCouponVOListBean coupon : record.getUserPrizeVerifyCouponVOList()) {
                if (coupons.length() > 0) {
                    coupons.append('\n');
                }
                // A null nickname or coupon name is appended as the text null.
                coupons.append(coupon.getNickname()).append("  ").append(coupon.getCouponName()).append(" x").append(coupon.getVerifyCount());
            }
        }
        holder.setText2(R.id.tv_coupons, coupons.toString());
        // A null time leaves the text empty; otherwise the time is converted to millis, formatted
        // by formatRelativeDate and followed by the verify label.
        holder.setText2(R.id.tv_verify_time, record.getTime() == null ? "" : DateFormatUtil.formatRelativeDate(DateFormatUtil.toMillis(record.getTime())) + "核销");
    }
}
