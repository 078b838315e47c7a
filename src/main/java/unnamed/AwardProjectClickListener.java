/*
 * Click handler for the project award screen. Kind 0 opens the project picker through
 * ProjectActivity.startForResult. Any other kind switches validity from a fixed date to a fixed
 * number of valid days: it restyles both option labels, swaps which layout is visible and clears
 * isFixedDate on the activity.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;
import com.garvono.shop.share.room.project.ProjectActivity;

public final class AwardProjectClickListener implements View.OnClickListener {

    public final int kind;
    public final AddAwardProjectActivity activity;
    public AwardProjectClickListener(AddAwardProjectActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ProjectActivity.startForResult(this.activity);
                return;
            default:
                activity.fixedValidDayText.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity. fixedDateText.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.fixedValidDayText.setBackgroundResource(R.drawable.bg_calendar_selected);
                // Background 0 removes the selected drawable from the date option, leaving it only
                // on the valid-day option.
                activity.fixedDateText.setBackgroundResource(0);
                activity.fixedDateLayout.setVisibility(View.GONE);
                activity.fixedValidDayLayout.setVisibility(View.VISIBLE);
                activity.isFixedDate = false;
        }

    }
}
