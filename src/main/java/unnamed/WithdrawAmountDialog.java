/*
 * Inflates `dialog_withdraw_amount` and exposes the amount text and confirm button for the caller
 * to fill and wire. The only listener set here is on the close icon, and it calls `cancel()`.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * 确认提现: the amount to withdraw and the confirm button; the close icon only cancels.
 */
public final class WithdrawAmountDialog extends WidthRatioDialog {
    public final TextView amountText;
    public final Button confirmButton;

    public WithdrawAmountDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_withdraw_amount);
        amountText = findViewById(R.id.tv_amount);
        confirmButton = findViewById(R.id.btn_confirm);
        ((ImageView) findViewById(R.id.img_close)).setOnClickListener(v -> cancel());
    }
}
