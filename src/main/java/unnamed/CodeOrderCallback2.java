/*
 * Receives the result of a code order lookup for PayOrderPresenter. The subscription is registered
 * with the presenter as soon as it is made. Failure logs and toasts the message, resets the stored
 * code and shows the failure state, while success is handed to the presenter's static
 * handleCodeOrder.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.CodeOrderInfo;

/**
 * 码订单查询回调
 */
public final class CodeOrderCallback2 extends HttpObserver {
    public final PayOrderPresenter presenter;

    public CodeOrderCallback2(PayOrderPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public void onSubscribeDirect(Disposable disposable) {
        presenter.addDisposable(disposable);
    }

    @Override
    public void onFailure(ServerException exception) {
        PayOrderPresenter presenter = this.presenter;
        Logger2.log(Log.INFO, presenter.tag, exception.getMessage());
        presenter.view.showToast(exception.getMessage());
        // The code is reset before showFailure, so the rejected value is not kept on the
        // presenter.
        presenter.setCode("");
        presenter.view.showFailure();
    }

    @Override
    public void onSuccess2(Object o) {
        PayOrderPresenter.handleCodeOrder(presenter, (CodeOrderInfo) o);
    }
}
