/*
 * Handles the add-statement request for BookkeepingPresenter, and both outcomes dismiss loading.
 * Failures are logged and shown. Success sets statementAdded, shows a message, posts the
 * statement-added event on the EventBus and closes the page.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

public final class StatementAddCallback extends HttpObserver {
	public final BookkeepingPresenter owner;
	@Override
	public final void onSubscribeDirect(Disposable disposable) {
		this.owner.addDisposable(disposable);
	}
	@Override
	public final void onFailure(ServerException e) {
		// The base presenter type is enough here because the failure path needs only view and tag.
		final BasePresenter4 presenter = this.owner;
		presenter.view.dismissLoading();
		Logger2.log(Log.INFO, presenter.tag, e.getMessage());
		presenter.view.showMessage(e.getMessage());
	}

	@Override
	public final void onSuccess2(Object unused) {
		final BookkeepingPresenter presenter = this.owner;
		presenter.view.dismissLoading();
		presenter.statementAdded = true;
		presenter.view.showMessage("记账成功");
		EventBus.getInstance().post("event_statement_added");
		presenter.view.closePage();
	}

	public StatementAddCallback(final BookkeepingPresenter owner) {
		super(0);
		this.owner = owner;
	}
}
