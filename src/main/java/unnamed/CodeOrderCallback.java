/*
 * Receives the code-order request result for PayOrderPresenter. It registers the subscription with
 * the presenter and hands a successful CodeOrderInfo to the presenter's static handler. On failure
 * it logs and shows the message, clears the code and tells the view it failed.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.CodeOrderInfo;

public final class CodeOrderCallback extends HttpObserver {
	public final PayOrderPresenter presenter;
	@Override
	public final void onSubscribeDirect(Disposable disposable) {
		this.presenter.addDisposable(disposable);
	}

	@Override
	public final void onFailure(ServerException error) {
		PayOrderPresenter presenter = this.presenter;
		Logger2.log(Log.INFO, presenter.tag, error.getMessage());
		presenter.view.showMessage(error.getMessage());
		presenter.setCode("");
		presenter.view.showFailure();
	}

	@Override
	public final void onSuccess2(Object codeOrderInfo) {
		PayOrderPresenter.handleCodeOrder(this.presenter, (CodeOrderInfo)codeOrderInfo);
	}

	public CodeOrderCallback(final PayOrderPresenter presenter) {
		super(0);
		this.presenter = presenter;
	}

}
