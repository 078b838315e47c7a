/*
 * Reacts to the price save request for EditItemActivity, closing the loading view first on both
 * outcomes.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.platform.online.EditItemActivity;

/**
 * Handles the save of the edited item prices. Success shows a toast and closes the edit screen,
 * while failure shows the error and stays.
 */
public final class EditItemCallback extends HttpObserver {
    public final EditItemActivity activity;

    public EditItemCallback(EditItemActivity editItemActivity) {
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
        this.activity.dismissLoading();
        ToastUtils.showToast("修改成功");
        this.activity.exitWithAnimation();
    }
}
