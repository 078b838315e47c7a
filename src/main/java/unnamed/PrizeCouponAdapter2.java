/*
 * Each coupon row takes its type label, background and text color from Logger2 helpers keyed by
 * the coupon type, then its name and amount; taps go to the owning activity's presenter.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActListDetail;

import java.util.List;

/**
 * Coupons of one prize in the activity detail; a tap shows the coupon's configuration.
 */
public final class PrizeCouponAdapter2 extends BaseRecyclerAdapter {
    public final PrizeAdapter owner;

    public PrizeCouponAdapter2(PrizeAdapter owner, List<ActListDetail.PrizeConfigVOSBean.ActivityCouponConfigVOSBean> coupons) {
        super(R.layout.item_list_prize_award, coupons);
        this.owner = owner;
    }

    @Override
    public final void convert(ViewHolder holder, Object item) {
        // The base adapter is raw, so each item is cast back to the coupon type given to the
        // constructor.
        ActListDetail.PrizeConfigVOSBean.ActivityCouponConfigVOSBean coupon = (ActListDetail.PrizeConfigVOSBean.ActivityCouponConfigVOSBean) item;
        holder.setText2(R.id.item_award_type, Logger2.getCouponTypeName(coupon.getCouponType()));
        holder.setBackgroundRes(R.id.item_award_type, Logger2.getCouponTypeBackground(coupon.getCouponType()));
        holder.setTextColor2(R.id.item_award_type, Logger2.getCouponTypeTextColor(coupon.getCouponType()));
        holder.setText2(R.id.item_award_name, coupon.getCouponName());
        // An amount of 3 displays as x3.
        holder.setText2(R.id.item_award_number, "x" + coupon.getCouponAmount());
        // owner.activity.presenter must be an ActDataDetailPresenter; the lambda captures this
        // bind's coupon, so a recycled row asks for its new coupon.
        holder.itemView.setOnClickListener(v -> ((ActDataDetailPresenter) owner.activity.presenter).loadCouponDetail(coupon.getCouponConfigId()));
    }
}
