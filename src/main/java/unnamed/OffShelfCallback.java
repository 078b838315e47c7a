/*
 * Handles the reply to an item take-down request for EditItemActivity. A failure dismisses loading
 * and shows the error; a success dismisses loading, shows a toast and closes the screen with its
 * exit animation.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.platform.online.EditItemActivity;

public final class OffShelfCallback extends HttpObserver {
    public final EditItemActivity activity;

    public OffShelfCallback(EditItemActivity editItemActivity) {
        super(0);
        this.activity = editItemActivity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        this.activity.dismissLoading();
        this.activity.showError(serverException);
    }

    @Override
    public final void onSuccess2(Object obj) {
        EditItemActivity editItemActivity = this.activity;
        editItemActivity.dismissLoading();
        ToastUtils.showToast("下架成功");
        editItemActivity.exitWithAnimation();
    }
}
