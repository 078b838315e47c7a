/*
 * Completes a save request for NotificationPresenter: both outcomes hide the loading view, a
 * failure logs and shows the server message, and success shows a confirmation and calls the view's
 * onSuccess.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class SaveCallback3 extends HttpObserver {

    public final NotificationPresenter presenter;
    public SaveCallback3(NotificationPresenter notificationPresenter) {
        super(0);
        this.presenter = notificationPresenter;
    }

    @Override // unnamed.HttpObserver
    public final void onFailure(ServerException serverException) {
        NotificationPresenter notificationPresenter = this.presenter;
        notificationPresenter.view.hideLoading();
        Logger2.log(Log.ERROR, notificationPresenter.tag, serverException.getMessage());
        notificationPresenter.view.showToast(serverException.getMessage());
    }

    @Override // unnamed.HttpObserver
    public final void onSuccess2(Object obj) {
        // The returned string is cast but not used; success alone triggers the view update.
        String str = (String) obj;
        NotificationPresenter notificationPresenter = this.presenter;
        notificationPresenter.view.hideLoading();
        notificationPresenter.view.showToast("保存成功");
        notificationPresenter.view.onSuccess();
    }
}
