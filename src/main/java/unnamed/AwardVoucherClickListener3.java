/*
 * Click handler for an AddAwardVoucherActivity with three behaviours chosen by the constructor
 * index: 0 marks the non-preferential option as selected, 1 opens DisabledTimeActivity for a
 * result, and any other index selects the all-disabled-projects option and drops any appointed
 * projects. Each branch edits the activity's views and fields directly, so they must already be
 * initialised when the click arrives.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

public final class AwardVoucherClickListener3 implements View.OnClickListener {
    public final int index;
    public final AddAwardVoucherActivity activity;

    public AwardVoucherClickListener3(AddAwardVoucherActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddAwardVoucherActivity addAwardVoucherActivity = activity;
        switch (index) {
            case 0:
                // Gives unDiscountsView white text and the selected background, resets
                // discountsView to plain primary-coloured text, and then records the choice in
                // isPreferentialSelected.
                addAwardVoucherActivity.unDiscountsView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity, R.color.colorWhite));
                addAwardVoucherActivity.unDiscountsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                addAwardVoucherActivity.discountsView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity, R.color.colorPrimary));
                addAwardVoucherActivity.discountsView.setBackgroundResource(0);
                addAwardVoucherActivity.isPreferentialSelected = false;
                return;
            case 1:
                int code = AddAwardVoucherActivity.defaultCode;
                IntentUtils.startActivityForResultWithAnim(addAwardVoucherActivity, DisabledTimeActivity.class, 1);
                return;
            default:
                // Marks allDisableProjectView as selected and resets both of the other project
                // options, so only one of the three options appears selected.
                addAwardVoucherActivity.allDisableProjectView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity, R.color.colorWhite));
                addAwardVoucherActivity.allDisableProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                addAwardVoucherActivity.allProjectView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity, R.color.colorPrimary));
                addAwardVoucherActivity.allProjectView.setBackgroundResource(0);
                addAwardVoucherActivity.appointProjectView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity, R.color.colorPrimary));
                addAwardVoucherActivity.appointProjectView.setBackgroundResource(0);
                // Sets appointItemType to 2, then hides and blanks the appointed-project label and
                // empties appointItems, so no earlier project pick carries over into this option.
                addAwardVoucherActivity.appointItemType = 2;
                addAwardVoucherActivity.appointProjectLabel.setVisibility(View.GONE);
                addAwardVoucherActivity.appointItems.clear();
                addAwardVoucherActivity.appointProjectLabel.setText("");
                return;
        }
    }
}
