/*
 * Handles the result of a delete request for the employee info presenter: success hides loading,
 * shows a toast and reloads the projects, and failure hides loading and reports the error. Each
 * subscription is handed to the presenter through addDisposable.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

public final class DeleteCallback extends HttpObserver {
    public final EmployeeInfoPresenter presenter;

    public DeleteCallback(EmployeeInfoPresenter employeeInfoPresenter) {
        super(0);
        this.presenter = employeeInfoPresenter;
    }

    @Override
    public final void onSuccess2(Object obj) {
        EmployeeInfoPresenter employeeInfoPresenter = this.presenter;
        employeeInfoPresenter.view.hideLoading();
        employeeInfoPresenter.view.showToast("删除成功");
        // The projects are reloaded only after a successful delete, so the list reflects the
        // removal.
        employeeInfoPresenter.loadProjects();
    }

    @Override
    public final void onFailure(ServerException serverException) {
        EmployeeInfoPresenter employeeInfoPresenter = this.presenter;
        employeeInfoPresenter.view.hideLoading();
        EmployeeInfoPresenter.showError(employeeInfoPresenter, serverException);
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        this.presenter.addDisposable(disposable);
    }
}
