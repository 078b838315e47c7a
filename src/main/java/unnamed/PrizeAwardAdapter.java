/*
 * Binds each ActivityCouponConfigDTOSBean row. couponType drives the label text, background and
 * text colour through Logger2 lookups, and the row also shows the coupon name and a quantity.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;

import java.util.List;

public final class PrizeAwardAdapter extends BaseRecyclerAdapter {
    public PrizeAwardAdapter(List list) {
        super(R.layout.item_list_prize_award, list);
    }

    @Override
    public void convert(ViewHolder holder, Object o) {
        ActivityCouponConfigDTOSBean data = (ActivityCouponConfigDTOSBean) o;
        holder.setText2(R.id.item_award_type, Logger2.getCouponTypeName(data.couponType));
        holder.setBackgroundRes(R.id.item_award_type, Logger2.getCouponTypeBackground(data.couponType));
        holder.setTextColor2(R.id.item_award_type, Logger2.getCouponTypeTextColor(data.couponType));
        holder.setText2(R.id.item_award_name, data.couponName);
        // The quantity is prefixed with x, e.g. couponAmount 3 shows as x3.
        holder.setText2(R.id.item_award_number, "x" + data.couponAmount);
    }
}
