/*
 * Click handler for the recharge screen where kind selects the action: 0 passes a back press on to
 * the screen's presenter, and any other value opens the money input dialog set up to take a gift
 * amount.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.member.recharge.RechargeActivity;

public final class RechargeClickListener implements View.OnClickListener {
    public final RechargeActivity activity;
    public final int kind;

    public RechargeClickListener(RechargeActivity rechargeActivity, int kind) {
        this.kind = kind;
        this.activity = rechargeActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        RechargeActivity rechargeActivity = this.activity;
        switch (kind) {
            case 0:
                int state = RechargeActivity.INITIAL_STATE;
                ((RechargeController) rechargeActivity.presenter).handleBackPressed();
                return;
            default:
                MoneyInputDialog moneyInputDialog = rechargeActivity.moneyInputDialog;
                moneyInputDialog.titleView.setText("赠送金额");
                moneyInputDialog.moneyInput.setHint("请输入赠送金额");
                moneyInputDialog.clearInput();
                // The dialog is retitled, given a hint asking for the gift amount and cleared of
                // earlier input, and a SwitchListener of kind 20 is attached as its listener
                // before it is shown.
                moneyInputDialog.listener = new SwitchListener(20, rechargeActivity);
                moneyInputDialog.show();
                return;
        }
    }
}
