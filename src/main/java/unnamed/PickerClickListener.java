/*
 * One listener class serves several controls of AddAwardMonthCardActivity; the mode fixed at
 * construction decides what a tap does.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;

/**
 * Time card award form. Mode 0 allows all goods, mode 1 switches validity to a fixed date range,
 * any other mode opens the start time picker.
 */
public final class PickerClickListener implements View.OnClickListener {
    public final AddAwardMonthCardActivity activity;
    public final int mode;

    public PickerClickListener(AddAwardMonthCardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardMonthCardActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.allGoodsView, a.allDisableGoodsView, a.appointGoodsView);
            // Choosing all goods resets the appointed type to 0 and clears and hides the appointed
            // list, so goods from an earlier appointment neither stay selected nor stay shown.
            a.goodsAppointType = 0;
            a.appointGoodsTextView.setVisibility(View.GONE);
            a.selectedGoods.clear();
            a.appointGoodsTextView.setText("");
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.fixedDateView, a.fixedValidDayView);
            a.fixedValidDayLayout.setVisibility(View.GONE);
            a.fixedDateLayout.setVisibility(View.VISIBLE);
            // The flag records the choice for the rest of the form, while the two layouts only
            // switch what is visible.
            a.fixedDateSelected = true;
        } else {
            // The start picker is built once with its listener and reused on later taps.
            if (a.firstPicker == null) {
                a.firstPicker = AwardTabStyle.newPicker(a, "开始时间", new AwardMonthCardTimeListener(a));
            }
            AwardTabStyle.showPicker(a, a.firstPicker);
        }
    }
}
