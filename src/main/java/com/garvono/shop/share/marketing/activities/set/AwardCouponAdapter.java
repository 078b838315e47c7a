/*
 * Binds each coupon into a row with a type badge, the coupon name, an amount with add and reduce
 * buttons, and a delete button. The badge text, background and colour all come from Logger2, keyed
 * by couponType. A tap on the row body takes one of two routes. If the adapter was built with a
 * PrizeSetOneActivity, the tap goes to a CouponAndServiceClickListener. Otherwise it is reported
 * through OnCouponEditListener together with prizeConfig; PrizeAwardAdapter sets both for the
 * coupons nested in each prize row.
 */
package com.garvono.shop.share.marketing.activities.set;

import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;

import java.util.List;

import unnamed.ActionClickListener;
import unnamed.ActionClickListener2;
import unnamed.BaseRecyclerAdapter;
import unnamed.ItemClickHandler;
import unnamed.CouponAndServiceClickListener;
import unnamed.Logger2;
import unnamed.ViewHolder;

/**
 * 活动奖品 添加List优惠券的Adapter
 */
public final class AwardCouponAdapter extends BaseRecyclerAdapter {
    public OnCouponEditListener listener;
    public ActivityPrizeConfigDTOBean prizeConfig;
    /**
     * Set only for the single-prize screen, whose award rows open the award editor again.
     */
    public PrizeSetOneActivity activity;

    public AwardCouponAdapter(List couponList, ActivityPrizeConfigDTOBean awardConfigDTO) {
        super(R.layout.item_list_act_award_add, couponList);
        this.prizeConfig = awardConfigDTO;
    }

    public AwardCouponAdapter(PrizeSetOneActivity activity, List couponList) {
        // Reuses the list constructor with no prize config. A non-null activity is what later
        // selects the other row-tap handler.
        this(couponList, null);
        this.activity = activity;
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        final ActivityCouponConfigDTOSBean coupon = (ActivityCouponConfigDTOSBean) item;
        Integer couponType = coupon.couponType;

        holder.setText2(R.id.item_type_name, Logger2.getCouponTypeName(couponType));
        holder.setBackgroundRes(R.id.item_type_name, Logger2.getCouponTypeBackground(couponType));
        holder.setTextColor2(R.id.item_type_name, Logger2.getCouponTypeColor(couponType));
        holder.setText2(R.id.item_award_name, coupon.couponName);

        TextView addView = (TextView) holder.findView(R.id.tv_add);
        TextView reduceView = (TextView) holder.findView(R.id.tv_reduce);
        TextView countView = (TextView) holder.findView(R.id.edit_count);
        countView.setText("" + coupon.couponAmount);

        addView.setOnClickListener(new ItemClickHandler(11, this, coupon));
        reduceView.setOnClickListener(new ActionClickListener2(7, this, coupon));

        // The delete handler gets the ViewHolder itself, not a position fixed at bind time.
        holder.findView(R.id.tv_item_delete).setOnClickListener(new ActionClickListener(9, this, holder));
        if (activity != null) {
            holder.findView(R.id.item_award_layout).setOnClickListener(new CouponAndServiceClickListener(this, holder, coupon, 0));
        } else {
            // Inside a prize row the award is edited through the listener, which knows the prize.
            holder.findView(R.id.item_award_layout).setOnClickListener(v -> {
                // With no listener set the tap does nothing. The position is read at tap time, so
                // it stays correct after rows above it are removed.
                if (listener != null) {
                    listener.couponEdited(holder.getLayoutPosition(), coupon, prizeConfig);
                }
            });
        }
    }

    public interface OnCouponEditListener {
        void couponEdited(int position, ActivityCouponConfigDTOSBean coupon, ActivityPrizeConfigDTOBean prizeConfig);
    }
}
