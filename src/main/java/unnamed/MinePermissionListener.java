/*
 * Handles the phone-call permission result for the mine screen. On grant it shows the activity's
 * permission dialog, creating it on first use and reusing it afterwards. On denial it shows an
 * explanatory toast.
 */
package unnamed;

import com.garvono.shop.share.mine.MineActivity;

public final class MinePermissionListener implements PermissionCallback {
    public final MineActivity activity;

    public MinePermissionListener(MineActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        if (activity.phoneDialog == null) {
            activity.phoneDialog = new PermissionDialog(activity);
        }
        activity.phoneDialog.show();
    }

    @Override
    public final void onDenied() {
        ToastUtils.showToast("需要授权拨打电话权限，否则无法使用该功能");
    }
}
