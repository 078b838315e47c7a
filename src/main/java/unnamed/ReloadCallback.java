/*
 * Reloads the album on both outcomes of a request, ignoring the response body and the error.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

public final class ReloadCallback extends HttpObserver {
    public final AlbumHost presenter;

    public ReloadCallback(AlbumHost albumHost) {
        super(0);
        this.presenter = albumHost;
    }

    @Override
    public void onFailure(ServerException e) {
        AlbumHost.reload(presenter);
    }

    @Override
    public void onSuccess2(Object object) {
        AlbumHost.reload(presenter);
    }
}
