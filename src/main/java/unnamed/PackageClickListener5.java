/*
 * Handles the combining choice, turning the verify limit on, and allowing all projects on the
 * ticket package form. Each branch restyles a tab group and sets the activity fields that
 * PackageClickListener's confirm checks.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;

/**
 * Ticket package award form. Mode 0 lets the award be combined with other offers, mode 1 turns
 * the verify limit on, any other mode allows all projects.
 */
public final class PackageClickListener5 implements View.OnClickListener {
    public final AddAwardTicketPackageActivity activity;
    public final int mode;

    public PackageClickListener5(AddAwardTicketPackageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardTicketPackageActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.discountsView, a.unDiscountsView);
            // confirm sends this as isParticipatePreferential 1.
            a.isDiscountParticipate = true;
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.verifyLimitView, a.verifyNotLimitView);
            a.verifyNotLimitHint.setVisibility(View.GONE);
            a.verifyLimitLayout.setVisibility(View.VISIBLE);
            // This makes confirm require both limitDayEdit and limitCountEdit.
            a.useDailyLimit = true;
        } else {
            AwardTabStyle.select(a, a.allProjectView, a.appointProjectView, a.allDisableProjectView);
            // appointItemType 0 lets confirm skip the project check, and the picked projects and
            // their text are dropped.
            a.appointItemType = 0;
            a.appointProjectListView.setVisibility(View.GONE);
            a.itemRelations.clear();
            a.appointProjectListView.setText("");
        }
    }
}
