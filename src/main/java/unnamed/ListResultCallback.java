/*
 * Handles a list request for an EmployeePresenter: failures go to EmployeePresenter.showError, a
 * non-empty list goes to the view's showProjectCategories, and a null or empty list is ignored,
 * since isEmpty() ^ true is its negation.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

import java.util.List;

public final class ListResultCallback extends HttpCallback{
	public final EmployeePresenter presenter;

	public ListResultCallback(EmployeePresenter employeePresenter) {
		super(0);
		this.presenter = employeePresenter;
	}

	@Override
	public final void onFailure(ServerException serverException) {
		EmployeePresenter.showError(this.presenter, serverException);
	}

	@Override
	public final void onSuccess2(Object obj) {
		List data = (List)obj;
		if (data != null && data.isEmpty() ^ true) {
			EmployeePresenter presenter = this.presenter;
			presenter.view.showProjectCategories(data);
		}
	}
}
