package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

/**
 * index 0 opens the verify-disable screen, and any other index switches the form to the
 * not-limited mode.
 */
public final class AwardProjectClickListener2 implements View.OnClickListener {
    public final int index;
    public final AddAwardProjectActivity activity;

    public AwardProjectClickListener2(AddAwardProjectActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddAwardProjectActivity addAwardProjectActivity2 = activity;
        switch (index) {
            case 0:
                // Request code 2 identifies this screen's result, and the current project list is
                // passed along.
                IntentUtils.startActivityForResultWithArgs(addAwardProjectActivity2, DisableVerifyActivity.class, 2, addAwardProjectActivity2.projectList);
                return;
            default:
                addAwardProjectActivity2.verifyNotLimitText.setTextColor(DisplayUtils.getColor(addAwardProjectActivity2, R.color.colorWhite));
                addAwardProjectActivity2.verifyLimitText.setTextColor(DisplayUtils.getColor(addAwardProjectActivity2, R.color.colorPrimary));
                addAwardProjectActivity2.verifyNotLimitText.setBackgroundResource(R.drawable.bg_calendar_selected);
                addAwardProjectActivity2.verifyLimitText.setBackgroundResource(0);
                // The limit layout is hidden and isLimited cleared together, so the form state
                // matches what is shown.
                addAwardProjectActivity2.verifyLimitLayout.setVisibility(View.GONE);
                addAwardProjectActivity2.verifyNotLimitView.setVisibility(View.VISIBLE);
                addAwardProjectActivity2.isLimited = false;
                return;
        }
    }
}
