package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;
import com.garvono.shop.share.marketing.activities.award.AwardGoodsSetActivity;

/**
 * Shared by two award forms.
 * Full-reduce form: mode 0 disables all goods, mode 1 selects "no verify limit", any other mode
 * opens the end time picker.
 * Voucher form: mode 0 appoints goods and opens the goods picker (request code 4), mode 1 turns
 * the verify limit on, any other mode allows all projects.
 */
public final class AwardOptionClickListener implements View.OnClickListener {
    public final AddAwardFullReduceActivity activity;
    public final AddAwardVoucherActivity voucherActivity;
    public final int mode;

    public AwardOptionClickListener(AddAwardFullReduceActivity activity, int mode) {
        this.activity = activity;
        this.voucherActivity = null;
        this.mode = mode;
    }

    public AwardOptionClickListener(AddAwardVoucherActivity activity, int mode) {
        this.activity = null;
        this.voucherActivity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        if (voucherActivity != null) {
            onVoucherClick(voucherActivity);
            return;
        }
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

    private void onVoucherClick(AddAwardVoucherActivity a) {
        if (mode == 0) {
            AwardTabStyle.select(a, a.appointGoodsView, a.allGoodsView, a.allDisableGoodsView);
            a.appointGoodsType = 1;
            a.appointGoodsLabel.setVisibility(View.VISIBLE);
            AppUtils.startActivityClassForResult(a, AwardGoodsSetActivity.class, 4);
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.verifyLimitView, a.verifyNotLimitView);
            a.verifyNotLimitLabel.setVisibility(View.GONE);
            a.verifyLimitLayout.setVisibility(View.VISIBLE);
            a.isVerifyLimited = true;
        } else {
            AwardTabStyle.select(a, a.allProjectView, a.appointProjectView, a.allDisableProjectView);
            a.appointItemType = 0;
            a.appointProjectLabel.setVisibility(View.GONE);
            a.appointItems.clear();
            a.appointProjectLabel.setText("");
        }
    }
}
