/*
 * A mode fixed at construction selects one of three actions on the discount award form. Each
 * action changes the activity's fields and views directly.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;

/**
 * Discount award form. Mode 0 disables all goods, mode 1 selects "no verify limit", any other
 * mode opens the end time picker.
 */
public final class DateTabClickListener implements View.OnClickListener {
    public final AddAwardDiscountActivity activity;
    public final int mode;

    public DateTabClickListener(AddAwardDiscountActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardDiscountActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.tvAllDisableGoods, a.tvAllGoods, a.tvAppointGoods);
            a.goodsAppointMode = 2;
            a.appointGoodsView.setVisibility(View.GONE);
            // Disabling all goods also drops earlier picks and empties their label, so
            // goodsAppointMode 2 keeps no selection.
            a.goodsRelations.clear();
            a.appointGoodsView.setText("");
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.tvVerifyNotLimit, a.tvVerifyLimit);
            a.verifyNotLimitView.setVisibility(View.VISIBLE);
            a.verifyLimitView.setVisibility(View.GONE);
            a.isVerifyLimited = false;
        } else {
            // The end picker is built on the first click and reused later. It keeps the
            // DatePickCallback made for this activity.
            if (a.timePickerEnd == null) {
                a.timePickerEnd = AwardTabStyle.newPicker(a, "结束时间", new DatePickCallback(a));
            }
            AwardTabStyle.showPicker(a, a.timePickerEnd);
        }
    }
}
