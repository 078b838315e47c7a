/*
 * Changes the activity's fields directly, so the form's state lives in AddAwardCountCardActivity
 * and this class keeps none.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;
import com.garvono.shop.share.room.project.ProjectActivity;

/**
 * Count card award form. Mode 0 turns the verify limit on, any other mode opens the end time picker.
 */
public final class VerifyLimitClickListener implements View.OnClickListener {
    public final AddAwardCountCardActivity activity;
    public final int mode;

    public VerifyLimitClickListener(AddAwardCountCardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardCountCardActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.verifyLimitButton, a.verifyNotLimitButton);
            a.verifyNotLimitView.setVisibility(View.GONE);
            a.verifyLimitLayout.setVisibility(View.VISIBLE);
            // Records the choice on the form after the views have been switched.
            a.verifyLimitSelected = true;
        } else {
            // The picker is built on the first tap and kept in endTimePicker, so later taps reuse
            // it along with its listener on the start and end time views.
            if (a.endTimePicker == null) {
                a.endTimePicker = AwardTabStyle.newPicker(a, "结束时间", new AwardDateRangeListener(a.startTimeView, a.endTimeView, false));
            }
            AwardTabStyle.showPicker(a, a.endTimePicker);
        }
    }
}
