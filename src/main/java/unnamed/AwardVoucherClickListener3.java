package unnamed;

import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

/**
 * index 0 selects the no-discount option, index 1 opens the disabled-time screen, and any other
 * index selects the all-disabled project option.
 */
public final class AwardVoucherClickListener3 implements View.OnClickListener {
    public final int index;
    public final AddAwardVoucherActivity activity;

    public AwardVoucherClickListener3(AddAwardVoucherActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AddAwardVoucherActivity addAwardVoucherActivity2 = activity;
        switch (index) {
            case 0:
                addAwardVoucherActivity2.unDiscountsView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity2, R.color.colorWhite));
                addAwardVoucherActivity2.unDiscountsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                addAwardVoucherActivity2.discountsView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity2, R.color.colorPrimary));
                addAwardVoucherActivity2.discountsView.setBackgroundResource(0);
                // The flag is cleared together with the highlight swap so the two stay in step.
                addAwardVoucherActivity2.isPreferentialSelected = false;
                return;
            case 1:
                int code = AddAwardVoucherActivity.defaultCode;
                // Request code 1 identifies this screen's result.
                IntentUtils.startActivityForResultWithAnim(addAwardVoucherActivity2, DisabledTimeActivity.class, 1);
                return;
            default:
                addAwardVoucherActivity2.allDisableProjectView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity2, R.color.colorWhite));
                addAwardVoucherActivity2.allDisableProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                addAwardVoucherActivity2.allProjectView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity2, R.color.colorPrimary));
                addAwardVoucherActivity2.allProjectView.setBackgroundResource(0);
                addAwardVoucherActivity2.appointProjectView.setTextColor(DisplayUtils.getColor(addAwardVoucherActivity2, R.color.colorPrimary));
                addAwardVoucherActivity2.appointProjectView.setBackgroundResource(0);
                // appointItemType 2 goes with the all-disabled choice. The appointed items and
                // their label are cleared so no earlier pick survives.
                addAwardVoucherActivity2.appointItemType = 2;
                addAwardVoucherActivity2.appointProjectLabel.setVisibility(View.GONE);
                addAwardVoucherActivity2.appointItems.clear();
                addAwardVoucherActivity2.appointProjectLabel.setText("");
                return;
        }
    }
}
