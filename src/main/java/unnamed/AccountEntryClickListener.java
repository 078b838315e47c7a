/*
 * Opens the account manager screen when a view is clicked, using the clicked view's own Context to
 * start AccountManagerActivity with an animated transition. The mode chosen at construction picks
 * the branch, and every mode ends the same way.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.garvono.shop.share.mine.AccountManagerActivity;
import com.garvono.shop.share.mine.MineActivity;

public final class AccountEntryClickListener implements View.OnClickListener {
    public final int mode;

    public AccountEntryClickListener(int i) {
        this.mode = i;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 takes the first branch and any other value takes the default one; both start the
        // same activity.
        switch (this.mode) {
            case 0:
                int i = MineActivity.INIT_FLAG;
                Context context = view.getContext();
                int i2 = AccountManagerActivity.DEFAULT_FLAG;
                AppUtils.startActivityClassAnimated(context, AccountManagerActivity.class);
                return;
            default:
                int i3 = AlbumHost.DEFAULT_MODE;
                Context context2 = view.getContext();
                int i4 = AccountManagerActivity.DEFAULT_FLAG;
                AppUtils.startActivityClassAnimated(context2, AccountManagerActivity.class);
                return;
        }
    }
}
