/*
 * Adapts the framework MediaBrowserService to a MediaBrowserServiceCompat. The constructor
 * attaches the compat service as the base context, and both browse callbacks forward to
 * RemoteDataService. Child loads wrap the framework Result in a Listener before calling
 * queryParcels, and root requests pass a copy of the hints Bundle to sendBundle.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.os.Bundle;
import android.os.Parcel;
import android.service.media.MediaBrowserService;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.media.MediaBrowserServiceCompat;

import java.util.List;

public class MediaService extends MediaBrowserService {
    public final RemoteDataService delegate;

    public MediaService(MediaBrowserServiceCompat mediaBrowserServiceCompat, RemoteDataService remoteDataService) {
        attachBaseContext(mediaBrowserServiceCompat);
        this.delegate = remoteDataService;
    }

    @Override
    public final void onLoadChildren(String parentId, MediaBrowserService.Result<List<MediaBrowser.MediaItem>> result) {
        Listener<List<Parcel>> listener = new Listener<>(result);
        delegate.queryParcels(parentId, listener);
    }

    @Override
    public final MediaBrowserService.BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // The class loader is set before the Bundle is copied so that parcelled hint values can be
        // unpacked.
        MediaSessionCompat.ensureClassLoader(rootHints);
        Bundle rootHintsCopy = null;
        // Null hints stay null; otherwise the delegate receives a new Bundle rather than the
        // caller's own.
        if (rootHints != null) {
            rootHintsCopy = new Bundle(rootHints);
        }
        return delegate.sendBundle(rootHintsCopy, clientPackageName, clientUid);
    }
}
