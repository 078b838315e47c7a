/*
 * Click handler shared by several controls of the discount award form, where the mode fixed at
 * construction picks which tab group it acts on. Each branch restyles one tab group through
 * AwardTabStyle.select and then writes the activity's public fields (itemAppointMode, isFixedDate,
 * the project views and list) directly. The listener keeps no state of its own beyond the activity
 * and the mode.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;
import com.garvono.shop.share.marketing.activities.award.AwardProjectSetActivity;

/**
 * Discount award form. Mode 0 appoints projects and opens the project picker (request code 3),
 * mode 1 switches validity to a number of days, any other mode disables all projects.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final AddAwardDiscountActivity activity;
    public final int mode;

    public OptionClickListener(AddAwardDiscountActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardDiscountActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.tvAppointProject, a.tvAllProject, a.tvAllDisableProject);
            a.itemAppointMode = 1;
            a.appointProjectView.setVisibility(View.VISIBLE);
            // Request code 3 lets the activity tell the project picker's result apart from other
            // pickers it starts.
            AppUtils.startActivityClassForResult(a, AwardProjectSetActivity.class, 3);
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.tvFixedValidDay, a.tvFixedDate);
            a.fixedDateLayout.setVisibility(View.GONE);
            a.fixedValidDayLayout.setVisibility(View.VISIBLE);
            a.isFixedDate = false;
        } else {
            AwardTabStyle.select(a, a.tvAllDisableProject, a.tvAllProject, a.tvAppointProject);
            a.itemAppointMode = 2;
            a.appointProjectView.setVisibility(View.GONE);
            // Clearing the picked projects and their text means a later switch back to appointing
            // starts from an empty list.
            a.itemRelations.clear();
            a.appointProjectView.setText("");
        }
    }
}
