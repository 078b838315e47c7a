package unnamed;

import android.content.Intent;

/**
 * Answer to the call-phone permission asked from the "我的" tab: granted opens the dialer for the
 * customer-service call.
 */
public final class MemberListCallback implements PermissionCallback {
    public final AlbumHost host;

    public MemberListCallback(AlbumHost host) {
        this.host = host;
    }

    @Override
    public final void onGranted() {
        host.startActivity(new Intent(Intent.ACTION_DIAL));
    }

    @Override
    public final void onDenied() {
        ToastUtils.showToast("需要授权拨打电话权限，否则无法使用该功能");
    }
}
