/*
 * Click handler for two controls on AccountingActivity, choosing its action by the mode fixed at
 * construction. Mode 0 asks the activity's presenter to open the service editor with no item and
 * the value 2. Any other mode resets the activity's money input dialog for a spending amount and
 * routes its result through an EventRouter.
 */
package unnamed;

import android.view.View;

import com.garvono.shop.share.statement.accounting.AccountingActivity;

public final class AccountingClickListener implements View.OnClickListener {

    public final AccountingActivity activity;
    public final int mode;

    public AccountingClickListener(AccountingActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        final AccountingActivity accountingActivity = this.activity;
        switch (i) {
            case 0:
                ((BookkeepingPresenter) accountingActivity.presenter).openServiceEditor(null, 2);
                return;
            default: {
                // The dialog is created on the first click and kept on the activity, so later
                // clicks only reset its hint, input, title and listener.
                if (accountingActivity.helper == null) {
                    accountingActivity.helper = new MoneyInputDialog(accountingActivity);
                }
                accountingActivity.helper.moneyInput.setHint("请输入消费金额");
                accountingActivity.helper.clearInput();
                accountingActivity.helper.titleView.setText("消费金额");
                accountingActivity.helper.listener = new EventRouter(accountingActivity, 0);
                accountingActivity.helper.show();
            }
        }
    }
}
