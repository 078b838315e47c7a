/*
 * Dialog button handler that opens the system app-details screen for this app. It builds a
 * package: URI from the activity's package name and starts the screen for a result with request
 * code 2020.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * 跳转到应用设置界面的对话框监听器
 */
public final class OpenAppSettingsListener implements DialogInterface.OnClickListener {

    public final BaseActivityParent mActivity;

    public OpenAppSettingsListener(BaseActivityParent activity) {
        mActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // 跳转到应用设置界面
        String pkg = mActivity.getPackageName();
        // An empty package name skips the launch, so the click then does nothing.
        if (!TextUtils.isEmpty(pkg)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.parse("package:" + pkg);
            intent.setData(uri);
            mActivity.startActivityForResult(intent, 2020);
        }
    }
}
