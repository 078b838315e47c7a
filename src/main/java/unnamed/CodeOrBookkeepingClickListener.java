/*
 * Shared handler for two pay channel buttons, told apart by index. A click closes the dialog and
 * then reports the chosen payment type to the dialog's listener.
 */
package unnamed;

import android.view.View;

/**
 * Pay channel dialog: index 0 picks the scan code, 1 bookkeeping.
 */
public final class CodeOrBookkeepingClickListener implements View.OnClickListener {
    public final PayChannelDialog dialog;
    public final int index;

    public CodeOrBookkeepingClickListener(PayChannelDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // Index 0 maps to CODE and every other index, e.g. 1, to BOOKKEEPING, so type is never
        // null here.
        PaymentType type = index == 0 ? PaymentType.CODE : PaymentType.BOOKKEEPING;
        // Only a missing listener skips the report.
        if (type != null && dialog.listener != null) {
            dialog.listener.onItemSelected(index, type);
        }
    }
}
