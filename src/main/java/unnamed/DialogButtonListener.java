/*
 * Adapts a view click into a dialog click: tapping the view passes the wrapper's dialog to the
 * listener as a positive-button press.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {
    public final CustomAlertDialog alertDialog;
    public final DialogInterface.OnClickListener listener;

    /**
     * DialogClickListener is stored as a DialogInterface.OnClickListener, so it must implement
     * that interface.
     */
    public DialogButtonListener(CustomAlertDialog alertDialog, DialogClickListener listener) {
        this.alertDialog = alertDialog;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // The dialog is read at click time, not at construction time.
        androidx.appcompat.app.AlertDialog dialog = alertDialog.dialog;
        listener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
    }
}
