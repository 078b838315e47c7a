/*
 * Writes the stacking flag straight into a field of the form activity, which reads it from there.
 * The mode chosen at construction decides which activity class the stored activity is cast to on
 * each toggle.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garvono.shop.share.marketing.activities.award.*;

/**
 * Stacking checkbox of the goods (mode 0) and count card (other modes) award forms. A ticked box stores 0 (may be combined with other offers), an unticked one 1.
 */
public final class SuperposeCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * mode must match activity's class: 0 needs an AddAwardGoodsActivity and any other value an
     * AddAwardCountCardActivity, or the cast fails.
     */
    public final int mode;
    public final Object activity;

    public SuperposeCheckListener(int mode, Object activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int flag = isChecked ? 0 : 1;
        // Any non-zero mode takes the count card branch; e.g. mode 1 and mode 5 both set
        // stackableFlag.
        if (mode == 0) {
            ((AddAwardGoodsActivity) activity).stackableState = flag;
        } else {
            ((AddAwardCountCardActivity) activity).stackableFlag = flag;
        }
    }
}
