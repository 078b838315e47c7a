/*
 * Loads a single media item by wrapping the platform Result in a Listener and setting that
 * Listener on the delegate, cast to ListenerHost. mediaId is not used.
 */
package unnamed;

import android.media.browse.MediaBrowser;
import android.service.media.MediaBrowserService;

import androidx.media.MediaBrowserServiceCompat;

public class MediaItemLoader extends MediaService {
    public MediaItemLoader(MediaBrowserServiceCompat mbsc, ListenerHost host) {
        super(mbsc, host);
    }

    @Override
    public final void onLoadItem(String mediaId,
                                 MediaBrowserService.Result<MediaBrowser.MediaItem> result) {
        ((ListenerHost) delegate).setListener(new Listener<>(result));
    }
}
