/*
 * Responds to the result of a permission request for picking an image. When permission is granted,
 * it builds an album workflow from the host's context. The workflow allows a single pick from a
 * three-column grid with the camera enabled, uses the app's primary and white colors, and starts
 * right away. When permission is denied, it only shows the host a toast.
 */
package unnamed;

import android.content.Context;

import com.garvono.shop.share.R;
import com.yanzhenjie.album.api.widget.Widget;

/**
 * @Description 选择图片权限回调
 */
public final class AlbumPermissionAction implements PermissionCallback {

  /**
   * 持有对象
   */
  public final AlbumHost owner;

  /**
   * 构造函数
   *
   * @param owner 持有对象
   */
  public AlbumPermissionAction(AlbumHost owner) {
    this.owner = owner;
  }

  @Override
  public final void onGranted() {
    final AlbumHost host = owner;
    // 图片单选
    final AlbumWorkflow choice = new AppContextHolder(host.context).createHelper();
    // 支持拍照
    choice.cameraEnabled = true;
    choice.columnCount = 3;
    // A limit of one makes this a single-image pick, and the chosen result goes to a kind-21
    // SwitchListener bound to the same host.
    choice.selectLimit = 1;
    choice.sizeFilter = null;
    choice.mimeFilter = null;
    choice.filterVisible = false;
    final Context context = host.context;
    final Widget.b builder = new Widget.b(context);
    builder.e = "手机相册";
    builder.f = "确定";
    builder.b = DisplayUtils.getColor(context, R.color.colorPrimary);
    builder.c = DisplayUtils.getColor(host.context, R.color.colorPrimary);
    builder.d = DisplayUtils.getColor(host.context, R.color.colorWhite);
    choice.widget = new Widget(builder);
    choice.resultCallback = new SwitchListener(21, host);
    choice.cancelCallback = new CryptoUtils();
    choice.start();
  }

  @Override
  public final void onDenied() {
    final AlbumHost host = owner;
    host.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
  }
}
