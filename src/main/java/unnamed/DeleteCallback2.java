/*
 * Completes a delete request for ClubDetailPresenter: either outcome hides the loading view, a
 * failure logs and shows the server message, and success shows a confirmation and tells the view
 * loading is complete.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class DeleteCallback2 extends HttpObserver {

    public final ClubDetailPresenter presenter;

    public DeleteCallback2(ClubDetailPresenter clubDetailPresenter) {
        super(0);
        this.presenter = clubDetailPresenter;
    }

    @Override // unnamed.HttpObserver
    public final void onFailure(ServerException serverException) {
        ClubDetailPresenter clubDetailPresenter = this.presenter;
        clubDetailPresenter.view.hideLoading();
        Logger2.log(Log.ERROR, clubDetailPresenter.tag, serverException.getMessage());
        clubDetailPresenter.view.showToast(serverException.getMessage());
    }

    @Override // unnamed.HttpObserver
    public final void onSuccess2(Object obj) {
        // The string body is cast but not otherwise read; success alone drives the view.
        String str = (String) obj;
        ClubDetailPresenter clubDetailPresenter = this.presenter;
        clubDetailPresenter.view.hideLoading();
        clubDetailPresenter.view.showToast("删除成功");
        clubDetailPresenter.view.onLoadComplete();
    }
}
