/*
 * Handles the no-combining choice, turning the verify limit off, and the end time picker on the
 * ticket package form. Each branch sets an activity flag that PackageClickListener's confirm
 * reads, or shows a picker kept on the activity.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;

/**
 * Ticket package award form. Mode 0 keeps the award from being combined with other offers, mode
 * 1 selects "no verify limit", any other mode opens the end time picker.
 */
public final class PackageClickListener4 implements View.OnClickListener {
    public final AddAwardTicketPackageActivity activity;
    public final int mode;

    public PackageClickListener4(AddAwardTicketPackageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardTicketPackageActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.unDiscountsView, a.discountsView);
            // confirm sends this as isParticipatePreferential 0.
            a.isDiscountParticipate = false;
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.verifyNotLimitView, a.verifyLimitView);
            a.verifyNotLimitHint.setVisibility(View.VISIBLE);
            a.verifyLimitLayout.setVisibility(View.GONE);
            // With useDailyLimit false, confirm skips the limit day and count fields and leaves
            // eachDay and eachTime untouched.
            a.useDailyLimit = false;
        } else {
            // The end picker is built once and stored on the activity, and TicketEndTimeListener
            // receives the whole activity.
            if (a.EndTimePicker == null) {
                a.EndTimePicker = AwardTabStyle.newPicker(a, "结束时间", new TicketEndTimeListener(a));
            }
            AwardTabStyle.showPicker(a, a.EndTimePicker);
        }
    }
}
