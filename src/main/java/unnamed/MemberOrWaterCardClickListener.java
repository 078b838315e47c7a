/*
 * One instance is attached to each row of the pay channel dialog, each fixed to its row's index.
 */
package unnamed;

import android.view.View;

/**
 * Pay channel dialog: index 0 picks member pay, 1 the water card.
 */
public final class MemberOrWaterCardClickListener implements View.OnClickListener {
    public final PayChannelDialog dialog;
    public final int index;

    public MemberOrWaterCardClickListener(PayChannelDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View v) {
        // The dialog closes before the listener runs, and it closes even when no listener is set.
        dialog.dismiss();
        PaymentType type = index == 0 ? PaymentType.MEMBER : PaymentType.CARD;
        // Any index other than 0 maps to the card; the listener is given both the index and the
        // type.
        if (type != null && dialog.listener != null) {
            dialog.listener.onItemSelected(index, type);
        }
    }
}
