/*
 * HTTP observer for the bookkeeping payment. On success it dismisses loading, marks the
 * presenter's statement as added and posts event_statement_added for subscribers elsewhere. It
 * then closes the view with its exit animation. On failure it only dismisses loading and shows the
 * message.
 */
package unnamed;

import com.android.app.http.lib.ServerException;

/**
 * The new statement was paid by another way (bookkeeping): it counts as added and the page
 * closes.
 */
public final class StatementOrderCallback extends HttpObserver {
    public final BookkeepingPresenter presenter;

    public StatementOrderCallback(BookkeepingPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final void onSuccess2(Object data) {
        presenter.view.dismissLoading();
        // The flag is set before the event is posted and the view exits, so both see the statement
        // as added.
        presenter.statementAdded = true;
        EventBus.getInstance().post("event_statement_added");
        presenter.view.exitWithAnimation();
    }

    @Override
    public final void onFailure(ServerException e) {
        presenter.view.dismissLoading();
        presenter.view.showToast(e.getMessage());
    }
}
