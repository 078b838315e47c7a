/*
 * Passes an Integer result from a chat request on to a result callback. On a server failure it
 * logs the error and shows the message as a toast on the chat view, which it reaches through the
 * presenter.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class ChatCallback extends HttpCallback {
    public final BasePresenter2.Callback callback;
    public final ChatModel presenter;

    public ChatCallback(ChatModel presenter2, ChatResultCallback cb) {
        super(0);
        this.presenter = presenter2;
        this.callback = cb;
    }

    @Override
    public final void onSuccess2(Object o) {
        Integer response = (Integer) o;
        // A null response is dropped, and the callback is not invoked at all.
        if (response != null) {
            this.callback.onSuccess(response);
        }
    }

    @Override
    public final void onFailure(ServerException e) {
        Logger.log(Log.INFO, "ChatModel", e.getLocalizedMessage());
        ((ChatView) this.presenter.presenter.view).showToast(e.getMessage());
    }
}
