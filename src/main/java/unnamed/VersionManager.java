/*
 * Keeps one shared VersionManager and caches the app version info from the server. With cached
 * info, checkUpdate reports it and, if its local apk file exists, also reports the file path.
 * Otherwise it requests the version, caches a usable reply and passes it to the listener.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.AppVersionInfo;

import java.io.File;

/**
 * app版本管理工具类
 */
public final class VersionManager {

    /**
     * Created on the first getInstance call; later calls return it and ignore their Application
     * argument.
     */
    public static VersionManager instance;
    public final Application application;

    /**
     * Stays null until a usable reply arrives; after that, checkUpdate no longer contacts the
     * server.
     */
    public AppVersionInfo versionInfo;

    public VersionManager(Application application) {
        this.application = application;
    }

    public static VersionManager getInstance(Application application) {
        if (instance == null) {
            instance = new VersionManager(application);
        }
        return instance;
    }

    /**
     * 版本是否已下载(本地存在apk文件)
     */
    public final boolean isApkDownloaded() {
        // A null or empty path counts as not downloaded, without touching the file system.
        if (versionInfo == null || TextUtils.isEmpty(versionInfo.getLocalPath())) {
            return false;
        }
        return new File(versionInfo.getLocalPath()).exists();
    }

    /**
     * 检查更新
     */
    public final void checkUpdate(VersionListener listener) {
        if (versionInfo != null) {
            if (listener != null) {
                listener.onVersionInfo(versionInfo);
            }
            // Checked after onVersionInfo, so the listener hears of the version before the
            // downloaded file.
            if (listener != null && isApkDownloaded()) {
                listener.onApkDownloaded(versionInfo.getLocalPath());
            }
            return;
        }
        Logger.log(Log.INFO, "VersionControl", "检测app更新");
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).checkAppVersion();
        HttpEngine.getInstance().request(request, new HttpObserver<AppVersionInfo>(0) {
            @Override
            public final void onSuccess(AppVersionInfo appVersionInfo) {
                Logger.log(Log.INFO, "VersionControl", appVersionInfo.toString());

                // A reply with update type 0, or with no version or download URL, is dropped.
                // Nothing is cached and the listener is not called, so the next check asks the
                // server again.
                if (appVersionInfo.getUpdateType() == 0 ||
                        TextUtils.isEmpty(appVersionInfo.getVersion()) ||
                        TextUtils.isEmpty(appVersionInfo.getDownUrl())) {
                    return;
                }
                versionInfo = appVersionInfo;

                if (listener != null) {
                    listener.onVersionInfo(appVersionInfo);
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                // Failure is only logged; the listener is not told.
                Logger.log(Log.INFO, "VersionControl", e.getLocalizedMessage());
            }
        });
    }

    public interface VersionListener {

        /**
         * 获取到版本更新信息
         */
        void onVersionInfo(AppVersionInfo versionInfo);

        /**
         * apk下载进度
         */
        void onDownloadProgress(int progress);

        /**
         * apk已下载到本地
         * @param filePath apk本地路径
         */
        void onApkDownloaded(String filePath);

        void onCheckFinished();
    }
}
