/*
 * One click listener class acts on UnavailableTimePeriodActivity, with the branch picked by mode.
 * Mode 0 selects item 0 of the given TextViews, hides the custom group and sets defaultAllDay. Any
 * other mode selects item 2, shows the fixed date group while hiding the sys and week groups, and
 * sets maxCustomCount to 42.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.platform.activity.UnavailableTimePeriodActivity;

public final class UnavailableTimePeriodClickListener implements View.OnClickListener {
    public final int mode;
    public final UnavailableTimePeriodActivity activity;
    public final TextView[] views;

    public UnavailableTimePeriodClickListener(UnavailableTimePeriodActivity activity, TextView[] textViewArray, int n) {
        this.mode = n;
        this.activity = activity;
        this.views = textViewArray;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        TextView[] textViewArray = this.views;
        UnavailableTimePeriodActivity unavailableTimePeriodActivity = this.activity;
        // Only 0 is tested, so every other mode, such as 1, takes the default branch, which leaves
        // defaultAllDay untouched.
        switch (n) {
            case 0: {
                unavailableTimePeriodActivity.setSelectedItem(0, textViewArray);
                unavailableTimePeriodActivity.customGroup.setVisibility(View.GONE);
                unavailableTimePeriodActivity.defaultAllDay = true;
                return;
            }
            default: {
                unavailableTimePeriodActivity.setSelectedItem(2, textViewArray);
                unavailableTimePeriodActivity.sysGroup.setVisibility(View.GONE);
                unavailableTimePeriodActivity.fixedDateGroup.setVisibility(View.VISIBLE);
                unavailableTimePeriodActivity.weekGroup.setVisibility(View.GONE);
                unavailableTimePeriodActivity.maxCustomCount = 42;
                return;
            }
        }
    }
}
