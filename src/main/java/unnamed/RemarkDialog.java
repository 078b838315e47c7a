/*
 * A dialog with one text input and cancel and confirm buttons from dialog_remark. The caller sets
 * memberId and confirmListener before showing it, and the confirm handler gets this dialog to read
 * them. The cancel handler also gets the dialog. The input method manager is looked up only when
 * first needed.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.garvono.shop.share.R;

/**
 * 修改会员备注名: the remark name of one member. Confirm saves it for the member, cancel only closes.
 */
public final class RemarkDialog extends WidthRatioDialog {
    public final EditText remarkInput;
    /**
     * Set by the caller before showing, and read by the confirm handler when saving.
     */
    public long memberId;
    public RemarkConfirmListener confirmListener;
    public InputMethodManager inputMethodManager;

    /**
     * Marks who saves the remark; the confirm handler reads its target.
     */
    public interface RemarkConfirmListener {
    }

    public RemarkDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_remark);
        // The only input, shared with the confirm handler through this dialog.
        remarkInput = findViewById(R.id.edt_input);
        ((TextView) findViewById(R.id.tv_cancel)).setOnClickListener(new ActionClickListener7(24, this));
        ((TextView) findViewById(R.id.tv_confirm)).setOnClickListener(new ActionClickListener3(4, this));
    }

    public final InputMethodManager getInputMethodManager() {
        // Looked up once from the application context and then kept, so later calls reuse it.
        if (inputMethodManager == null) {
            inputMethodManager = (InputMethodManager) getContext().getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return inputMethodManager;
    }
}
