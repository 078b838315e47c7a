/*
 * Handles clicks for three option groups on the award discount form, with kind choosing the group.
 * Each branch marks the clicked option as selected with white text on the selected background. It
 * returns that option's siblings to primary-coloured text with no background. It then updates
 * which sections of the activity are visible and writes a mode field that the activity keeps. Only
 * the appointed-goods branch also opens the goods setting screen for a result.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;
import com.garvono.shop.share.marketing.activities.award.AwardGoodsSetActivity;

public final class AwardDiscountClickListener2 implements View.OnClickListener {

    /**
     * 0 selects appointed goods and 1 selects limited verification. Any other value, not just 2,
     * selects the not-limited discount option.
     */
    public final int kind;

    public final AddAwardDiscountActivity activity;

    public AwardDiscountClickListener2(AddAwardDiscountActivity addAwardDiscountActivity, int i) {
        this.kind = i;
        this.activity = addAwardDiscountActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddAwardDiscountActivity goodsActivity = this.activity;
                goodsActivity.tvAppointGoods.setTextColor(DisplayUtils.getColor(goodsActivity, R.color.colorWhite));
                goodsActivity.tvAppointGoods.setBackgroundResource(R.drawable.bg_calendar_selected);
                goodsActivity.tvAllGoods.setTextColor(DisplayUtils.getColor(goodsActivity, R.color.colorPrimary));
                // A background resource id of 0 removes the background, so only the clicked option
                // keeps the highlight.
                goodsActivity.tvAllGoods.setBackgroundResource(0);
                goodsActivity.tvAllDisableGoods.setTextColor(DisplayUtils.getColor(goodsActivity, R.color.colorPrimary));
                goodsActivity.tvAllDisableGoods.setBackgroundResource(0);
                // Mode 1 is written before the picker is launched and does not depend on what the
                // picker later returns; this listener never reads that result.
                goodsActivity.goodsAppointMode = 1;
                goodsActivity.appointGoodsView.setVisibility(View.VISIBLE);
                // The picker's result comes back to this activity tagged with request code 4, so
                // this number has to stay in step with the activity's result handling.
                AppUtils.startActivityClassForResult(goodsActivity, AwardGoodsSetActivity.class, 4);
                return;
            case 1:
                AddAwardDiscountActivity verifyActivity = this.activity;
                verifyActivity.tvVerifyLimit.setTextColor(DisplayUtils.getColor(verifyActivity, R.color.colorWhite));
                verifyActivity.tvVerifyLimit.setBackgroundResource(R.drawable.bg_calendar_selected);
                verifyActivity.tvVerifyNotLimit.setTextColor(DisplayUtils.getColor(verifyActivity, R.color.colorPrimary));
                verifyActivity.tvVerifyNotLimit.setBackgroundResource(0);
                // These two calls swap which of the two verification sections is on screen before
                // the flag is set.
                verifyActivity.verifyNotLimitView.setVisibility(View.GONE);
                verifyActivity.verifyLimitView.setVisibility(View.VISIBLE);
                verifyActivity.isVerifyLimited = true;
                return;
            default:
                AddAwardDiscountActivity discountActivity = this.activity;
                discountActivity.tvDiscountNotLimit.setTextColor(DisplayUtils.getColor(discountActivity, R.color.colorWhite));
                discountActivity.tvDiscountNotLimit.setBackgroundResource(R.drawable.bg_calendar_selected);
                discountActivity.tvDiscountLimit.setTextColor(DisplayUtils.getColor(discountActivity, R.color.colorPrimary));
                discountActivity.tvDiscountLimit.setBackgroundResource(0);
                discountActivity.discountNumberLayout.setVisibility(View.GONE);
                // The quantity input is hidden and the quantity flag cleared in the same branch,
                // so the two change together.
                discountActivity.isQuantityLimited = false;
                return;
        }
    }
}
