/*
 * Handles the response to an employee resignation request for EmployeeEditPresenter. The
 * subscription is registered with the presenter when it is made, and loading is dismissed on both
 * paths. Failures go to the presenter's static handleError; success shows a toast and closes the
 * page.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * 离职回调
 */
public final class ResignCallback extends HttpObserver {
    public final EmployeeEditPresenter presenter;

    public ResignCallback(EmployeeEditPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSubscribeDirect(Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    @Override
    public void onFailure(ServerException exception) {
        EmployeeEditPresenter presenter = this.presenter;
        presenter.view.dismissLoading();
        EmployeeEditPresenter.handleError(presenter, exception);
    }

    @Override
    public void onSuccess2(Object o) {
        EmployeeEditPresenter presenter = this.presenter;
        presenter.view.dismissLoading();
        presenter.view.showToast("离职成功");
        presenter.view.finishPage();
    }
}
