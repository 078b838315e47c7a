/*
 * Each instance handles one option of the red packet form, chosen by mode. It writes into the
 * activity's public fields or starts the disabled-time screen, and styles its tab group through
 * AwardTabStyle.select.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.marketing.activities.award.*;

/**
 * Red packet award form. Mode 0 keeps the award from being combined with other offers, mode 1 opens the disabled-time editor (request code 1), any other mode disables all projects.
 */
public final class AwardRedPacketDateListener implements View.OnClickListener {
    public final AddAwardRedPacketActivity activity;
    public final int mode;

    public AwardRedPacketDateListener(AddAwardRedPacketActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardRedPacketActivity a = activity;
        if (mode == 0) {
            AwardTabStyle.select(a, a.unDiscountsView, a.discountsView);
            // Only the false side of the flag is written here.
            a.isParticipatePreferential = false;
        } else if (mode == 1) {
            // No tab is restyled in this branch; the screen is only started under request code 1.
            IntentUtils.startActivityForResultWithAnim(a, DisabledTimeActivity.class, 1);
        } else {
            AwardTabStyle.select(a, a.allDisableProjectView, a.allProjectView, a.appointProjectView);
            // 2 marks all projects disabled; AwardRedPacketSelectListener writes 0 for all
            // projects. The list and its label are cleared so nothing hidden remains.
            a.appointItemType = 2;
            a.appointProjectText.setVisibility(View.GONE);
            a.appointItemList.clear();
            a.appointProjectText.setText("");
        }
    }
}
