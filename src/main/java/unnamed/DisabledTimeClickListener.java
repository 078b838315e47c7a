/*
 * Click handler for one option of the disabled-time editor, with index choosing which pair of
 * options is meant.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

/**
 * Disabled-time editor. Index 0 selects a custom time of day (the second of the all-day/custom
 * pair; allDay becomes false and the custom row shows), any other index selects legal working
 * days (the second of the holiday/weekday pair, limit type 41).
 */
public final class DisabledTimeClickListener implements View.OnClickListener {
    public final DisabledTimeActivity activity;
    public final TextView[] views;
    public final int index;

    public DisabledTimeClickListener(DisabledTimeActivity activity, TextView[] views, int index) {
        this.activity = activity;
        this.views = views;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        if (index == 0) {
            // Both branches pass 1, which highlights the second view in views; the array supplied
            // decides which pair this is.
            activity.highlightOption(1, views);
            activity.groupCustom.setVisibility(View.VISIBLE);
            activity.allDay = false;
        } else {
            activity.highlightOption(1, views);
            // Only defaultDuration changes here, so the custom row and allDay keep their current
            // state.
            activity.defaultDuration = 41;
        }
    }
}
