/*
 * Two clicks on the goods award form share this class, with the mode chosen at construction.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;

/**
 * Goods award form. Mode 0 turns the verify limit on, any other mode opens the end time picker.
 */
public final class AwardGoodsTimeClickListener implements View.OnClickListener {
    public final AddAwardGoodsActivity activity;
    public final int mode;

    public AwardGoodsTimeClickListener(AddAwardGoodsActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardGoodsActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.verifyLimitText, a.verifyNotLimitText);
            // Swaps the no-limit view for the limit inputs and marks the form as limited.
            a.verifyNotLimitView.setVisibility(View.GONE);
            a.verifyLimitLayout.setVisibility(View.VISIBLE);
            a.isLimited = true;
        } else {
            // Created once and kept on the activity, so later clicks reopen the same picker; its
            // listener writes the end field and checks it against the start.
            if (a.endDialog == null) {
                a.endDialog = AwardTabStyle.newPicker(a, "结束时间", new AwardDateRangeListener(a.startTimeText, a.endTimeText, false));
            }
            AwardTabStyle.showPicker(a, a.endDialog);
        }
    }
}
