/*
 * Handles the response to a statement-detail request made for a BookkeepingPresenter. On success
 * it stores the detail in the presenter and chains a request for that statement's bills, which
 * StatementBillCallback handles. On failure it ends the loading state, logs the message under the
 * presenter's tag and shows the message as a toast.
 */
package unnamed;

import android.util.Log;
import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.bean.statement.StatementItemInfo;

public final class StatementDetailCallback extends HttpObserver {

    public final BookkeepingPresenter presenter;
    public final long statementId;

    public StatementDetailCallback(BookkeepingPresenter presenter, long statementId) {
        super(0);
        this.presenter = presenter;
        this.statementId = statementId;
    }

    @Override
    public final void onSubscribeDirect(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public final void onSuccess2(Object result) {
        StatementItemInfo info = (StatementItemInfo) result;
        BookkeepingPresenter presenter = this.presenter;

        // The detail is stored before the bills request starts, so it is already set when
        // StatementBillCallback runs.
        presenter.statementItem = info;

        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).getStatementBills(this.statementId);
        HttpEngine.getInstance().request(request, new StatementBillCallback(presenter));
    }

    @Override
    public final void onFailure(ServerException e) {
        BookkeepingPresenter presenter = this.presenter;

        // Only the failure path dismisses loading here. On success, loading stays active while the
        // chained request runs.
        presenter.view.dismissLoading();
        String message = e.getMessage();
        Logger2.log(Log.INFO, presenter.tag, message);
        presenter.view.showToast(e.getMessage());
    }
}
