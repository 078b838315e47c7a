/*
 * Dialog that asks for a commission amount. The constructor wires up the cancel and confirm
 * buttons. show focuses the amount field, puts the cursor at its end and posts a delayed task.
 * getInputMethodManager fetches the input method manager on first use and caches it.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * 提成金额: an amount in yuan for a statement line. Confirm hands the typed text to the listener.
 */
public final class CommissionDialog extends WidthRatioDialog {
    public static final int DEFAULT_VALUE = 0;
    public final TextView titleText;
    public final EditText amountText;
    public ItemSelectListener<String> listener;
    public InputMethodManager inputMethodManager;

    public CommissionDialog(Context context) {
        super(context);
        // The content view must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.dialog_commission);
        titleText = findViewById(R.id.tv_title);
        amountText = findViewById(R.id.edt_amount);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new ViewClickDispatcher(27, this));
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(new ClickHandler5(26, this));
    }

    public final InputMethodManager getInputMethodManager() {
        if (inputMethodManager == null) {
            // Looked up through the application context and kept in the field, so later calls
            // reuse the same manager.
            inputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return inputMethodManager;
    }

    @Override
    public void show() {
        super.show();
        amountText.requestFocus();
        // The cursor goes after any preset text, e.g. to index 2 after "12", so typing appends.
        amountText.setSelection(amountText.getText().length());
        // Runs on the UI thread 100 ms later, after show has returned.
        amountText.postDelayed(new ActionRunnable(6, this), 100L);
    }
}
