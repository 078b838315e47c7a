/*
 * Holds the LauncherActivity so that the static openPolicyPage has a page to start from when the
 * linked text is tapped.
 */
package unnamed;

import android.text.style.ClickableSpan;
import android.view.View;

import com.garvono.shop.share.LauncherActivity;

/**
 * Clickable text span that opens the service agreement through LauncherActivity with argument 0.
 */
public final class UserAgreementSpan extends ClickableSpan {
    public final LauncherActivity activity;

    public UserAgreementSpan(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        LauncherActivity.openPolicyPage(activity, 0);
    }
}
