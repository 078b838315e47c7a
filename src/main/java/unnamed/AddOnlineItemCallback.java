/*
 * Finishes the request that puts a project online. Both outcomes hide the loading indicator first.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.platform.online.AddOnlineItemActivity;

/**
 * Handles putting a project online. Success shows a toast and closes the screen, while failure
 * shows the error and stays.
 */
public final class AddOnlineItemCallback extends HttpObserver {
    public final AddOnlineItemActivity activity;

    public AddOnlineItemCallback(AddOnlineItemActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        this.activity.dismissLoading();
        this.activity.showError(serverException);
    }

    @Override
    public final void onSuccess2(Object obj) {
        this.activity.dismissLoading();
        ToastUtils.showToast("添加成功");
        // The screen closes only on success; a failure leaves the form filled so it can be sent
        // again.
        this.activity.exitWithAnimation();
    }
}
