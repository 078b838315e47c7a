/*
 * Presenter callback that treats a successful result as a List and passes it to the chat view's
 * prependMessages; the status and error callbacks have empty bodies, so both are ignored here.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

import java.util.List;

public final class ListResponseCallback implements BasePresenter2.Callback {
    public final ChatPresenter presenter;

    public ListResponseCallback(ChatPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onStatus(Disposable disposable) {
    }

    @Override
    public final void onError(ServerException serverException) {
    }

    @Override
    public final void onSuccess(Object obj) {
        List list = (List) obj;
        ((ChatView) presenter.view).prependMessages(list);
    }

}
