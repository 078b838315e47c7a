/*
 * Handles the server's answer to a goods-ticket reprint for RoomDetailPresenter. The subscription
 * is handed to the presenter. Either outcome first hides the presenter's loading indicator, then
 * shows a fixed success toast or logs and toasts the server's message.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;

/**
 * Result of reprinting a guest's goods ticket.
 */
public final class GoodsReceiptCallback extends HttpObserver {
    public final RoomDetailPresenter presenter;

    public GoodsReceiptCallback(RoomDetailPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.hideLoading();
        presenter.view.showToast("打印成功");
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.hideLoading();
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
