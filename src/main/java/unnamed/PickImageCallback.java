/*
 * Answers the storage permission request of UploadIDCardActivity. A denial only shows a toast; a
 * grant configures an album workflow and starts it, with the activity itself receiving the result.
 */
package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.coupon.wallet.UploadIDCardActivity;
import com.yanzhenjie.album.api.widget.Widget;

/**
 * With storage allowed, the album opens for one ID-card photo; the pick goes to the activity,
 * whose pickTarget says which side it is.
 */
public final class PickImageCallback implements PermissionCallback {
    public final UploadIDCardActivity activity;

    public PickImageCallback(UploadIDCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDenied() {
        ToastUtils.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
    }

    @Override
    public final void onGranted() {
        AlbumWorkflow workflow = new AppContextHolder(activity).createHelper();
        // Camera enabled, three columns and a limit of one picture, so each pick returns a single
        // photo.
        workflow.cameraEnabled = true;
        workflow.columnCount = 3;
        workflow.selectLimit = 1;
        workflow.sizeFilter = null;
        workflow.mimeFilter = null;
        workflow.filterVisible = false;
        // The album widget is built for this activity from two texts and three colours taken from
        // the app resources.
        Widget.b builder = new Widget.b(activity);
        builder.e = "手机相册";
        builder.f = "确定";
        builder.b = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.c = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.d = DisplayUtils.getColor(activity, R.color.colorWhite);
        workflow.widget = new Widget(builder);
        // The activity receives the chosen image; a new CryptoUtils is given as the cancel
        // callback.
        workflow.resultCallback = activity;
        workflow.cancelCallback = new CryptoUtils();
        workflow.start();
    }
}
