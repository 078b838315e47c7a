/*
 * Click handler for one tab in a set of time options in DisabledTimeActivity. Index 0 chooses
 * all-day; any other index chooses fixed-date mode.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

public final class TimeTabClickListener implements View.OnClickListener {
    public final int index;
    public final DisabledTimeActivity activity;
    public final TextView[] views;

    public TimeTabClickListener(DisabledTimeActivity activity, TextView[] views, int index) {
        this.index = index;
        this.activity = activity;
        this.views = views;
    }

    @Override
    public void onClick(View v) {
        switch (index) {
            case 0:
                // Only the custom group is hidden and allDay set; the other groups and
                // defaultDuration keep their current state.
                activity.highlightOption(0, views);
                activity.groupCustom.setVisibility(View.GONE);
                activity.allDay = true;
                break;
            default:
                // Every nonzero index, including 1, highlights option 2.
                activity.highlightOption(2, views);
                activity.groupSys.setVisibility(View.GONE);
                activity.groupFixedDate.setVisibility(View.VISIBLE);
                activity.groupWeek.setVisibility(View.GONE);
                activity.defaultDuration = 42;
                break;
        }
    }
}
