/*
 * Writes the ticket package form's superposeState on every toggle. The form is typed directly, so
 * no cast can fail here, unlike the mode-switched stacking listeners.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garvono.shop.share.marketing.activities.award.*;

/**
 * Stacking checkbox of the ticket package award form. A ticked box stores 0 (may be combined with other offers), an unticked one 1.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    public final AddAwardTicketPackageActivity activity;

    public CheckedChangeListener(int mode, AddAwardTicketPackageActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int flag = isChecked ? 0 : 1;
        activity.superposeState = flag;
    }
}
