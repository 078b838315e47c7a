package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;

/**
 * Full-reduce award form. Mode 0 disables all goods, mode 1 selects "no verify limit", any other
 * mode opens the end time picker.
 */
public final class AwardOptionClickListener implements View.OnClickListener {
    public final AddAwardFullReduceActivity activity;
    public final int mode;

    public AwardOptionClickListener(AddAwardFullReduceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardFullReduceActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.tvAllDisableGoods, a.tvAllGoods, a.tvAppointGoods);
            a.goodsAppointType = 2;
            a.appointGoodsView.setVisibility(View.GONE);
            a.selectedGoods.clear();
            a.appointGoodsView.setText("");
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.tvVerifyNotLimit, a.tvVerifyLimit);
            a.verifyNotLimitView.setVisibility(View.VISIBLE);
            a.verifyLimitView.setVisibility(View.GONE);
            a.isVerifyLimit = false;
        } else {
            if (a.endTimePicker == null) {
                a.endTimePicker = AwardTabStyle.newPicker(a, "结束时间", new FullReduceEndDateListener(a));
            }
            AwardTabStyle.showPicker(a, a.endTimePicker);
        }
    }
}
