/*
 * Ties the rejoin request to EmployeeEditPresenter: its subscription is registered with the
 * presenter, and both outcomes dismiss the loading view before the error handler or the success
 * toast.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * Result of re-employing a former employee in their role: the detail screen closes on success.
 */
public final class EmployeeDetailRoleCallback extends HttpObserver {
    public final EmployeeEditPresenter presenter;

    public EmployeeDetailRoleCallback(EmployeeEditPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        // Registering the disposable lets the presenter cancel this request along with its others.
        presenter.addDisposable(disposable);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        EmployeeEditPresenter.handleError(presenter, e);
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.dismissLoading();
        presenter.view.showToast("入职成功");
        presenter.view.finishPage();
    }
}
