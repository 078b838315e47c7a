/*
 * Handles the reply to a request made by a ChatPresenter. Failure hides loading, logs the message
 * and shows it as a toast. Success hides loading and sets the chat view's queue count to a fixed
 * 3, whatever the response holds.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class RequestCallback4 extends HttpObserver {
    public final ChatPresenter task;

    public RequestCallback4(ChatPresenter task) {
        super(0);
        this.task = task;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        // Hands the subscription to the presenter so it is tracked with the presenter's other
        // disposables.
        task.addDisposable(disposable);
    }

    @Override
    public final void onFailure(ServerException e) {
        task.view.hideLoading();
        String message = e.getMessage();
        LogUtils.log(Log.ERROR, task.tag, message);
        task.view.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object jsonObject) {
        task.view.hideLoading();
        ((ChatView) task.view).setQueueCount(3);
    }
}
