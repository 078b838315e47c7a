/*
 * Handles the result of a permission request in the withdraw settings screen. When permission is
 * granted, it opens an album picker for a single image with the camera available; when it is
 * denied, it shows a fixed toast.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.coupon.wallet.WalletWithdrawSettingActivity;
import com.yanzhenjie.album.api.widget.Widget;

public final class WalletWithdrawPermissionCallback implements PermissionCallback {
    public final WalletWithdrawSettingActivity activity;

    public WalletWithdrawPermissionCallback(WalletWithdrawSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        WalletWithdrawSettingActivity activity = this.activity;
        // The picker is set to three columns, one selection and no size or MIME filters, with its
        // filter controls hidden.
        AlbumWorkflow choice = new AppContextHolder(activity).createHelper();
        choice.cameraEnabled = true;
        choice.columnCount = 3;
        choice.selectLimit = 1;
        choice.sizeFilter = null;
        choice.mimeFilter = null;
        choice.filterVisible = false;
        // The picker's look comes from a builder filled with two fixed strings and the activity's
        // primary and white colors.
        Widget.b builder = new Widget.b(activity);
        builder.e = "\u624b\u673a\u76f8\u518c";
        builder.f = "\u786e\u5b9a";
        builder.b = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.c = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.d = DisplayUtils.getColor(activity, R.color.colorWhite);
        choice.widget = new Widget(builder);
        // The picked image is handed to this activity.
        choice.resultCallback = activity;
        choice.cancelCallback = new CryptoUtils();
        // start runs last, so every option above is in place when the picker opens.
        choice.start();
    }

    @Override
    public final void onDenied() {
        ToastUtils.showToast("\u9700\u8981\u6388\u6743\u5141\u8bb8\u8bfb\u5199\u5165\u6587\u4ef6\uff0c\u5426\u5219\u65e0\u6cd5\u6b63\u5e38\u4f7f\u7528\u8be5\u529f\u80fd");
    }
}
