package unnamed;

import com.android.app.http.lib.ServerException;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Older chat messages loaded when the list is scrolled to its top: put above the current ones.
 */
public final class HistoryMessagesCallback implements BasePresenter2.Callback<List<IMMessage>> {
    public final ChatPresenter presenter;

    public HistoryMessagesCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStatus(Disposable requestHandle) {
    }

    @Override
    public final void onError(ServerException serverException) {
        presenter.view.showToast(serverException.getMessage());
    }

    @Override
    public final void onSuccess(List<IMMessage> messages) {
        if (messages != null) {
            ((ChatView) presenter.view).prependMessages(messages);
        }
    }
}
