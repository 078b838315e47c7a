/*
 * Handles the reply to an employee-info request for its presenter. The subscription is registered
 * with the presenter's disposables, and the loading indicator is dismissed on both success and
 * failure. Failures go to the presenter's shared error display. A non-null result is stored on the
 * presenter and shown. A null result leaves the earlier employee info and view unchanged.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.employee.EmployeeInfo;

public final class EmployeeInfoCallback extends HttpObserver {
    public final EmployeeInfoPresenter presenter;

    public EmployeeInfoCallback(EmployeeInfoPresenter employeeInfoPresenter) {
        super(0);
        this.presenter = employeeInfoPresenter;
    }

    @Override
    public void onSubscribeDirect(Disposable disposable) {
        this.presenter.addDisposable(disposable);
    }

    @Override
    public void onFailure(ServerException e) {
        this.presenter.view.dismissLoading();
        EmployeeInfoPresenter.showError(this.presenter, e);
    }

    @Override
    public void onSuccess2(Object object) {
        EmployeeInfo employeeInfo = (EmployeeInfo) object;
        this.presenter.view.dismissLoading();
        if (employeeInfo != null) {
            this.presenter.employeeInfo = employeeInfo;
            this.presenter.view.showEmployee(employeeInfo);
        }
    }
}
