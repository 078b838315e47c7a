/*
 * One listener serves three award forms. mode chooses both the activity class the target is cast
 * to and the field that receives the flag, so a mismatched mode and target throw
 * ClassCastException on the first toggle. Each toggle only stores the flag; nothing is saved or
 * redrawn here.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garvono.shop.share.marketing.activities.award.*;

/**
 * Stacking checkbox of the discount (mode 0), project (mode 1) and voucher (other modes) award forms. A ticked box stores 0 (may be combined with other offers), an unticked one 1.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final Object activity;
    public final int mode;

    public CheckChangeListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int flag = isChecked ? 0 : 1;
        if (mode == 0) {
            ((AddAwardDiscountActivity) activity).superposeMode = flag;
        } else if (mode == 1) {
            ((AddAwardProjectActivity) activity).stackableState = flag;
        } else {
            ((AddAwardVoucherActivity) activity).superposeState = flag;
        }
    }
}
