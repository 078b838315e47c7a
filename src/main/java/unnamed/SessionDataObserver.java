package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.im.WaitingSummary;

/**
 * Waiting-customer summary for the chat screen, handed to the chat's callback.
 */
public final class SessionDataObserver extends HttpObserver {
    public final ChatModel model;
    public final BasePresenter2.Callback<WaitingSummary> callback;

    public SessionDataObserver(ChatModel model, BasePresenter2.Callback<WaitingSummary> callback) {
        super(0);
        this.model = model;
        this.callback = callback;
    }

    @Override
    public final void onSuccess2(Object result) {
        callback.onSuccess((WaitingSummary) result);
    }

    @Override
    public final void onFailure(ServerException e) {
        callback.onError(e);
    }
}
