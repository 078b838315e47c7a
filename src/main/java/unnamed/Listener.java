/*
 * Wraps one MediaBrowserService.Result, fixed at construction, so code that answers it later can
 * reach it.
 */
package unnamed;

import android.service.media.MediaBrowserService;

/**
 * ≈ androidx.media MediaBrowserServiceCompatApi21.ResultWrapper: holds the framework result that a
 * RemoteDataService answers.
 */
public final class Listener<T> {
    public final MediaBrowserService.Result result;

    public Listener(MediaBrowserService.Result result) {
        this.result = result;
    }
}
