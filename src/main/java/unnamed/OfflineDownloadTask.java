/*
 * Background task that checks one city's offline map data for an update and then notifies the
 * manager's listener. It looks the city up by name. If the city's q field equals its h or j field,
 * it reports finished at once. Otherwise it compares the stored version, prepares the manager and
 * runs an update check whose result may trigger downloadUpdate. Every path, failures included,
 * calls onDownloadFinished under the manager's lock whenever a listener is set.
 */
package unnamed;

import com.amap.api.col._3sl.ax;
import com.amap.api.col._3sl.g0;

/**
 * 离线地图更新检查任务
 */
public final class OfflineDownloadTask extends g0 {

    public final String cityName;

    public final OfflineMapManager manager;

    public OfflineDownloadTask(OfflineMapManager offlineMapManager, String str) {
        this.manager = offlineMapManager;
        this.cityName = str;
    }

    @Override // com.amap.api.col._3sl.g0
    public final void runTask() {
        // findCity may return null, in which case the checks below are skipped and the listener is
        // later called with null.
        ax city = this.manager.findCity(this.cityName);
        try {
            if (city != null) {
                if (city.q.equals(city.h) || city.q.equals(city.j)) {
                    OfflineMapManager offlineMapManager = this.manager;
                    if (offlineMapManager.listener != null) {
                        // Listener calls hold the manager's monitor, and a throw from the listener
                        // is logged rather than ending the task.
                        synchronized (offlineMapManager) {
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
                if (pinyin.length() > 0) {
                    // A version recorded in the manager's store wins, and the city's own version
                    // is the fallback when none is found.
                    String version = this.manager.store.findVersion(pinyin);
                    if (version == null) {
                        version = city.getVersion();
                    }
                    // All three conditions must hold: a non-empty storagePath, a known version,
                    // and needsUpdate returning true for them.
                    if (OfflineMapManager.storagePath.length() > 0 && version != null && OfflineMapManager.needsUpdate(OfflineMapManager.storagePath, version)) {
                        city.q.equals(city.k);
                        city.q.g();
                    }
                }
            }
            OfflineMapManager offlineMapManager = this.manager;
            offlineMapManager.prepare();
            UpdateCheckResult result = (UpdateCheckResult) new com.amap.api.col._3sl.a(offlineMapManager.context, OfflineMapManager.storagePath).e();
            OfflineMapManager offlineMapManager2 = this.manager;
            // The update check result is acted on only when a listener is set; with no listener,
            // downloadUpdate is never called.
            if (offlineMapManager2.listener != null) {
                if (result != null) {
                    if (result.hasUpdate) {
                        offlineMapManager2.downloadUpdate();
                    }
                }
                synchronized (offlineMapManager2) {
                    try {
                        this.manager.listener.onDownloadFinished(city);
                    } catch (Throwable throwable) {
                        CrashReporter.logError(throwable, "OfflineMapManager", "checkUpdatefinally");
                    }
                }
                return;
            }
        } catch (Exception e) {
            OfflineMapManager offlineMapManager = this.manager;
            if (offlineMapManager.listener != null) {
                synchronized (offlineMapManager) {
                    try {
                        this.manager.listener.onDownloadFinished(city);
                    } catch (Throwable throwable) {
                        CrashReporter.logError(throwable, "OfflineMapManager", "checkUpdatefinally");
                    }
                }
            }
        } catch (Throwable failure) {
            OfflineMapManager offlineMapManager = this.manager;
            if (offlineMapManager.listener != null) {
                synchronized (offlineMapManager) {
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
