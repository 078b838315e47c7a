/*
 * Tracks one DownloadManager download each time the observed content changes. Every callback
 * queries the row for downloadId and reads the bytes so far, the total size and the status.
 * Success writes the file's path into the callback's task and reports it to the view, failure
 * reports to the view, and a running download reports a percentage. On success or failure the
 * observer unregisters itself from the application's content resolver, so later changes no longer
 * reach it.
 */
package unnamed;

import android.app.Application;
import android.app.DownloadManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Handler;
import android.util.Log;

import java.io.File;

/**
 * 下载进度
 */
public final class DownloadProgressObserver extends ContentObserver {
    public final DownloadManager downloadManager;
    public final long downloadId;
    /**
     * Declared as DownloadListener but cast to DownloadCallback wherever it is used; the
     * constructor accepts only a DownloadCallback.
     */
    public final DownloadListener callback;
    public final File file;
    public final Application application;

    public DownloadProgressObserver(
            Handler handler,
            DownloadManager downloadManager,
            long downloadId,
            DownloadCallback callback,
            File file,
            Application application
    ) {
        super(handler);
        this.downloadManager = downloadManager;
        this.downloadId = downloadId;
        this.callback = callback;
        this.file = file;
        this.application = application;
    }

    @Override
    public final void onChange(boolean selfChange) {
        int bytesSoFar;
        int totalSizeBytes;
        int status;
        {
            // Defaults used when no row is found: both sizes -1 and status 0, which matches no
            // case, so nothing is reported.
            int[] i = {-1, -1, 0};
            DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
            Cursor cursor = null;
            try {
                cursor = downloadManager.query(query);
                if (cursor != null && cursor.moveToFirst()) {
                    i[0] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                    i[1] = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                    i[2] = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                // Closed in finally so the cursor is released even when a column lookup throws.
                if (cursor != null) {
                    cursor.close();
                }
            }
            bytesSoFar = i[0];
            totalSizeBytes = i[1];
            status = i[2];
        }
        switch (status) {
            case DownloadManager.STATUS_SUCCESSFUL: {
                final String localPath = file.getAbsolutePath();
                DownloadCallback downloadCallback = (DownloadCallback) callback;
                downloadCallback.task.fileInfo.setLocalPath(localPath);
                downloadCallback.view.onDownloadSuccess(localPath);
                application.getContentResolver().unregisterContentObserver(this);
                Logger2.log(Log.INFO, "FileDownloader", "download successful!");
                break;
            }
            case DownloadManager.STATUS_FAILED: {
                ((DownloadCallback) callback).view.onDownloadFailed();
                application.getContentResolver().unregisterContentObserver(this);
                Logger2.log(Log.INFO, "FileDownloader", "download failed!");
                break;
            }
            case DownloadManager.STATUS_RUNNING: {
                // Multiplying by 100L keeps the product in long, so large files do not overflow
                // int. For example, 512 of 2048 bytes gives 25, and an unknown total of -1 gives
                // 0.
                final int progress = totalSizeBytes > 0 ? (int) (bytesSoFar * 100L / totalSizeBytes) : 0;
                ((DownloadCallback) callback).view.onDownloadProgress(progress);
                Logger2.log(Log.INFO, "FileDownloader", "download running:" + progress);
            }
            // Pending, paused and any other status end up here and do nothing.
            default: {
            }
        }
    }
}
