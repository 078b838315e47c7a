/*
 * Binds each ActivityCouponConfigDTOSBean in the list to a row: a type label whose name,
 * background and colour come from Logger2, plus the award name and count. Clicks change the bean
 * in place and then call notifyDataSetChanged, which rebinds every row and redraws the counts.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.marketing.activities.set.PrizeSetTwoActivity;

import java.util.List;

/**
 * Awards chosen on the second prize step. A row opens its award editor again (request code 2,
 * through ActivityItemClickListener2 kind 1); the count can be raised, lowered (never below 1)
 * and the row deleted.
 */
public final class AwardItemAdapter extends BaseRecyclerAdapter {
    public final PrizeSetTwoActivity activity;

    public AwardItemAdapter(PrizeSetTwoActivity activity, List list) {
        super(R.layout.item_list_act_award_add, list);
        this.activity = activity;
    }

    @Override
    public final void convert(final ViewHolder holder, Object item) {
        final ActivityCouponConfigDTOSBean coupon = (ActivityCouponConfigDTOSBean) item;
        Integer couponType = coupon.couponType;
        holder.setText2(R.id.item_type_name, Logger2.getCouponTypeName(couponType));
        holder.setBackgroundRes(R.id.item_type_name, Logger2.getCouponTypeBackground(couponType));
        holder.setTextColor2(R.id.item_type_name, Logger2.getCouponTypeColor(couponType));
        holder.setText2(R.id.item_award_name, coupon.couponName);
        TextView countView = holder.findView(R.id.edit_count);
        countView.setText("" + coupon.couponAmount);

        // New listeners are set on every bind, each capturing this row's coupon, so a recycled
        // view acts on its current item.
        holder.findView(R.id.tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null count is treated as 0, so the first add gives 1.
                int count = coupon.couponAmount == null ? 0 : coupon.couponAmount.intValue();
                coupon.couponAmount = count + 1;
                notifyDataSetChanged();
            }
        });
        holder.findView(R.id.tv_reduce).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = coupon.couponAmount == null ? 1 : coupon.couponAmount.intValue();
                // Examples: 3 becomes 2, 1 stays 1, and null becomes 1.
                coupon.couponAmount = count > 1 ? count - 1 : 1;
                notifyDataSetChanged();
            }
        });
        holder.findView(R.id.tv_item_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time, since earlier deletions shift the rows; the
                // range check skips holders no longer in the list (position -1).
                int position = holder.getLayoutPosition();
                if (position >= 0 && position < data.size()) {
                    data.remove(position);
                    notifyDataSetChanged();
                }
            }
        });
        holder.findView(R.id.item_award_layout).setOnClickListener(new ActivityItemClickListener2(this, holder, coupon, 1));
    }
}
