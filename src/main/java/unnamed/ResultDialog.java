/*
 * Builds the payment wait dialog from dialog_pay_wait in the customDialog style. It exposes the
 * amount and action text views for the caller to fill in and wire up.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * Shown while a payment is waiting for the customer: the amount, and an action (cancel the order)
 * that the screen wires up or hides.
 */
public final class ResultDialog extends Dialog {
    public final TextView amountText;
    public final TextView actionView;

    public ResultDialog(Context context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.dialog_pay_wait);
        // Neither the back key nor a touch outside dismisses it; only code closes it.
        setCancelable(false);
        amountText = findViewById(R.id.tv_amount);
        actionView = findViewById(R.id.tv_action);
    }
}
