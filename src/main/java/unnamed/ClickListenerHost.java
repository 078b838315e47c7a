/*
 * Base dialog with a static helper that closes a dialog before forwarding the click, so the
 * listener only runs once the dialog is gone.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * A dialog whose button closes it and then hands the click on (ClickDispatcher6 case 2).
 */
public abstract class ClickListenerHost extends Dialog {
    public ClickListenerHost(Context context) {
        super(context);
    }

    public static void handleClick(ClickListenerHost host, View.OnClickListener listener, View view) {
        host.dismiss();
        // A null listener just closes the dialog.
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
