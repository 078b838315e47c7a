/*
 * Forwards load-more events to QualifiedTechPresenter.loadRecords(false) and uses the presenter's
 * loading flag as a guard.
 */
package unnamed;

import com.garvono.shop.share.call.QualifiedTechPresenter;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

/**
 * Loads the next page of 点点 technicians when the list reaches its end; one request at a time.
 */
public final class TechLoadMoreListener implements AutoLoadMoreView.OnLoadMoreListener {
    public final QualifiedTechPresenter presenter;

    public TechLoadMoreListener(QualifiedTechPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoadMore() {
        // loading is set here, before the call; if nothing resets it after the reply, every later
        // end-of-list event is dropped.
        if (presenter.loading) {
            return;
        }
        presenter.loading = true;
        presenter.loadRecords(false);
    }
}
