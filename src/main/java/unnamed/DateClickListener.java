/*
 * One listener class serves three controls of the discount award form. The mode, fixed at
 * construction, picks the action, which reads and writes the activity's fields directly.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;

/**
 * Discount award form. Mode 0 allows all goods, mode 1 switches validity to a fixed date range,
 * any other mode opens the start time picker.
 */
public final class DateClickListener implements View.OnClickListener {
    public final AddAwardDiscountActivity activity;
    public final int mode;

    public DateClickListener(AddAwardDiscountActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardDiscountActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.tvAllGoods, a.tvAllDisableGoods, a.tvAppointGoods);
            a.goodsAppointMode = 0;
            a.appointGoodsView.setVisibility(View.GONE);
            // Picking all goods drops any goods chosen earlier and empties their label, so
            // goodsAppointMode 0 never keeps a stale selection.
            a.goodsRelations.clear();
            a.appointGoodsView.setText("");
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.tvFixedDate, a.tvFixedValidDay);
            a.fixedValidDayLayout.setVisibility(View.GONE);
            a.fixedDateLayout.setVisibility(View.VISIBLE);
            a.isFixedDate = true;
        } else {
            // The start picker is built on the first click and reused after that. It keeps its
            // listener, which writes both the start and end time views.
            if (a.timePickerStart == null) {
                a.timePickerStart = AwardTabStyle.newPicker(a, "开始时间", new AwardDateRangeListener(a.tvStartTime, a.tvEndTime, true));
            }
            AwardTabStyle.showPicker(a, a.timePickerStart);
        }
    }
}
