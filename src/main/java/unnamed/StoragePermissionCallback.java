/*
 * Handles the storage permission result for WithdrawApplicationActivity. On denial it shows a
 * toast saying read/write file access is required. On grant it configures an album workflow and
 * starts it. The activity is passed both as the workflow's host and into the result listener.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.coupon.wallet.WithdrawApplicationActivity;
import com.yanzhenjie.album.api.widget.Widget;

public final class StoragePermissionCallback implements PermissionCallback {
    public final WithdrawApplicationActivity activity;

    public StoragePermissionCallback(WithdrawApplicationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDenied() {
        activity.getClass();
        ToastUtils.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
    }

    @Override
    public final void onGranted() {
        int defaultValue = WithdrawApplicationActivity.DEFAULT_VALUE;
        WithdrawApplicationActivity activity = this.activity;
        activity.getClass();
        // Opens the album for one image in three columns, no size or type filter. Results go to
        // DispatchListener with kind 5.
        AlbumWorkflow workflow = new AppContextHolder(activity).createHelper();
        // Enables the camera entry alongside a three-column grid that allows one selection.
        workflow.cameraEnabled = true;
        workflow.columnCount = 3;
        workflow.selectLimit = 1;
        workflow.sizeFilter = null;
        workflow.mimeFilter = null;
        workflow.filterVisible = false;
        // Styles the picker: the title means phone album, the button means OK, two colours come
        // from colorPrimary and one from colorWhite.
        Widget.b builder = new Widget.b(activity);
        builder.e = "手机相册";
        builder.f = "确定";
        builder.b = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.c = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.d = DisplayUtils.getColor(activity, R.color.colorWhite);
        workflow.widget = new Widget(builder);
        workflow.resultCallback = new DispatchListener(5, activity);
        workflow.cancelCallback = new CryptoUtils();
        // Must come last: every field above is read only when the workflow starts.
        workflow.start();
    }
}
