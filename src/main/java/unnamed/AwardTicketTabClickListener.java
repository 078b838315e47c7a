/*
 * Handles one of the tab-like options on AddAwardTicketPackageActivity, with the branch fixed by
 * the index given at construction. Index 0 selects the unlimited-count option and 1 opens
 * DisabledTimeActivity for a result. Any other index selects the all-disabled project option and
 * clears the appointed projects.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

final public class AwardTicketTabClickListener implements View.OnClickListener {

    public final int tabIndex;
    public final AddAwardTicketPackageActivity activity;

    public AwardTicketTabClickListener(AddAwardTicketPackageActivity activity, int i) {
        tabIndex = i;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (tabIndex) {
            case 0: {
                // The selected option gets white text on bg_calendar_selected, and the other gets
                // primary-colour text and resource 0, which removes its background.
                activity.countNotLimitView.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.countNotLimitView.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.countLimitView.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.countLimitView.setBackgroundResource(0);

                activity.mostUseLayout.setVisibility(View.GONE);
                // The most-use layout is hidden and useMostCountFlag is cleared together, so no
                // count limit stays active.
                activity.useMostCountFlag = false;
                break;
            }
            case 1: {
                // Request code 1 identifies this launch when the activity receives its result.
                IntentUtils.startActivityForResultWithAnim(activity, DisabledTimeActivity.class, 1);
                break;
            }
            // Reached for every index except 0 and 1, for example 2 or -1.
            default: {
                activity.allDisableProjectView.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.allDisableProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);

                activity.allProjectView.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.allProjectView.setBackgroundResource(0);

                activity.appointProjectView.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.appointProjectView.setBackgroundResource(0);

                // appointItemType 2 goes with the all-disabled choice, and the appointed project
                // list is hidden, emptied and its text reset so no earlier picks remain.
                activity.appointItemType = 2;
                activity.appointProjectListView.setVisibility(View.GONE);
                activity.itemRelations.clear();
                activity.appointProjectListView.setText("");
                break;
            }
        }
    }
}
