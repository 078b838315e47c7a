/*
 * Non-cancelable dialog for entering an amount: confirm passes the amount from the money field to
 * the listener and closes, cancel only closes, and both hide the soft keyboard first when a view
 * has focus. show focuses the field, puts the cursor after the existing text and opens the
 * keyboard shortly afterwards.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.CustomMoneyEditText;

public final class MoneyInputDialog extends WidthRatioDialog {
    public static final int DEFAULT_MODE = 0;
    public final TextView titleView;
    public final TextView subTitleView;
    public final CustomMoneyEditText moneyInput;
    /**
     * Fetched lazily by the click handlers and then cached.
     */
    public InputMethodManager inputMethodManager;
    /**
     * May be null, in which case confirm just closes the dialog.
     */
    public ItemSelectListener<Integer> listener;

    public MoneyInputDialog(Context context) {
        super(context);
        // Back press and outside touches do not close the dialog; only the two buttons do.
        setCancelable(false);
        setContentView(R.layout.dialog_money_input);
        final TextView textView = (TextView) findViewById(R.id.tv_cancel);
        final TextView textView2 = (TextView) findViewById(R.id.tv_confirm);
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.subTitleView = (TextView) findViewById(R.id.tv_sub_title);
        this.moneyInput = (CustomMoneyEditText) findViewById(R.id.edt_input);
        this.moneyInput.setFocusChangeTextColorNormal(false);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoneyInputDialog moneyInputDialog = MoneyInputDialog.this;
                // With no focused view there is no window token to hide the keyboard from, so this
                // step is skipped.
                if (moneyInputDialog.getCurrentFocus() != null) {
                    if (moneyInputDialog.inputMethodManager == null) {
                        moneyInputDialog.inputMethodManager = (InputMethodManager) moneyInputDialog.getContext().getApplicationContext().getSystemService("input_method");
                    }
                    moneyInputDialog.inputMethodManager.hideSoftInputFromWindow(moneyInputDialog.getCurrentFocus().getWindowToken(), 0);
                }
                moneyInputDialog.dismiss();
            }
        });
        textView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                MoneyInputDialog moneyInputDialog = MoneyInputDialog.this;
                // The listener runs before dismiss, while the input still holds the amount.
                if (moneyInputDialog.listener != null) {
                    moneyInputDialog.listener.onItemSelected(0, moneyInputDialog.moneyInput.getMoney());
                }
                if (moneyInputDialog.getCurrentFocus() != null) {
                    if (moneyInputDialog.inputMethodManager == null) {
                        moneyInputDialog.inputMethodManager = (InputMethodManager) moneyInputDialog.getContext().getApplicationContext().getSystemService("input_method");
                    }
                    moneyInputDialog.inputMethodManager.hideSoftInputFromWindow(moneyInputDialog.getCurrentFocus().getWindowToken(), 0);
                }
                moneyInputDialog.dismiss();
            }
        });
    }

    public final void clearInput() {
        this.moneyInput.setText("");
    }

    @Override
    public final void show() {
        super.show();
        final CustomMoneyEditText customMoneyEditText = this.moneyInput;
        // Moving the cursor to the end means typing appends, e.g. existing text "12.5" puts the
        // cursor at 4.
        if (customMoneyEditText != null) {
            customMoneyEditText.setFocusable(true);
            customMoneyEditText.setFocusableInTouchMode(true);
            customMoneyEditText.requestFocus();
            customMoneyEditText.setSelection(customMoneyEditText.getText().toString().length());
            // The keyboard opens for the input 100 ms after focus is taken.
            customMoneyEditText.postDelayed(() -> ((InputMethodManager) getContext().getSystemService("input_method")).showSoftInput(customMoneyEditText, 0), 100L);
        }
    }
}
