package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.im.WaitingSummary;

/**
 * Shows today's number of customers waiting for reception on the chat screen's badge.
 */
public final class SessionDataCallback implements BasePresenter2.Callback<WaitingSummary> {
    public final ChatPresenter presenter;

    public SessionDataCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStatus(Disposable requestHandle) {
        presenter.addDisposable(requestHandle);
    }

    @Override
    public final void onError(ServerException serverException) {
        Logger2.log(4, presenter.tag, serverException.getMessage());
    }

    @Override
    public final void onSuccess(WaitingSummary summary) {
        if (summary != null) {
            ((ChatView) presenter.view).setUnreadCount(summary.getTodayCount());
        }
    }
}
