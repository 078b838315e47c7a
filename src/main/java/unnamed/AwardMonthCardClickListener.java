/*
 * Handles clicks for four option groups on the award month card form, chosen by kind. Every branch
 * highlights the clicked option with white text and the selected background, and resets its
 * sibling options to primary-coloured text with no background. It then writes the activity's
 * matching state: project scope, whether preferential pricing is on, whether verification days are
 * limited, or which discount rule is in force. Where it leaves an option, it clears the inputs
 * that belong to that option.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;

public final class AwardMonthCardClickListener implements View.OnClickListener {

    /**
     * 0 selects all projects, 1 turns preferential pricing off and 2 limits verification days. Any
     * other value switches the rule to the discount type.
     */
    public final int kind;

    public final AddAwardMonthCardActivity activity;

    public AwardMonthCardClickListener(AddAwardMonthCardActivity addAwardMonthCardActivity, int i) {
        this.kind = i;
        this.activity = addAwardMonthCardActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AddAwardMonthCardActivity projectActivity = this.activity;
                projectActivity.allProjectView.setTextColor(DisplayUtils.getColor(projectActivity, R.color.colorWhite));
                projectActivity.allProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                projectActivity.appointProjectView.setTextColor(DisplayUtils.getColor(projectActivity, R.color.colorPrimary));
                projectActivity.appointProjectView.setBackgroundResource(0);
                projectActivity.allDisableProjectView.setTextColor(DisplayUtils.getColor(projectActivity, R.color.colorPrimary));
                projectActivity.allDisableProjectView.setBackgroundResource(0);
                // Type 0 stands for all projects. The earlier selection list is emptied and its
                // text blanked, so no previously picked project stays in the list or on screen.
                projectActivity.itemAppointType = 0;
                projectActivity.appointProjectTextView.setVisibility(View.GONE);
                projectActivity.selectedItems.clear();
                projectActivity.appointProjectTextView.setText("");
                return;
            case 1:
                AddAwardMonthCardActivity discountsActivity = this.activity;
                discountsActivity.unDiscountsView.setTextColor(DisplayUtils.getColor(discountsActivity, R.color.colorWhite));
                discountsActivity.unDiscountsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                discountsActivity.discountsView.setTextColor(DisplayUtils.getColor(discountsActivity, R.color.colorPrimary));
                discountsActivity.discountsView.setBackgroundResource(0);
                // Only the flag and the two buttons change here; unlike the other branches, no
                // layout is shown or hidden.
                discountsActivity.preferentialEnabled = false;
                return;
            case 2:
                AddAwardMonthCardActivity verifyActivity = this.activity;
                verifyActivity.verifyLimitView.setTextColor(DisplayUtils.getColor(verifyActivity, R.color.colorWhite));
                verifyActivity.verifyLimitView.setBackgroundResource(R.drawable.bg_calendar_selected);
                verifyActivity.verifyNotLimitView.setTextColor(DisplayUtils.getColor(verifyActivity, R.color.colorPrimary));
                verifyActivity.verifyNotLimitView.setBackgroundResource(0);
                // The not-limited hint is hidden and the limit layout is shown before the flag is
                // set to true.
                verifyActivity.verifyNotLimitTextView.setVisibility(View.GONE);
                verifyActivity.verifyLimitLayout.setVisibility(View.VISIBLE);
                verifyActivity.limitDaySelected = true;
                return;
            default:
                AddAwardMonthCardActivity ruleActivity = this.activity;
                ruleActivity.discountTypeView.setTextColor(DisplayUtils.getColor(ruleActivity, R.color.colorWhite));
                ruleActivity.discountTypeView.setBackgroundResource(R.drawable.bg_calendar_selected);
                ruleActivity.fullSubtractTypeView.setTextColor(DisplayUtils.getColor(ruleActivity, R.color.colorPrimary));
                ruleActivity.fullSubtractTypeView.setBackgroundResource(0);
                // Switching to the discount type hides the full-subtract inputs and shows both the
                // discount layout and the maximum-discount layout.
                ruleActivity.fullSubtractLayout.setVisibility(View.GONE);
                ruleActivity.discountLayout.setVisibility(View.VISIBLE);
                ruleActivity.mostDiscountSetLayout.setVisibility(View.VISIBLE);
                // Both full-subtract amounts are blanked, so values typed under the other rule are
                // not left behind in hidden fields.
                ruleActivity.fullMoneyEdit.setText("");
                ruleActivity.subtractMoneyEdit.setText("");
                // Rule type 2 is the value stored for the discount rule; this listener writes no
                // other rule type.
                ruleActivity.discountRuleType = 2;
                return;
        }
    }
}
