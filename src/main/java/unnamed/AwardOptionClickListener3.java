/*
 * Each instance handles one option of the full-reduce form, chosen by mode. It writes the result
 * into the activity's public fields, or, in one case, hands off to another screen. Tab styling
 * comes from AwardTabStyle.select, with the selected tab passed first.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

/**
 * Full-reduce award form. Mode 0 keeps the award from being combined with other offers, mode 1
 * opens the disabled-time editor (request code 1), any other mode disables all projects.
 */
public final class AwardOptionClickListener3 implements View.OnClickListener {
    public final AddAwardFullReduceActivity activity;
    public final int mode;

    public AwardOptionClickListener3(AddAwardFullReduceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardFullReduceActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.tvUnDiscounts, a.tvDiscounts);
            // Only the false side of isParticipatePreferential is written here.
            a.isParticipatePreferential = false;
        } else if (mode == 1) {
            // No tab is restyled in this branch; it only opens the editor under request code 1.
            IntentUtils.startActivityForResultWithAnim(a, DisabledTimeActivity.class, 1);
        } else {
            AwardTabStyle.select(a, a.tvAllDisableProject, a.tvAllProject, a.tvAppointProject);
            // 2 marks all projects disabled; AwardOptionClickListener2 writes 0 for all projects.
            // The appointed list and its label are cleared the same way as there.
            a.projectAppointType = 2;
            a.appointProjectView.setVisibility(View.GONE);
            a.selectedProjects.clear();
            a.appointProjectView.setText("");
        }
    }
}
