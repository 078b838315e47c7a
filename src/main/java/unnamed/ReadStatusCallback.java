/*
 * Success does nothing. A failure is logged at INFO level under the presenter's tag, and nothing
 * is shown to the user.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Result of marking a chat read on the server; only failures are logged.
 */
public final class ReadStatusCallback extends HttpObserver {
    public final ChatPresenter presenter;

    public ReadStatusCallback(ChatPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object result) {
    }

    @Override
    public final void onFailure(ServerException e) {
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
    }
}
