/*
 * One click-handler class serves two award screens. The constructor used decides which screen,
 * because the other activity field stays null. Each instance is bound to one option by mode. Every
 * branch restyles its tab group through AwardTabStyle.select, with the chosen tab first. It then
 * writes the matching state field on the activity and shows or hides the dependent view. The
 * activity reads those public fields when it builds the award.
 */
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
    /**
     * Set only by the full-reduce constructor, and null when voucherActivity is set.
     */
    public final AddAwardFullReduceActivity activity;
    public final AddAwardVoucherActivity voucherActivity;
    /**
     * Fixed at construction, so each tab gets its own listener instance.
     */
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
        // The presence of the voucher activity is the switch. The full-reduce code below assumes
        // activity is non-null.
        if (voucherActivity != null) {
            onVoucherClick(voucherActivity);
            return;
        }
        AddAwardFullReduceActivity fullReduceActivity = activity;
        if (mode == 0) {
            AwardTabStyle.select(fullReduceActivity, fullReduceActivity.tvAllDisableGoods, fullReduceActivity.tvAllGoods, fullReduceActivity.tvAppointGoods);
            // 2 goes with the "all disabled" tab. AwardOptionClickListener4 writes 0 for all
            // goods, and AwardOptionClickListener2 writes 1 for appointed goods.
            fullReduceActivity.goodsAppointType = 2;
            fullReduceActivity.appointGoodsView.setVisibility(View.GONE);
            // The old selection and its label text are both dropped, so a hidden label never
            // describes goods that are no longer selected.
            fullReduceActivity.selectedGoods.clear();
            fullReduceActivity.appointGoodsView.setText("");
        } else if (mode == 1) {
            AwardTabStyle.select(fullReduceActivity, fullReduceActivity.tvVerifyNotLimit, fullReduceActivity.tvVerifyLimit);
            fullReduceActivity.verifyNotLimitView.setVisibility(View.VISIBLE);
            fullReduceActivity.verifyLimitView.setVisibility(View.GONE);
            fullReduceActivity.isVerifyLimit = false;
        } else {
            // The picker is built once and kept on the activity, so later clicks reuse the same
            // dialog and its FullReduceEndDateListener. showPicker resets its date on every open.
            if (fullReduceActivity.endTimePicker == null) {
                fullReduceActivity.endTimePicker = AwardTabStyle.newPicker(fullReduceActivity, "结束时间", new FullReduceEndDateListener(fullReduceActivity));
            }
            AwardTabStyle.showPicker(fullReduceActivity, fullReduceActivity.endTimePicker);
        }
    }

    private void onVoucherClick(AddAwardVoucherActivity addVoucherActivity) {
        if (mode == 0) {
            AwardTabStyle.select(addVoucherActivity, addVoucherActivity.appointGoodsView, addVoucherActivity.allGoodsView, addVoucherActivity.allDisableGoodsView);
            // 1 marks appointed goods. The label is made visible before the picker opens, and
            // request code 4 is what identifies the picked goods when they come back.
            addVoucherActivity.appointGoodsType = 1;
            addVoucherActivity.appointGoodsLabel.setVisibility(View.VISIBLE);
            AppUtils.startActivityClassForResult(addVoucherActivity, AwardGoodsSetActivity.class, 4);
        } else if (mode == 1) {
            AwardTabStyle.select(addVoucherActivity, addVoucherActivity.verifyLimitView, addVoucherActivity.verifyNotLimitView);
            addVoucherActivity.verifyNotLimitLabel.setVisibility(View.GONE);
            addVoucherActivity.verifyLimitLayout.setVisibility(View.VISIBLE);
            // Setting isVerifyLimited to true goes together with showing verifyLimitLayout and
            // hiding the "no limit" label.
            addVoucherActivity.isVerifyLimited = true;
        } else {
            AwardTabStyle.select(addVoucherActivity, addVoucherActivity.allProjectView, addVoucherActivity.appointProjectView, addVoucherActivity.allDisableProjectView);
            // 0 marks all projects. appointItems is emptied and the label blanked, so an earlier
            // appointed list does not linger behind a hidden view.
            addVoucherActivity.appointItemType = 0;
            addVoucherActivity.appointProjectLabel.setVisibility(View.GONE);
            addVoucherActivity.appointItems.clear();
            addVoucherActivity.appointProjectLabel.setText("");
        }
    }
}
