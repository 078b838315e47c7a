/*
 * Handles the outcome of a delete-project request made by StatementServicePresenter. Each
 * subscription is registered with the presenter so it can be disposed with it. On failure it hides
 * loading, logs the message at INFO and shows it as a toast. On success it hides loading, shows a
 * success toast and sets result code 9898 on the presenter's context, which must be an Activity.
 */
package unnamed;

import android.app.Activity;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class DeleteProjectCallback extends HttpObserver {
    public final StatementServicePresenter owner;

    public DeleteProjectCallback(StatementServicePresenter owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        owner.addDisposable(disposable);
    }

    @Override
    public final void onFailure(ServerException e) {
        StatementServicePresenter owner = this.owner;
        owner.view.hideLoading();
        String msg = e.getMessage();
        Logger2.log(Log.INFO, owner.tag, msg);
        owner.view.showToast(e.getMessage());
    }

    @Override
    public final void onSuccess2(Object obj) {
        StatementServicePresenter owner = this.owner;
        owner.view.hideLoading();
        owner.view.showToast("删除项目成功");
        ((Activity) owner.getContext()).setResult(9898);
    }
}
