/*
 * Once storage permission is granted, opens the apk at path with the package installer. When
 * permission is denied, it only shows a toast.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Once the home screen's permissions are granted, opens the downloaded apk at path for install.
 */
public final class InstallApkCallback implements PermissionCallback {
    public final DialogHost2 host;
    public final String path;

    public InstallApkCallback(DialogHost2 host, String path) {
        this.host = host;
        this.path = path;
    }

    @Override
    public final void onGranted() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The file Uri and the apk MIME type send the view intent to the system's package
        // installer.
        intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer start no matter which context the host starts activities
        // from.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        host.startActivity(intent);
    }

    @Override
    public final void onDenied() {
        ToastUtils.showToast("需要授权允许读写入文件，否则无法正常使用该功能");
    }
}
