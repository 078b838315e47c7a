/*
 * One click listener class serves several option tabs of the form. The mode fixed at construction
 * picks the branch, and each branch restyles its tab group through AwardTabStyle.select and
 * updates the activity fields the form reads.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

/**
 * Time card award form. Mode 0 disables all projects, mode 1 lets the award be combined with
 * other offers, mode 2 opens the disabled-platform picker (request code 2), any other mode
 * removes the maximum-discount limit.
 */
public final class TabClickListener implements View.OnClickListener {
    public final AddAwardMonthCardActivity activity;
    public final int mode;

    public TabClickListener(AddAwardMonthCardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardMonthCardActivity a = activity;
        switch (mode) {
            case 0:
                AwardTabStyle.select(a, a.allDisableProjectView, a.allProjectView, a.appointProjectView);
                // itemAppointType 2 goes with this tab.
                a.itemAppointType = 2;
                a.appointProjectTextView.setVisibility(View.GONE);
                // Earlier project picks are cleared, both the list and the label, so none stay
                // behind under the all-disabled choice.
                a.selectedItems.clear();
                a.appointProjectTextView.setText("");
                return;
            case 1:
                AwardTabStyle.select(a, a.discountsView, a.unDiscountsView);
                a.preferentialEnabled = true;
                return;
            case 2:
                // Request code 2 lets the activity tell this picker's result apart from others;
                // platformList is handed to the picker as its argument.
                IntentUtils.startActivityForResultWithArgs(a, DisableVerifyActivity.class, 2, a.platformList);
                return;
            default:
                // The no-limit tab also hides the number input and clears quantityLimitEnabled, so
                // the limit field and its flag change together.
                AwardTabStyle.select(a, a.discountNotLimitView, a.discountLimitView);
                a.discountNumberLayout.setVisibility(View.GONE);
                a.quantityLimitEnabled = false;
        }
    }
}
