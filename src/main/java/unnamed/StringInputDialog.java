package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;

public final class StringInputDialog extends WidthRatioDialog {
    public static final int DEFAULT_VALUE = 0;
    public final TextView titleView;
    public final ClearEditText inputEdit;
    public ItemSelectListener<String> callback;

    public InputMethodManager inputMethodManager;
    public StringInputDialog(Context context) {
        super(context);
        // Not cancelable, so only the two buttons close it.
        setCancelable(false);
        setContentView(R.layout.dialog_string_input);

        final TextView cancelView = findViewById(R.id.tv_cancel);
        TextView confirmView = findViewById(R.id.tv_confirm);
        titleView = findViewById(R.id.tv_title);
        inputEdit = findViewById(R.id.edt_input);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /*隐藏软键盘*/
                if (getCurrentFocus() != null) {
                    // Fetched lazily from the application context, the first time cancel finds a
                    // focused view.
                    if (inputMethodManager == null) {
                        inputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    }
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
                }
                dismiss();
            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm always dismisses. The typed text goes to the listener at position 0 and
                // is dropped if no listener is set.
                ItemSelectListener<String> listener = callback;
                if (listener != null) {
                    listener.onItemSelected(DEFAULT_VALUE, inputEdit.getText().toString());
                }
                dismiss();
            }
        });
    }

    public void setInputText(String string) {
        inputEdit.setText(string);
        // Puts the cursor at the end of the new text. Null or empty text puts it at 0.
        inputEdit.setSelection(TextUtils.isEmpty(string) ? 0 : string.length());
    }

    @Override
    public void show() {
        // After showing, focuses the input with the cursor at the end, then posts a task to run
        // 100 ms later.
        super.show();
        ClearEditText inputEdit = this.inputEdit;
        if (inputEdit != null) {
            inputEdit.setFocusable(true);
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.requestFocus();
            inputEdit.setSelection(inputEdit.getText().toString().length());
            inputEdit.postDelayed(new ActionRunnable(7, this), 100L);
        }
    }
}
