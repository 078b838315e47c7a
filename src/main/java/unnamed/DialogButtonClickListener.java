/*
 * Click handler for one PayChannelDialog button. Type 0 cancels the dialog and reports
 * PaymentType.POS; every other type cancels it and reports PaymentType.COMPLETE. Both report index
 * 0 to the dialog's listener when one is set.
 */
package unnamed;

import android.view.View;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final int buttonType;
    public final PayChannelDialog dialog;

    public DialogButtonClickListener(PayChannelDialog dialog, int type) {
        buttonType = type;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (buttonType) {
            case 0:
                // The dialog is cancelled before the callback runs.
                dialog.cancel();
                if (dialog.listener != null) {
                    dialog.listener.onItemSelected(0,PaymentType.POS);
                }
                return;
            default:
                dialog.cancel();
                if (dialog.listener != null) {
                    dialog.listener.onItemSelected(0,PaymentType.COMPLETE);
                }
        }
    }
}
