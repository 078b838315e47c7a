/*
 * One class serves three clicks on the voucher award form, with the mode fixed at construction
 * choosing the branch; every branch reads or writes fields of the given activity.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;
import com.garvono.shop.share.marketing.activities.award.AwardProjectSetActivity;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

/**
 * Voucher award form. Mode 0 lets the award be combined with other offers, mode 1 opens the
 * disabled-platform picker (request code 2), any other mode appoints projects and opens the
 * project picker (request code 3).
 */
public final class AwardActionClickListener implements View.OnClickListener {
    public final AddAwardVoucherActivity activity;
    public final int mode;

    public AwardActionClickListener(AddAwardVoucherActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardVoucherActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.discountsView, a.unDiscountsView);
            a.isPreferentialSelected = true;
        } else if (mode == 1) {
            // The activity's current platformList is passed along as the picker's argument.
            IntentUtils.startActivityForResultWithArgs(a, DisableVerifyActivity.class, 2, a.platformList);
        } else {
            AwardTabStyle.select(a, a.appointProjectView, a.allProjectView, a.allDisableProjectView);
            // Set before the picker opens, so the form stays in appoint mode even if the picker
            // returns nothing.
            a.appointItemType = 1;
            // The label is only shown here; this listener never hides it.
            a.appointProjectLabel.setVisibility(View.VISIBLE);
            AppUtils.startActivityClassForResult(a, AwardProjectSetActivity.class, 3);
        }
    }
}
