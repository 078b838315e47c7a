/*
 * HTTP observer for the bill request. Its disposable is registered with the presenter. A non-null
 * result replaces the presenter's pay order, and the statement item is then shown with whatever
 * pay order the presenter holds. A failure dismisses loading, logs at info level and shows a
 * toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.order.PayOrderInfo;

/**
 * Reply to the bills of a loaded statement: the pay order is kept and the statement is shown.
 */
public final class StatementBillCallback extends HttpObserver {
    public final BookkeepingPresenter presenter;

    public StatementBillCallback(BookkeepingPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        // Registered with the presenter so the request can be disposed through it.
        presenter.addDisposable(d);
    }

    @Override
    public final void onSuccess2(Object result) {
        // A null result keeps the previous pay order, which may itself be null, and the item is
        // still shown.
        if (result != null) {
            presenter.payOrder = (PayOrderInfo) result;
        }
        presenter.view.dismissLoading();
        presenter.view.showItemDetail(presenter.statementItem, presenter.payOrder, false);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        Logger2.log(Log.INFO, presenter.tag, e.getMessage());
        presenter.view.showToast(e.getMessage());
    }
}
