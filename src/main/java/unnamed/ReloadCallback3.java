/*
 * Handles a request result for the share activity presenter: success hides loading and asks the
 * view to refresh, while failure hides loading, logs the server message at info level and shows it
 * as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class ReloadCallback3 extends HttpObserver {

    public final ShareActivityPresenter owner;

    public ReloadCallback3(ShareActivityPresenter shareActivityPresenter) {
        super(0);
        this.owner = shareActivityPresenter;
    }

    @Override
    public final void onSuccess2(Object result) {
        this.owner.view.hideLoading();
        this.owner.view.onRefresh();
    }

    @Override
    public final void onFailure(ServerException serverException) {
        this.owner.view.hideLoading();
        Logger2.log(Log.INFO, this.owner.tag, serverException.getMessage());
        this.owner.view.showToast(serverException.getMessage());
    }
}
