/*
 * Each instance handles one option of the full-reduce form, chosen by mode. It restyles the tab
 * pair or triple and writes the matching field on the activity.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;

/**
 * Full-reduce award form. Mode 0 switches validity to a number of days, any other mode allows
 * all goods.
 */
public final class AwardOptionClickListener4 implements View.OnClickListener {
    public final AddAwardFullReduceActivity activity;
    public final int mode;

    public AwardOptionClickListener4(AddAwardFullReduceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardFullReduceActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.tvFixedValidDay, a.tvFixedDate);
            a.fixedDateLayout.setVisibility(View.GONE);
            a.fixedValidDayLayout.setVisibility(View.VISIBLE);
            // The two validity layouts are swapped so only one input is on screen. isFixedDate
            // false goes together with the days layout being visible.
            a.isFixedDate = false;
        } else {
            AwardTabStyle.select(a, a.tvAllGoods, a.tvAllDisableGoods, a.tvAppointGoods);
            // 0 marks all goods. selectedGoods is cleared and the label blanked so no earlier
            // appointed goods remain.
            a.goodsAppointType = 0;
            a.appointGoodsView.setVisibility(View.GONE);
            a.selectedGoods.clear();
            a.appointGoodsView.setText("");
        }
    }
}
