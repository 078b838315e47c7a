/*
 * Dismiss listener for the delete confirmation dialog that calls startCountdown(false) on that
 * dialog every time it is dismissed.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DeleteConfirmDialog owner;

    public DialogDismissListener(DeleteConfirmDialog deleteConfirmDialog) {
        this.owner = deleteConfirmDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        owner.startCountdown(false);
    }
}
