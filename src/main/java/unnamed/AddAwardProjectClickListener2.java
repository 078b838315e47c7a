/*
 * Handles two clicks on an AddAwardProjectActivity, chosen by kind. Kind 0 opens
 * DisabledTimeActivity for a result. Any other kind switches the validity setting from a fixed
 * number of days to a fixed date.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

public final class AddAwardProjectClickListener2 implements View.OnClickListener {
    /**
     * 0 opens DisabledTimeActivity, and every other value selects fixed-date mode.
     */
    public final int clickKind;
    public final AddAwardProjectActivity activity;

    public AddAwardProjectClickListener2(AddAwardProjectActivity addAwardProjectActivity, int kind) {
        this.clickKind = kind;
        this.activity = addAwardProjectActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.clickKind;
        AddAwardProjectActivity addAwardProjectActivity = this.activity;
        switch (kind) {
            case 0:
                // Request code 1 is the code the activity's result handling receives for this
                // screen.
                IntentUtils.startActivityForResultWithAnim(addAwardProjectActivity, DisabledTimeActivity.class, 1);
                return;
            default:
                // The date tab is highlighted and the day tab is cleared. The date input is shown
                // and the day input is hidden.
                addAwardProjectActivity.fixedValidDayText.setTextColor(DisplayUtils.getColor(addAwardProjectActivity, R.color.colorPrimary));
                addAwardProjectActivity.fixedDateText.setTextColor(DisplayUtils.getColor(addAwardProjectActivity, R.color.colorWhite));
                addAwardProjectActivity.fixedValidDayText.setBackgroundResource(0);
                addAwardProjectActivity.fixedDateText.setBackgroundResource(R.drawable.bg_calendar_selected);
                addAwardProjectActivity.fixedValidDayLayout.setVisibility(View.GONE);
                addAwardProjectActivity.fixedDateLayout.setVisibility(View.VISIBLE);
                // The flag records the chosen mode, in step with the visible layout.
                addAwardProjectActivity.isFixedDate = true;
                return;
        }
    }
}
