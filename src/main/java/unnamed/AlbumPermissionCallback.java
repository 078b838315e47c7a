package unnamed;

import com.garvono.shop.share.R;
import com.garvono.shop.share.mine.MineActivity;
import com.yanzhenjie.album.api.widget.Widget;

/**
 * Permission callback for the profile screen. When access is granted it opens the image picker for
 * one photo; when access is denied it shows a toast.
 */
public final class AlbumPermissionCallback implements PermissionAction {
    public final MineActivity activity;

    public AlbumPermissionCallback(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void openAlbum() {
        MineActivity activity = this.activity;
        // A multiple-choice picker capped at one image, with a camera tile and no size or MIME
        // filtering.
        ImageChoiceWrapper wrapper = new AlbumImageChoice(activity).multipleChoice();
        wrapper.showCamera = true;
        wrapper.columnCount = 3;
        wrapper.limitCount = 1;
        wrapper.sizeFilter = null;
        wrapper.mimeTypeFilter = null;
        wrapper.filterVisibility = false;
        Widget.b builder = new Widget.b(activity);
        builder.e = "手机相册";
        builder.f = "确定";
        builder.b = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.c = DisplayUtils.getColor(activity, R.color.colorPrimary);
        builder.d = DisplayUtils.getColor(activity, R.color.colorWhite);
        wrapper.widget = new Widget(builder);
        wrapper.resultAction = new AlbumResultAction(16, activity);
        wrapper.cancelAction = new AlbumCancelAction();
        // The picker result goes to the AlbumResultAction built above.
        wrapper.start();
    }

    @Override
    public void showPermissionDenied() {
        ToastUtils.show("需要授权允许读写入文件，否则无法正常使用该功能");
    }
}
