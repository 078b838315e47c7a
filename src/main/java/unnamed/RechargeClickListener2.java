/*
 * Handles two recharge-screen buttons. Position 0 switches the activity's recharge mode on; any
 * other position opens the shared money-input dialog, set up for entering a marketing commission.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.member.recharge.RechargeActivity;

public final class RechargeClickListener2 implements View.OnClickListener {
    public final int position;
    public final RechargeActivity activity;

    public RechargeClickListener2(RechargeActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (position) {
            case 0: {
                activity.switchRechargeMode(true);
                break;
            }
            default: {
                MoneyInputDialog dialog = activity.moneyInputDialog;
                dialog.titleView.setText("营销提成");
                dialog.moneyInput.setHint("请输入营销提成金额");
                // Clearing the input first stops an earlier entry from showing in the reused
                // dialog.
                dialog.clearInput();
                // The listener is set before the dialog is shown and replaces any earlier one, so
                // the input goes to this callback.
                activity.moneyInputDialog.listener = new TextCallBack(18, activity);
                activity.moneyInputDialog.show();
                break;
            }
        }
    }
}
