/*
 * Click handler for two controls on the personal screen; the type given at construction picks the
 * behavior. Type 0 starts the call-phone permission flow. Any other type counts taps on the
 * activity toward turning on debug mode.
 */
package unnamed;

import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import com.garvono.shop.share.mine.MineActivity;

public final class MineClickListener implements View.OnClickListener {
    public final int type;

    public final MineActivity activity;

    public MineClickListener(MineActivity mineActivity, int i) {
        this.type = i;
        this.activity = mineActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = type;
        final MineActivity owner = activity;
        switch (i) {
            case 0:
                int marker = MineActivity.INIT_FLAG;
                // When CALL_PHONE is already granted, the permission request runs directly.
                // Otherwise a confirmation dialog about call-phone use is shown first; that dialog
                // is created once and then reused.
                if (ColorResources.checkSelfPermission(owner, "android.permission.CALL_PHONE") == PackageManager.PERMISSION_GRANTED) {
                    owner.preparePermissions(owner.callPhoneRequest);
                    owner.requestPermissions(owner.callPhoneRequest, true, new MinePermissionListener(owner));
                    return;
                }

                if (owner.permissionDialog == null) {
                    owner.permissionDialog = new ConfirmDialog(owner);
                }
                ConfirmDialog confirmDialog = owner.permissionDialog;
                confirmDialog.titleText.setText("权限使用提示");
                confirmDialog.contentText.setText("我们将请求您的拨打电话权限，用于拨打客服电话和联系我们使用");
                confirmDialog.confirmListener = new DialogClickListener(4, owner);
                owner.permissionDialog.show();
                return;
            default:
                owner.clickCount++;
                boolean sToTest = AppConfig.getInstance().debugMode;
                // Debug mode turns on at the tenth tap or later while it is still off. For
                // example, tap 10 with debugMode false enables it, and every later tap only writes
                // the count and mode to the log.
                if (owner.clickCount >= 10 && !sToTest) {
                    AppConfig.getInstance().debugMode = true;
                    owner.onDebugModeEnabled();
                    return;
                }

                String str = String.format("次数：%d, 模式：%b", owner.clickCount, sToTest);
                Logger2.log(Log.INFO, owner.tag, str);
                return;
        }
    }
}
