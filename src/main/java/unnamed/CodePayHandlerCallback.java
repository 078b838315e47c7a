/*
 * Handles payment status messages for the code-pay screen. Codes 2 and 3 show a result dialog with
 * the formatted pay amount, and code 1 does nothing. Code 4 cancels that dialog and opens the pay
 * result screen with result 1, and any code outside 1–4 does the same with result 2. The dialog is
 * created on first need, gets its action click listener once, and is kept on the activity for
 * reuse.
 */
package unnamed;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garvono.shop.share.marketing.pay.CodePayActivity;
import com.garvono.shop.share.marketing.pay.PayResultActivity;

public final class CodePayHandlerCallback implements Handler.Callback {
    public final CodePayActivity activity;

    public CodePayHandlerCallback(CodePayActivity codePayActivity) {
        this.activity = codePayActivity;
    }

    @Override
    public final boolean handleMessage(Message msg) {
        int marker = CodePayActivity.initMarker;
        CodePayActivity codePayActivity = activity;
        // Every branch returns false, so the Handler still runs its own handleMessage after this
        // callback.
        switch (msg.what) {
            case 1:
                return false;
            case 2:
            case 3:
                Dialog currentDialog = codePayActivity.dialog;
                // A dialog already on screen is left as it is, so repeated 2 or 3 messages neither
                // reshow nor relabel it.
                if (currentDialog != null && currentDialog.isShowing()) {
                    return false;
                }
                if (codePayActivity.dialog == null) {
                    codePayActivity.dialog = new ResultDialog(codePayActivity);

                    View.OnClickListener listener = new ActionClickListener7(20, codePayActivity);
                    ResultDialog resultDialog = codePayActivity.dialog;
                    resultDialog.actionView.setOnClickListener(listener);
                }
                codePayActivity.dialog.amountText.setText(MoneyFormatter.formatAmount(codePayActivity.payAmount));
                codePayActivity.dialog.show();
                return false;
            case 4:
                if (codePayActivity.dialog != null) {
                    codePayActivity.dialog.cancel();
                }
                PayResultActivity.start(codePayActivity, 1, codePayActivity.payAmount);
                return false;
            default:
                if (codePayActivity.dialog != null) {
                    codePayActivity.dialog.cancel();
                }
                PayResultActivity.start(codePayActivity, 2, codePayActivity.payAmount);
                return false;
        }
    }

}
