/*
 * A click handler shared by two views on the recharge screen, which are told apart by kind.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.member.recharge.RechargeActivity;

/**
 * Kind 0 switches to the custom amount tab. Any other kind opens the bookkeeping type dialog.
 */
public final class RechargeClickListener3 implements View.OnClickListener {
    public final RechargeActivity activity;
    public final int kind;

    public RechargeClickListener3(RechargeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            activity.switchRechargeMode(false);
        } else {
            // operationDialog is read when the click happens, so the activity must have created it
            // before any click with a non-zero kind.
            activity.operationDialog.show();
        }
    }
}
