/*
 * Result handler of a call-phone permission request; it holds the host only to reach its activity
 * for the dialog.
 */
package unnamed;

/**
 * Answer to the call-phone permission asked from the "我的" tab: granted shows the 联系客服 dialog,
 * whose call button dials the service number.
 */
public final class MemberListCallback implements PermissionCallback {
    public final AlbumHost host;

    public MemberListCallback(AlbumHost host) {
        this.host = host;
    }

    @Override
    public final void onGranted() {
        new PermissionDialog(host.requireActivity()).show();
    }

    @Override
    public final void onDenied() {
        // A denial only shows a toast, and the dialog is not offered.
        ToastUtils.showToast("需要授权拨打电话权限，否则无法使用该功能");
    }
}
