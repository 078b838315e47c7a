/*
 * Handles the answer to a manual refresh of the pay screen. The loading dialog always closes
 * first; a success goes to a fresh OrderStatusCallback so the screen updates exactly as after a
 * poll, and a failure shows the server's message.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * Result of the pay screen's 刷新: hides the loading and shows the order's state as a poll does.
 */
public final class PayOrderCallback2 extends HttpObserver {
    public final PayOrderPresenter presenter;

    public PayOrderCallback2(PayOrderPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.dismissLoading();
        new OrderStatusCallback(presenter).onSuccess2(data);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        presenter.view.showToast(e.getMessage());
    }
}
