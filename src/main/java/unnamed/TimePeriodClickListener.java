package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;

/**
 * One listener per option view. The index fixed at construction picks the branch.
 */
public final class TimePeriodClickListener implements View.OnClickListener {
    public final int index;
    public final UnavailableTimePeriodActivity activity;
    public final TextView[] views;

    public TimePeriodClickListener(UnavailableTimePeriodActivity activity, TextView[] views, int i) {
        this.index = i;
        this.activity = activity;
        this.views = views;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        TextView[] textViewArr = this.views;
        UnavailableTimePeriodActivity unavailableTimePeriodActivity = this.activity;
        switch (i) {
            // Index 0 also shows the custom group (visibility 0 is VISIBLE) and clears
            // defaultAllDay.
            case 0:
                int i2 = UnavailableTimePeriodActivity.INITIAL_PERIOD;
                // Both branches pass 1 here, whatever the index.
                unavailableTimePeriodActivity.setSelectedItem(1, textViewArr);
                unavailableTimePeriodActivity.customGroup.setVisibility(View.VISIBLE);
                unavailableTimePeriodActivity.defaultAllDay = false;
                return;
            default:
                // Every other index leaves the custom group as is and sets maxCustomCount to 41.
                int i3 = UnavailableTimePeriodActivity.INITIAL_PERIOD;
                unavailableTimePeriodActivity.setSelectedItem(1, textViewArr);
                unavailableTimePeriodActivity.maxCustomCount = 41;
                return;
        }
    }
}
