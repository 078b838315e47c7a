/*
 * Cancel listener holding the launcher activity; whenever the dialog it is set on is cancelled, it
 * finishes that activity.
 */
package unnamed;

import android.content.DialogInterface;

import com.garvono.shop.share.LauncherActivity;

/**
 * "退出应用" on the policy dialog: the user refused, so the app closes.
 */
public final class ExitAppListener implements DialogInterface.OnCancelListener {
    public final LauncherActivity activity;

    public ExitAppListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        activity.finish();
    }
}
