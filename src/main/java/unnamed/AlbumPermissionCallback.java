/*
 * Permission callback for MineActivity. On grant, it builds and starts a single-selection album
 * picker with the camera enabled, a three-column grid and colors taken from the app's resources.
 * On denial, it shows a toast saying that file read/write authorization is needed.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.mine.MineActivity;
import com.yanzhenjie.album.api.widget.Widget;

public final class AlbumPermissionCallback implements PermissionCallback {
    public final MineActivity activity;

    public AlbumPermissionCallback(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGranted() {
        MineActivity activity = this.activity;
        AlbumWorkflow wrapper = new AppContextHolder(activity).createHelper();
        // Exactly one pick is allowed and no size or MIME filter is set, so any item the picker
        // lists can be chosen.
        wrapper.cameraEnabled = true;
        wrapper.columnCount = 3;
        wrapper.selectLimit = 1;
        wrapper.sizeFilter = null;
        wrapper.mimeFilter = null;
        wrapper.filterVisible = false;
        Widget.b builder = new Widget.b(activity);
        builder.e = "手机相册";
        builder.f = "确定";
        builder.b = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.c = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.d = DisplayUtils.getColor(activity, R.color.colorWhite);
        wrapper.widget = new Widget(builder);
        wrapper.resultCallback = new CallbackDispatcher3(16, activity);
        wrapper.cancelCallback = new CryptoUtils();
        // The picker result goes to the MineActivity case of CallbackDispatcher3.
        wrapper.start();
    }

    @Override
    public void onDenied() {
        ToastUtils.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
    }
}
