package unnamed;

import android.view.View;

/**
 * Pay channel dialog: picks combination pay.
 */
public final class SharedClickListener implements View.OnClickListener {
    /**
     * Click handler bound to one pay-channel row. It closes the dialog first, then reports the
     * row's index, paired with the combination pay type, to the dialog's listener.
     */
    public final PayChannelDialog dialog;
    public final int index;

    public SharedClickListener(PayChannelDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // The listener is optional; with none set, a click only dismisses the dialog.
        if (dialog.listener != null) {
            dialog.listener.onItemSelected(index, PaymentType.COMBINATION);
        }
    }
}
