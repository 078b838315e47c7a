/*
 * Handles the response to a resignation request for an employee presenter. The subscription is
 * handed to the presenter. A failure hides loading and shows the error through the presenter. A
 * success hides loading, shows a success toast and closes the page.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * @Description 离职
 */
public final class ResignRequestCallback extends HttpObserver {

  /**
   * 持有对象
   */
  public final EmployeeInfoPresenter presenter;

  /**
   * 构造函数
   *
   * @param presenter 持有对象
   */
  public ResignRequestCallback(EmployeeInfoPresenter presenter) {
    super(0);
    this.presenter = presenter;
  }

  @Override
  public final void onSubscribeDirect(Disposable d) {
    // The subscription is given to the presenter's addDisposable as soon as it starts.
    presenter.addDisposable(d);
  }

  @Override
  public final void onFailure(ServerException e) {
    final EmployeeInfoPresenter infoPresenter = presenter;
    infoPresenter.view.hideLoading();
    EmployeeInfoPresenter.showError(infoPresenter, e);
  }

  @Override
  public final void onSuccess2(Object data) {
    final BasePresenter4 basePresenter = presenter;
    ((HomeView) basePresenter.view).hideLoading();
    ((HomeView) basePresenter.view).showToast("离职成功");
    ((HomeView) basePresenter.view).finishPage();
  }

}
