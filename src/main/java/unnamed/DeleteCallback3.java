/*
 * Handles the result of a delete request for the club detail presenter: success hides loading,
 * shows a success toast and signals load completion, while failure hides loading, logs the server
 * message and shows it as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class DeleteCallback3 extends HttpObserver {

    public final ClubDetailPresenter owner;

    public DeleteCallback3(ClubDetailPresenter clubDetailPresenter) {
        super(0);
        this.owner = clubDetailPresenter;
    }

    @Override
    public final void onSuccess2(Object result) {
        this.owner.view.hideLoading();
        this.owner.view.showToast("删除成功");
        this.owner.view.onLoadComplete();
    }

    @Override
    public final void onFailure(ServerException exception) {
        this.owner.view.hideLoading();
        Logger2.log(Log.ERROR, this.owner.tag, exception.getMessage());
        this.owner.view.showToast(exception.getMessage());
    }
}
