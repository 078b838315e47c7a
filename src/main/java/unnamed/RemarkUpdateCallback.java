package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * The remark of a saved statement was updated on the server; the page shows it.
 */
public final class RemarkUpdateCallback extends HttpObserver {
    public final BookkeepingPresenter presenter;
    public final String remark;

    public RemarkUpdateCallback(BookkeepingPresenter presenter, String remark) {
        super(0);
        this.presenter = presenter;
        this.remark = remark;
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.dismissLoading();
        presenter.statementItem.setRemark(remark);
        presenter.view.showItemDetail(presenter.statementItem, presenter.payOrder, false);
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        presenter.view.showToast(e.getMessage());
    }
}
