/*
 * Runs after the storage permission request. onGranted configures an album picker and starts it,
 * and onDenied only shows a toast.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.coupon.wallet.UploadBankCardActivity;
import com.yanzhenjie.album.api.widget.Widget;

/**
 * With storage allowed the album opens for one bank card photo, handed back to the page.
 */
public final class UploadBankCardPermissionCallback implements PermissionCallback {
    public final UploadBankCardActivity activity;

    public UploadBankCardPermissionCallback(UploadBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        // A fresh AlbumWorkflow is built for each grant: camera on, three columns, at most one
        // photo, no size or MIME filter, and the filter bar hidden.
        AlbumWorkflow choice = new AppContextHolder(activity).createHelper();
        choice.cameraEnabled = true;
        choice.columnCount = 3;
        choice.selectLimit = 1;
        choice.sizeFilter = null;
        choice.mimeFilter = null;
        choice.filterVisible = false;
        Widget.b builder = new Widget.b(activity);
        builder.e = "手机相册";
        builder.f = "确定";
        builder.b = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.c = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.d = DisplayUtils.getColor(activity, R.color.colorWhite);
        choice.widget = new Widget(builder);
        // The activity itself receives the picked photo, and cancelling goes to a new CryptoUtils
        // instance.
        choice.resultCallback = activity;
        choice.cancelCallback = new CryptoUtils();
        choice.start();
    }

    @Override
    public final void onDenied() {
        ToastUtils.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
    }
}
