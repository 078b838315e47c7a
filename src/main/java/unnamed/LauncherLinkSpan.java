/*
 * Clickable text span for the launcher screen; a tap calls LauncherActivity.openPolicyPage with
 * the argument 1, passed as is.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.garvono.shop.share.LauncherActivity;

public final class LauncherLinkSpan extends ClickableSpan {

    public final LauncherActivity activity;

    public LauncherLinkSpan(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        LauncherActivity.openPolicyPage(activity, 1);
    }

}
