/*
 * Click handler shared by several controls of the full-reduce award screen, with the int given at
 * construction choosing one of three actions. Kind 0 selects the discount option and sets
 * isParticipatePreferential on the activity. Kind 1 opens DisableVerifyActivity for a result with
 * request code 2, passing the activity's platformList. Any other kind selects the appoint-project
 * option, sets projectAppointType to 1, shows appointProjectView and opens AwardProjectSetActivity
 * with request code 3. All the state it changes lives on the activity it holds.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;
import com.garvono.shop.share.marketing.activities.award.AwardProjectSetActivity;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

public final class AwardFullReduceClickListener2 implements View.OnClickListener {
    public final int kind;
    public final AddAwardFullReduceActivity activity;

    public AwardFullReduceClickListener2(AddAwardFullReduceActivity addAwardFullReduceActivity, int i) {
        this.kind = i;
        this.activity = addAwardFullReduceActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            this.activity.tvDiscounts.setTextColor(DisplayUtils.getColor(this.activity, R.color.colorWhite));
            this.activity.tvDiscounts.setBackgroundResource(R.drawable.bg_calendar_selected);
            this.activity.tvUnDiscounts.setTextColor(DisplayUtils.getColor(this.activity, R.color.colorPrimary));
            // Resource id 0 clears the background, so only the chosen option keeps the selected
            // drawable.
            this.activity.tvUnDiscounts.setBackgroundResource(0);
            this.activity.isParticipatePreferential = true;
        } else if (i == 1) {
            IntentUtils.startActivityForResultWithArgs(this.activity, DisableVerifyActivity.class, 2, this.activity.platformList);
        } else {
            this.activity.tvAppointProject.setTextColor(DisplayUtils.getColor(this.activity, R.color.colorWhite));
            this.activity.tvAppointProject.setBackgroundResource(R.drawable.bg_calendar_selected);
            this.activity.tvAllProject.setTextColor(DisplayUtils.getColor(this.activity, R.color.colorPrimary));
            this.activity.tvAllProject.setBackgroundResource(0);
            this.activity.tvAllDisableProject.setTextColor(DisplayUtils.getColor(this.activity, R.color.colorPrimary));
            this.activity.tvAllDisableProject.setBackgroundResource(0);
            this.activity.projectAppointType = 1;
            this.activity.appointProjectView.setVisibility(View.VISIBLE);
            AppUtils.startActivityClassForResult(this.activity, AwardProjectSetActivity.class, 3);
        }
    }
}
