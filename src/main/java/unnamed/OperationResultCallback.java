/*
 * Reports an operation's result to a PendingOrderPresenter: failures go to its static error
 * handler, and success shows a success message, reloads the orders (argument true) and reloads the
 * census.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

public final class OperationResultCallback extends HttpObserver {

    public final PendingOrderPresenter owner;

    public OperationResultCallback(PendingOrderPresenter presenter) {
        super(0);
        this.owner = presenter;
    }

    @Override
    public final void onFailure(ServerException e) {
        PendingOrderPresenter.handleError(this.owner, e);
    }

    @Override
    public final void onSuccess2(Object result) {
        this.owner.view.showMessage("操作成功");
        this.owner.loadOrders(true);
        this.owner.loadCensus();
    }
}
