package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A tap on the dialog's root, outside its buttons, closes it.
 */
public final class DialogRootClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogRootClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
