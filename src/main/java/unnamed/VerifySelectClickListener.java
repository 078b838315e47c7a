/*
 * Click listener for the count card award form's verify-limit choice, created once for each mode
 * and acting on the activity's fields.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;
import com.garvono.shop.share.room.project.ProjectActivity;

/**
 * Count card award form. Mode 0 selects "no verify limit", any other mode opens the start time picker.
 */
public final class VerifySelectClickListener implements View.OnClickListener {
    public final AddAwardCountCardActivity activity;
    public final int mode;

    public VerifySelectClickListener(AddAwardCountCardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardCountCardActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.verifyNotLimitButton, a.verifyLimitButton);
            a.verifyNotLimitView.setVisibility(View.VISIBLE);
            a.verifyLimitLayout.setVisibility(View.GONE);
            // Only this branch writes `verifyLimitSelected`; the other branch just opens the
            // picker and leaves the flag as it was.
            a.verifyLimitSelected = false;
        } else {
            // The picker is built on the first click and kept on the activity, so later clicks
            // reuse the same instance instead of building another.
            if (a.startTimePicker == null) {
                a.startTimePicker = AwardTabStyle.newPicker(a, "开始时间", new AwardDateRangeListener(a.startTimeView, a.endTimeView, true));
            }
            AwardTabStyle.showPicker(a, a.startTimePicker);
        }
    }
}
