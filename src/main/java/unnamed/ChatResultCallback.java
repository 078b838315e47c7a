/*
 * Passes an unread-message count from a ChatPresenter request on to the chat view. The presenter's
 * view is cast to ChatView, so this callback works only with presenters whose view implements that
 * interface.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

public final class ChatResultCallback implements BasePresenter2.Callback {
    public final ChatPresenter presenter;

    public ChatResultCallback(ChatPresenter chatPresenter) {
        this.presenter = chatPresenter;
    }

    /**
     * The result must be an Integer. Status updates and errors are ignored, so a failed request
     * leaves the count unchanged.
     */
    @Override
    public final void onSuccess(Object obj) {
        ((ChatView) this.presenter.view).setUnreadCount((Integer) obj);
    }

    @Override
    public final void onStatus(Disposable disposable) {
    }

    @Override
    public final void onError(ServerException e) {
    }
}
