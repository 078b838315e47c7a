/*
 * Copies a switch's checked state into a boolean field of the screen that owns the switch.
 */
package unnamed;

import android.widget.CompoundButton;

import com.garvono.shop.share.platform.online.TechOnlineAddActivity;

/**
 * Checked-state listener shared by switches; kind picks the branch and the target must be the
 * class that branch casts to. The 上门 switch of TechOnlineAddActivity keeps its flag in step.
 */
public final class SwitchCheckDispatcher implements CompoundButton.OnCheckedChangeListener {
    /**
     * Only the default branch exists, so every kind value writes to TechOnlineAddActivity, and
     * target must be one.
     */
    public final int kind;
    public final Object target;

    public SwitchCheckDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each toggle overwrites appointDoorEnabled with isChecked, so after the listener fires
        // the field matches the switch.
        switch (kind) {
            default:
                ((TechOnlineAddActivity) target).appointDoorEnabled = isChecked;
                return;
        }
    }
}
