/*
 * Each instance is tied to one tab of the full-reduce form by mode. It writes the choice straight
 * into the activity's public fields and restyles that tab group through AwardTabStyle.select.
 * Saving the choice is left to the activity.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;
import com.garvono.shop.share.marketing.activities.award.AwardGoodsSetActivity;

/**
 * Full-reduce award form. Mode 0 appoints goods and opens the goods picker (request code 4),
 * mode 1 turns the verify limit on, any other mode allows all projects.
 */
public final class AwardOptionClickListener2 implements View.OnClickListener {
    public final AddAwardFullReduceActivity activity;
    public final int mode;

    public AwardOptionClickListener2(AddAwardFullReduceActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardFullReduceActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.tvAppointGoods, a.tvAllGoods, a.tvAllDisableGoods);
            // 1 marks appointed goods, next to 0 (all goods) and 2 (all disabled) written by the
            // sibling listeners. Unlike those branches, this one does not clear selectedGoods.
            a.goodsAppointType = 1;
            a.appointGoodsView.setVisibility(View.VISIBLE);
            AppUtils.startActivityClassForResult(a, AwardGoodsSetActivity.class, 4);
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.tvVerifyLimit, a.tvVerifyNotLimit);
            a.verifyNotLimitView.setVisibility(View.GONE);
            a.verifyLimitView.setVisibility(View.VISIBLE);
            // The true side of the flag. Mode 1 of AwardOptionClickListener writes false and shows
            // the opposite view.
            a.isVerifyLimit = true;
        } else {
            AwardTabStyle.select(a, a.tvAllProject, a.tvAppointProject, a.tvAllDisableProject);
            // 0 marks all projects. selectedProjects is emptied and the label blanked, so a stale
            // appointed list is not kept behind the hidden view.
            a.projectAppointType = 0;
            a.appointProjectView.setVisibility(View.GONE);
            a.selectedProjects.clear();
            a.appointProjectView.setText("");
        }
    }
}
