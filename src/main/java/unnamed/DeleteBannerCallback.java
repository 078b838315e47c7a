/*
 * Handles the server's reply to a banner delete on ShopSettingActivity.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.platform.ShopSettingActivity;

/**
 * Result of deleting a shop banner: the banner grid reloads.
 */
public final class DeleteBannerCallback extends HttpObserver {
    public final ShopSettingActivity activity;

    public DeleteBannerCallback(ShopSettingActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final void onFailure(ServerException e) {
        activity.hideLoading();
        ShopSettingActivity.showError(activity, e);
    }

    @Override
    public final void onSuccess2(Object data) {
        // Loading is hidden before the toast on success as well as on failure.
        activity.hideLoading();
        ToastUtils.showToast("删除成功");
        // The grid is fetched again rather than edited in place, so it shows the server's state
        // after the delete.
        activity.loadBannerList();
    }
}
