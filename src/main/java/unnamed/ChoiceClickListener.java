/*
 * Handles three tab choices on the time card award form, picked by mode. Each highlights the
 * chosen tab against its siblings through AwardTabStyle.select, shows or hides the layout for that
 * choice, and sets the flag the form keeps for it. Mode 0 also starts AwardProjectSetActivity for
 * a result, so its reply comes back to the form with request code 3.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;
import com.garvono.shop.share.marketing.activities.award.AwardProjectSetActivity;

/**
 * Time card award form. Mode 0 appoints projects and opens the project picker (request code 3),
 * mode 1 switches validity to a number of days, any other mode limits the maximum discount.
 */
public final class ChoiceClickListener implements View.OnClickListener {
    public final AddAwardMonthCardActivity activity;
    public final int mode;

    public ChoiceClickListener(AddAwardMonthCardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardMonthCardActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.appointProjectView, a.allProjectView, a.allDisableProjectView);
            a.itemAppointType = 1;
            a.appointProjectTextView.setVisibility(View.VISIBLE);
            // The tab, flag and label are set before the picker opens, so the form already shows
            // the appointed-projects state even if the picker returns nothing.
            AppUtils.startActivityClassForResult(a, AwardProjectSetActivity.class, 3);
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.fixedValidDayView, a.fixedDateView);
            a.fixedDateLayout.setVisibility(View.GONE);
            a.fixedValidDayLayout.setVisibility(View.VISIBLE);
            a.fixedDateSelected = false;
        } else {
            AwardTabStyle.select(a, a.discountLimitView, a.discountNotLimitView);
            a.discountNumberLayout.setVisibility(View.VISIBLE);
            a.quantityLimitEnabled = true;
        }
    }
}
