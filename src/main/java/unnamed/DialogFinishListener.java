/*
 * Dialog button handler that always dismisses the dialog, then finishes the host activity only
 * when its finishOnDismiss flag is set.
 */
package unnamed;

import android.content.DialogInterface;

public final class DialogFinishListener implements DialogInterface.OnClickListener {
    public final BaseActivityParent activity;

    public DialogFinishListener(BaseActivityParent activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        BaseActivityParent activity = this.activity;
        if (activity.finishOnDismiss) {
            activity.finish();
        }
    }
}
