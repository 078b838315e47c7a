/*
 * Both outcomes end the loading indicator. Success then calls ChatPresenter.loadSessionData to
 * refresh the session. Failure shows the server message instead and reloads nothing.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * Result of a chat action sent to the server (apply for reception, send the club card): the
 * loading ends and the waiting state is read again.
 */
public final class ChatRequestObserver extends HttpObserver {
    public final ChatPresenter presenter;

    public ChatRequestObserver(ChatPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object result) {
        presenter.view.dismissLoading();
        ChatPresenter.loadSessionData(presenter);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        presenter.view.showToast(e.getMessage());
    }
}
