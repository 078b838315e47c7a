/*
 * Two clicks on the goods award form share this class; the mode picks the branch, and each branch
 * works on the given activity.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;

/**
 * Goods award form. Mode 0 opens the disabled-time editor (request code 1), any other mode switches validity to a fixed date range.
 */
public final class AwardGoodsFixedDateClickListener implements View.OnClickListener {
    public final AddAwardGoodsActivity activity;
    public final int mode;

    public AwardGoodsFixedDateClickListener(AddAwardGoodsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardGoodsActivity a = activity;
        if (mode == 0) {
            // The disabled times come back to the activity under request code 1.
            IntentUtils.startActivityForResultWithAnim(a, DisabledTimeActivity.class, 1);
        } else {
            AwardTabStyle.select(a, a.fixedDateText, a.fixedValidDayText);
            // Only one validity layout is visible at a time, and isFixedDate records which one the
            // form uses.
            a.fixedValidDayLayout.setVisibility(View.GONE);
            a.fixedDateLayout.setVisibility(View.VISIBLE);
            a.isFixedDate = true;
        }
    }
}
