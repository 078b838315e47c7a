package unnamed;

import com.amap.api.col._3sl.ax;
import com.amap.api.col._3sl.g0;

/**
 * 离线地图更新检查任务
 */
public final class OfflineDownloadTask extends g0 {

    public final String cityName;

    public final OfflineMapManager manager;

    public OfflineDownloadTask(OfflineMapManager offlineDownloadManager, String str) {
        this.manager = offlineDownloadManager;
        this.cityName = str;
    }

    /**
     * Checks one city, then runs the global update check. The listener, when set, is notified on
     * every path, including failures.
     */
    @Override // com.amap.api.col._3sl.g0
    public final void runTask() {
        ax city = this.manager.findCity(this.cityName);
        try {
            if (city != null) {
                // When city.q equals city.h or city.j, the listener is notified and the global
                // check is skipped.
                if (city.q.equals(city.h) || city.q.equals(city.j)) {
                    OfflineMapManager offlineDownloadManager0 = this.manager;
                    if (offlineDownloadManager0.listener != null) {
                        // The listener is called under the manager's lock. Its exceptions are only
                        // logged, so they never reach the outer handlers.
                        synchronized (offlineDownloadManager0) {
                            try {
                                this.manager.listener.onDownloadFinished(city);
                            } catch (Throwable throwable) {
                                CrashReporter.logError(throwable, "OfflineMapManager", "checkUpdatefinally");
                            }
                        }
                    }
                    return;
                }
                String pinyin = city.getPinyin();
                // An empty pinyin skips the version check.
                if (pinyin.length() > 0) {
                    String version = this.manager.store.findVersion(pinyin);
                    // A stored version takes precedence over the city's own version.
                    if (version == null) {
                        version = city.getVersion();
                    }
                    // Needs a non-empty storage path and a known version.
                    if (OfflineMapManager.storagePath.length() > 0 && version != null && OfflineMapManager.needsUpdate(OfflineMapManager.storagePath, version)) {
                        city.q.equals(city.k);
                        city.q.g();
                    }
                }
            }
            OfflineMapManager offlineDownloadManager = this.manager;
            offlineDownloadManager.prepare();
            UpdateCheckResult result = (UpdateCheckResult) new com.amap.api.col._3sl.a(offlineDownloadManager.context, OfflineMapManager.storagePath).e();
            OfflineMapManager offlineDownloadManager2 = this.manager;
            // With no listener, no download starts even if an update is reported.
            if (offlineDownloadManager2.listener != null) {
                if (result != null) {
                    // A null result skips the download, but the listener is still notified.
                    if (result.hasUpdate) {
                        offlineDownloadManager2.downloadUpdate();
                    }
                }
                synchronized (offlineDownloadManager2) {
                    try {
                        // city may be null here, and the listener receives it as is.
                        this.manager.listener.onDownloadFinished(city);
                    } catch (Throwable throwable) {
                        CrashReporter.logError(throwable, "OfflineMapManager", "checkUpdatefinally");
                    }
                }
                return;
            }
        } catch (Exception e) {
            // Exceptions are swallowed after notifying, while other throwables are rethrown after
            // notifying.
            OfflineMapManager offlineDownloadManager3 = this.manager;
            if (offlineDownloadManager3.listener != null) {
                synchronized (offlineDownloadManager3) {
                    try {
                        this.manager.listener.onDownloadFinished(city);
                    } catch (Throwable throwable) {
                        CrashReporter.logError(throwable, "OfflineMapManager", "checkUpdatefinally");
                    }
                }
            }
        } catch (Throwable failure) {
            OfflineMapManager offlineDownloadManager4 = this.manager;
            if (offlineDownloadManager4.listener != null) {
                synchronized (offlineDownloadManager4) {
                    try {
                        this.manager.listener.onDownloadFinished(city);
                    } catch (Throwable throwable) {
                        CrashReporter.logError(throwable, "OfflineMapManager", "checkUpdatefinally");
                    }
                }
            }
            throw failure;
        }
    }
}
