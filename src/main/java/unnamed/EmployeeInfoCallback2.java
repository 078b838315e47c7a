/*
 * Handles the reply to an employee-info request for an EmployeeEditPresenter. The subscription's
 * disposable is registered with the presenter, and the view's loading indicator is hidden on both
 * outcomes. Failures go to the presenter's static error handler; a result is stored as the
 * presenter's employee and shown.
 */
package unnamed;

import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.employee.EmployeeInfo;

public final class EmployeeInfoCallback2 extends HttpObserver {

    public final EmployeeEditPresenter owner;

    public EmployeeInfoCallback2(EmployeeEditPresenter presenter) {
        super(0);
        this.owner = presenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable disposable) {
        this.owner.addDisposable(disposable);
    }

    @Override
    public final void onFailure(ServerException exception) {
        this.owner.view.hideLoading();
        EmployeeEditPresenter.handleError(this.owner, exception);
    }

    @Override
    public final void onSuccess2(Object result) {
        EmployeeInfo employeeInfo = (EmployeeInfo) result;
        this.owner.view.hideLoading();
        // A null result only hides loading, so the presenter keeps its previous employee.
        if (employeeInfo != null) {
            this.owner.employee = employeeInfo;
            this.owner.view.showEmployee(employeeInfo);
        }
    }
}
