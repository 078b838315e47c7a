/*
 * Each instance handles one option of the red packet form, chosen by mode. It swaps visible
 * layouts or resets the goods choice, and writes the result into the activity's fields.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;

/**
 * Red packet award form. Mode 0 switches validity to a number of days, any other mode allows all goods.
 */
public final class AwardRedPacketEditListener implements View.OnClickListener {
    public final AddAwardRedPacketActivity activity;
    public final int mode;

    public AwardRedPacketEditListener(AddAwardRedPacketActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardRedPacketActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.fixedValidDayView, a.fixedDateView);
            a.fixedDateLayout.setVisibility(View.GONE);
            a.fixedValidDayLayout.setVisibility(View.VISIBLE);
            // isDateRangeValidity false goes together with the days layout visible and the date
            // layout hidden.
            a.isDateRangeValidity = false;
        } else {
            AwardTabStyle.select(a, a.allGoodsView, a.allDisableGoodsView, a.appointGoodsView);
            // 0 marks all goods, next to 1 (appointed) and 2 (all disabled) written by sibling
            // listeners. The list and its label are emptied.
            a.appointGoodsType = 0;
            a.appointGoodsText.setVisibility(View.GONE);
            a.appointGoodsList.clear();
            a.appointGoodsText.setText("");
        }
    }
}
