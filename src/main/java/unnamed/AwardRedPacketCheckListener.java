/*
 * Mirrors a checkbox into an int flag on the red packet form. It runs on every change of checked
 * state, including changes made in code.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garvono.shop.share.marketing.activities.award.*;

/**
 * Stacking checkbox of the red packet award form. A ticked box stores 0 (may be combined with other offers), an unticked one 1.
 */
public final class AwardRedPacketCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AddAwardRedPacketActivity activity;

    public AwardRedPacketCheckListener(AddAwardRedPacketActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The mapping is inverted. For example, ticking the box sets stackableFlag to 0, and
        // unticking sets it to 1.
        int flag = isChecked ? 0 : 1;
        activity.stackableFlag = flag;
    }
}
