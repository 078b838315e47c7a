/*
 * Click handler for an AddAwardProjectActivity whose behaviour is fixed by the index given at
 * construction: index 0 opens DisableVerifyActivity for a result and passes along the activity's
 * project list, while any other index switches the verify setting to its not-limited state.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

public final class AwardProjectClickListener2 implements View.OnClickListener {
    public final int index;
    public final AddAwardProjectActivity activity;

    public AwardProjectClickListener2(AddAwardProjectActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddAwardProjectActivity addAwardProjectActivity = activity;
        switch (index) {
            case 0:
                IntentUtils.startActivityForResultWithArgs(addAwardProjectActivity, DisableVerifyActivity.class, 2, addAwardProjectActivity.projectList);
                return;
            default:
                // Swaps the colours and backgrounds of the two toggle labels so that "not limited"
                // looks selected, hides the limit layout and shows the not-limited view, then
                // clears isLimited to match.
                addAwardProjectActivity.verifyNotLimitText.setTextColor(DisplayUtils.getColor(addAwardProjectActivity, R.color.colorWhite));
                addAwardProjectActivity.verifyLimitText.setTextColor(DisplayUtils.getColor(addAwardProjectActivity, R.color.colorPrimary));
                addAwardProjectActivity.verifyNotLimitText.setBackgroundResource(R.drawable.bg_calendar_selected);
                addAwardProjectActivity.verifyLimitText.setBackgroundResource(0);
                addAwardProjectActivity.verifyLimitLayout.setVisibility(View.GONE);
                addAwardProjectActivity.verifyNotLimitView.setVisibility(View.VISIBLE);
                addAwardProjectActivity.isLimited = false;
                return;
        }
    }
}
