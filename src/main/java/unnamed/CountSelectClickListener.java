/*
 * Click handler for the count card award form. The mode fixed at construction chooses between
 * opening the project picker and switching the form to no usage limit.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;
import com.garvono.shop.share.room.project.ProjectActivity;

/**
 * Count card award form. Mode 0 opens the project picker (ProjectActivity, request code 8989), any other mode removes the limit on cards used at once.
 */
public final class CountSelectClickListener implements View.OnClickListener {
    public final AddAwardCountCardActivity activity;
    public final int mode;

    public CountSelectClickListener(AddAwardCountCardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardCountCardActivity a = activity;
        if (mode == 0) {
            ProjectActivity.startForResult(a);
        } else {
            AwardTabStyle.select(a, a.countNotLimitView, a.countLimitView);
            // Hiding the most-use row and clearing mostUseChecked stop the form from showing or
            // holding that choice once no limit is picked.
            a.mostUseLayout.setVisibility(View.GONE);
            a.mostUseChecked = false;
        }
    }
}
