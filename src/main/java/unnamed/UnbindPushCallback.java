/*
 * Logs the outcome of a request at error level under the AlbumHost's tag: the server's localized
 * message on failure and a fixed text on success; the response body is ignored and the user sees
 * nothing.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class UnbindPushCallback extends HttpObserver {
    public final AlbumHost albumHost;

    public UnbindPushCallback(AlbumHost albumHost) {
        super(0);
        this.albumHost = albumHost;
    }

    @Override
    public final void onFailure(ServerException serverException) {
        String tag = this.albumHost.tag;
        String message = serverException.getLocalizedMessage();
        Logger2.log(Log.ERROR, tag, message);
    }

    @Override
    public final void onSuccess2(Object obj) {
        String tag = this.albumHost.tag;
        String message = "解除绑定push cid";
        Logger2.log(Log.ERROR, tag, message);
    }
}
