/*
 * Handles the reply to an employee edit for EmployeeInfoPresenter. Both outcomes stop the loading
 * indicator and reload the employee, so the screen shows the server's data even after a failed
 * edit.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

public final class ModifyCallback extends HttpObserver {

    public final EmployeeInfoPresenter presenter;

    public ModifyCallback(final EmployeeInfoPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        // Hands the subscription to the presenter's disposable store.
        presenter.addDisposable(disposable);
    }

    @Override
    public final void onFailure(final ServerException ex) {
        presenter.view.dismissLoading();
        EmployeeInfoPresenter.showError(presenter, ex);
        presenter.loadEmployee();
    }

    @Override
    public final void onSuccess2(Object result) {
        presenter.view.dismissLoading();
        presenter.view.showMessage("修改成功");
        presenter.loadEmployee();
    }
}
