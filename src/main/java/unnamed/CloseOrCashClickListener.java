/*
 * Shared handler for two pay channel buttons, told apart by index. Both close the dialog, and only
 * index 1 reports cash to the dialog's listener.
 */
package unnamed;

import android.view.View;

/**
 * Pay channel dialog: index 0 closes it, 1 picks cash.
 */
public final class CloseOrCashClickListener implements View.OnClickListener {
    public final PayChannelDialog dialog;
    public final int index;

    public CloseOrCashClickListener(PayChannelDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // Index 0 maps to no type, so the close button never reaches the listener. Any other
        // index, such as 1, becomes CASH.
        PaymentType type = index == 0 ? null : PaymentType.CASH;
        // With no listener set, the dialog just closes.
        if (type != null && dialog.listener != null) {
            dialog.listener.onItemSelected(index, type);
        }
    }
}
