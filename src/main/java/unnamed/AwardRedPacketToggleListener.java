/*
 * Each instance handles one option of the red packet form, chosen by mode. It resets goods or
 * verify-limit state on the activity, or opens the end-time picker built through AwardTabStyle.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;

/**
 * Red packet award form. Mode 0 disables all goods, mode 1 selects "no verify limit", any other mode opens the end time picker.
 */
public final class AwardRedPacketToggleListener implements View.OnClickListener {
    public final AddAwardRedPacketActivity activity;
    public final int mode;

    public AwardRedPacketToggleListener(AddAwardRedPacketActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardRedPacketActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.allDisableGoodsView, a.allGoodsView, a.appointGoodsView);
            // 2 marks all goods disabled. The list is cleared and the label blanked, matching the
            // all-goods branch in AwardRedPacketEditListener.
            a.appointGoodsType = 2;
            a.appointGoodsText.setVisibility(View.GONE);
            a.appointGoodsList.clear();
            a.appointGoodsText.setText("");
        } else if (mode == 1) {
            AwardTabStyle.select(a, a.verifyNotLimitView, a.verifyLimitView);
            a.verifyNotLimitText.setVisibility(View.VISIBLE);
            a.verifyLimitLayout.setVisibility(View.GONE);
            // Setting isLimitEnabled to false goes together with hiding verifyLimitLayout and
            // showing the "no limit" text.
            a.isLimitEnabled = false;
        } else {
            // The picker is built only once and stored in secondPicker. Its AwardDateRangeListener
            // is handed the start and end time views directly rather than the activity.
            if (a.secondPicker == null) {
                a.secondPicker = AwardTabStyle.newPicker(a, "结束时间", new AwardDateRangeListener(a.startTimeView, a.endTimeView, false));
            }
            AwardTabStyle.showPicker(a, a.secondPicker);
        }
    }
}
