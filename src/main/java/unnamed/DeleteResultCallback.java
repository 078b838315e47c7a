/*
 * Handles the result of a delete request made for ClubDetailPresenter. On success it hides
 * loading, shows a toast and signals completion to the presenter's view. On failure it hides
 * loading, logs and toasts the message, and then passes the exception on to the presenter.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * 删除操作的请求回调
 */
public final class DeleteResultCallback extends HttpObserver {

    public final ClubDetailPresenter presenter;

    public DeleteResultCallback(ClubDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess2(Object data) {
        String result = (String) data;
        this.presenter.view.hideLoading();

        this.presenter.view.showToast("删除成功");
        this.presenter.view.onLoadComplete();
    }

    @Override
    public void onFailure(ServerException exception) {
        this.presenter.view.hideLoading();
        String tag = this.presenter.tag;
        String message = exception.getMessage();

        Logger2.log(Log.ERROR, tag, message);
        this.presenter.view.showToast(exception.getMessage());
        ClubDetailPresenter.showError(this.presenter, exception);
    }
}
