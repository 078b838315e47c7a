/*
 * Handles the reply to an account deletion. Success hides loading, shows a "deleted successfully"
 * toast and reloads the service projects. Failure hides loading and passes the error to the
 * presenter's error handler.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

public final class DeleteAccountCallback extends HttpObserver {
    public final EmployeeEditPresenter presenter;

    public DeleteAccountCallback(EmployeeEditPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSubscribeDirect(Disposable disposable) {
        // Registering the disposable with the presenter lets the presenter cancel the pending
        // request.
        presenter.addDisposable(disposable);
    }

    @Override
    public void onSuccess2(Object data) {
        BaseView mvpView = presenter.view;
        mvpView.hideLoading();
        mvpView.showToast("删除成功");
        presenter.loadServiceProjects();
    }

    @Override
    public void onFailure(ServerException e) {
        BaseView mvpView = presenter.view;
        mvpView.hideLoading();
        EmployeeEditPresenter.handleError(presenter, e);
    }
}
