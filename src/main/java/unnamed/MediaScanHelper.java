/*
 * Feeds batches of file paths to the media scanner, one batch per connection. Connecting triggers
 * onMediaScannerConnected, which scans every path in pendingPaths with a MIME type guessed from
 * its extension; onScanCompleted counts finished files and, after the last one, disconnects and
 * reconnects for the next batch polled from queue.
 */
package unnamed;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.yanzhenjie.album.app.album.AlbumActivity;

import java.util.LinkedList;

public final class MediaScanHelper implements MediaScannerConnection.MediaScannerConnectionClient {
    public final MediaScannerConnection scanner;
    public final LinkedList<String[]> queue = new LinkedList<>();
    /**
     * Number of files finished in the current batch; reset to 0 when the batch ends.
     */
    public int scanIndex = 0;
    public String[] pendingPaths;

    public MediaScanHelper(final AlbumActivity activity) {
        this.scanner = new MediaScannerConnection(activity.getApplicationContext(), this);
    }

    @Override
    public final void onMediaScannerConnected() {
        String[] pendingPaths = this.pendingPaths;
        if (pendingPaths != null && pendingPaths.length > 0) {
            for (String path : pendingPaths) {
                String extension = MimeTypeMap.getFileExtensionFromUrl(path);
                String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
                this.scanner.scanFile(path, mimeType);
            }
        }
    }

    @Override
    public final void onScanCompleted(final String path, final Uri uri) {
        scanIndex = scanIndex + 1;
        String[] pendingPaths = this.pendingPaths;
        final int length = pendingPaths.length;
        // A batch of 3 paths ends on the third completion, when scanIndex reaches 3.
        if (scanIndex == length) {
            final MediaScannerConnection scanner = this.scanner;
            scanner.disconnect();
            scanIndex = 0;
            this.pendingPaths = queue.poll();
            pendingPaths = this.pendingPaths;
            // An empty queue makes poll return null, so the connection stays closed.
            if (pendingPaths != null && pendingPaths.length > 0) {
                scanner.connect();
            }
        }
    }
}
