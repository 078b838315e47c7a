/*
 * One listener class serves three controls of the form, told apart by mode, and every branch works
 * directly on the activity's fields.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;
import com.garvono.shop.share.marketing.activities.award.DisabledTimeActivity;

/**
 * Time card award form. Mode 0 disables all goods, mode 1 opens the disabled-time editor
 * (request code 1), any other mode opens the end time picker.
 */
public final class ExpandClickListener implements View.OnClickListener {
    public final AddAwardMonthCardActivity activity;
    public final int mode;

    public ExpandClickListener(AddAwardMonthCardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardMonthCardActivity a = activity;
        // Switches the goods scope to all-disabled: appoint type 2, the appointed goods selection
        // emptied and its label hidden and cleared.
        if (mode == 0) {
            AwardTabStyle.select(a, a.allDisableGoodsView, a.allGoodsView, a.appointGoodsView);
            a.goodsAppointType = 2;
            a.appointGoodsTextView.setVisibility(View.GONE);
            a.selectedGoods.clear();
            a.appointGoodsTextView.setText("");
        } else if (mode == 1) {
            // The editor's answer comes back to the activity's onActivityResult under request code
            // 1.
            IntentUtils.startActivityForResultWithAnim(a, DisabledTimeActivity.class, 1);
        } else {
            // The end time picker is built once and cached on the activity, so later clicks reopen
            // the same picker with its last state.
            if (a.secondPicker == null) {
                a.secondPicker = AwardTabStyle.newPicker(a, "结束时间", new AwardDateRangeListener(a.startTimeView, a.endTimeView, false));
            }
            AwardTabStyle.showPicker(a, a.secondPicker);
        }
    }
}
