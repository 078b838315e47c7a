/*
 * Dispatches clicks on the red-packet award screen by a type fixed at construction, and every
 * branch changes only fields of the held activity. Type 0 highlights the discounts label, dims
 * unDiscountsView and sets isParticipatePreferential. Type 1 opens DisableVerifyActivity under
 * request code 2 with the activity's platformList. Any other type highlights the appointed-project
 * label, dims both all-project labels, sets appointItemType to 1, shows appointProjectText and
 * opens AwardProjectSetActivity under request code 3.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardRedPacketActivity;
import com.garvono.shop.share.marketing.activities.award.AwardProjectSetActivity;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

public final class AwardRedPacketTabClickListener implements View.OnClickListener {

    public final int type;

    public final AddAwardRedPacketActivity activity;

    public AwardRedPacketTabClickListener(AddAwardRedPacketActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        AddAwardRedPacketActivity activity = this.activity;
        switch (type) {
            case 0:
                // Select the "discounts" tab
                activity.discountsView.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.discountsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.unDiscountsView.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                // Setting background 0 clears it, so exactly one of the two discount labels
                // carries the selected drawable.
                activity.unDiscountsView.setBackgroundResource(0);
                activity.isParticipatePreferential = true;
                return;
            case 1:
                // Request code 2 keeps this result apart from the project picker's code 3 when
                // results return to the activity.
                IntentUtils.startActivityForResultWithArgs(activity, DisableVerifyActivity.class, 2, activity.platformList);
                return;
            default:
                // Select the "appointed projects" tab and open the project picker
                activity.appointProjectView.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.appointProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.allProjectView.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.allProjectView.setBackgroundResource(0);
                // Both unselected project labels are reset, since either one may have held the
                // highlight before.
                activity.allDisableProjectView.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.allDisableProjectView.setBackgroundResource(0);
                // The mode is recorded before the picker opens, so it stays 1 even if no project
                // is chosen there.
                activity.appointItemType = 1;
                activity.appointProjectText.setVisibility(View.VISIBLE);
                AppUtils.startActivityClassForResult(activity, AwardProjectSetActivity.class, 3);
                return;
        }
    }
}
