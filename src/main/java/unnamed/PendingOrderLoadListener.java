/*
 * Called by the list's load-more view; asks the presenter for the next page of orders, setting its
 * loading flag first so repeated triggers are ignored.
 */
package unnamed;

import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

/**
 * Loads the next page of pending orders when the list reaches its end, one request at a time.
 */
public final class PendingOrderLoadListener implements AutoLoadMoreView.OnLoadMoreListener {
    public final PendingOrderPresenter presenter;

    public PendingOrderLoadListener(PendingOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoadMore() {
        if (presenter == null || presenter.loading) {
            return;
        }
        // Set before the request; the answer's handling has to clear it, or no further page loads.
        presenter.loading = true;
        presenter.loadOrders(false);
    }
}
