/*
 * Click handler of the count card award form, whose branch is fixed by mode at construction. Mode
 * 0 starts DisabledTimeActivity for a result with request code 1. Any other mode marks the
 * count-limit option as selected, shows the most-use layout and records the choice.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;
import com.garvono.shop.share.room.project.ProjectActivity;

/**
 * Count card award form. Mode 0 opens the disabled-time editor (request code 1), any other mode limits the cards used at once.
 */
public final class TimeSelectClickListener implements View.OnClickListener {
    public final AddAwardCountCardActivity activity;
    public final int mode;

    public TimeSelectClickListener(AddAwardCountCardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardCountCardActivity a = activity;
        if (mode == 0) {
            IntentUtils.startActivityForResultWithAnim(a, DisabledTimeActivity.class, 1);
        } else {
            // select is given the chosen view first and the other option second; mostUseChecked
            // keeps the choice on the activity.
            AwardTabStyle.select(a, a.countLimitView, a.countNotLimitView);
            a.mostUseLayout.setVisibility(View.VISIBLE);
            a.mostUseChecked = true;
        }
    }
}
