/*
 * Handles a phone-call permission result for CompleteCreateActivity. On grant it creates the
 * activity's PermissionDialog the first time, reuses it after that, and shows it. On denial it
 * shows a toast saying the permission is needed.
 */
package unnamed;

import com.garvono.shop.share.platform.activity.CompleteCreateActivity;

public final class PhonePermissionListener implements PermissionCallback {
    public final CompleteCreateActivity activity;

    public PhonePermissionListener(CompleteCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        CompleteCreateActivity activity = this.activity;
        if (activity.permissionHelper == null) {
            activity.permissionHelper = new PermissionDialog(activity);
        }
        activity.permissionHelper.show();
    }

    @Override
    public final void onDenied() {
        this.activity.getClass();
        ToastUtils.showToast("需要授权拨打电话权限，否则无法使用该功能");
    }
}
