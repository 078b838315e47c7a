/*
 * The same remark layout as the member remark dialog, but confirm passes the text to an
 * ItemSelectListener. show focuses the input and puts the caret at the end of any text. A delayed
 * task then runs the keyboard step. The input method manager is looked up only when first needed.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * 备注 of a statement line: confirm hands the text to the listener, cancel only closes. The keyboard
 * opens with the dialog.
 */
public final class RemarkDialog2 extends WidthRatioDialog {
    public final EditText input;
    /**
     * Set by the caller; the confirm handler, which gets this dialog, reads it.
     */
    public ItemSelectListener<String> listener;
    public InputMethodManager inputMethodManager;

    public RemarkDialog2(Context context) {
        super(context);
        setContentView(R.layout.dialog_remark);
        input = findViewById(R.id.edt_input);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new ActionClickListener9(6, this));
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(new ActionClickListener5(4, this));
    }

    public final InputMethodManager getInputMethodManager() {
        // Looked up once from the application context and then kept.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return inputMethodManager;
    }

    @Override
    public void show() {
        // The dialog is shown before focus is requested, since the input only takes focus once its
        // window exists.
        super.show();
        input.requestFocus();
        // The caret goes after the existing text, so typing adds to any remark already there.
        input.setSelection(input.getText().length());
        // Runs 100 ms after show, giving the window time to take focus before the keyboard step.
        input.postDelayed(new DispatchTask2(4, this), 100L);
    }
}
