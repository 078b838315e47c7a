/*
 * One click listener serves three controls of the discount award form, picked by mode when it is
 * built. Each click writes straight into the activity's public fields and views, so the activity
 * must already have its views bound.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

/**
 * Discount award form. Mode 0 keeps the award from being combined with other offers, mode 1
 * opens the disabled-time editor (request code 1), any other mode limits the discount amount.
 */
public final class DiscountClickListener implements View.OnClickListener {
    public final AddAwardDiscountActivity activity;
    public final int mode;

    public DiscountClickListener(AddAwardDiscountActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardDiscountActivity a = activity;
        // Only 0 and 1 are matched exactly; every other value, not just 2, falls to the last
        // branch.
        if (mode == 0) {
            AwardTabStyle.select(a, a.tvUnDiscounts, a.tvDiscounts);
            a.isParticipatePreferential = false;
        } else if (mode == 1) {
            // The chosen time comes back through the activity's onActivityResult with request code
            // 1.
            IntentUtils.startActivityForResultWithAnim(a, DisabledTimeActivity.class, 1);
        } else {
            AwardTabStyle.select(a, a.tvDiscountLimit, a.tvDiscountNotLimit);
            // Showing the count layout lets the limit amount be typed once the limited option is
            // picked; nothing here hides it again.
            a.discountNumberLayout.setVisibility(View.VISIBLE);
            a.isQuantityLimited = true;
        }
    }
}
