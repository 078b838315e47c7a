/*
 * Each instance handles one option of the project award form, chosen by mode. It either writes the
 * verify-limit state into the activity's fields or opens the shared end-time picker through
 * AwardTabStyle.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;
import com.garvono.shop.share.room.project.ProjectActivity;

/**
 * Project award form. Mode 0 turns the verify limit on, any other mode opens the end time picker.
 */
public final class AwardProjectTimeClickListener implements View.OnClickListener {
    public final AddAwardProjectActivity activity;
    public final int mode;

    public AwardProjectTimeClickListener(AddAwardProjectActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardProjectActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.verifyLimitText, a.verifyNotLimitText);
            a.verifyNotLimitView.setVisibility(View.GONE);
            a.verifyLimitLayout.setVisibility(View.VISIBLE);
            // isLimited true is paired with verifyLimitLayout visible and the "no limit" view
            // hidden.
            a.isLimited = true;
        } else {
            // The dialog is created once and stored on the activity, so repeat clicks reuse it
            // with its AwardEndTimeListener.
            if (a.endDialog == null) {
                a.endDialog = AwardTabStyle.newPicker(a, "结束时间", new AwardEndTimeListener(a));
            }
            AwardTabStyle.showPicker(a, a.endDialog);
        }
    }
}
