package unnamed;

import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final SwipeListFragment owner;

    public RefreshListener(SwipeListFragment owner) {
        this.owner = owner;
    }

    // “下拉刷新”回调
    @Override
    public void onRefresh() {
        final SwipeListFragment owner = this.owner;
        // With no query text, or a query type of 0, there is nothing to search. The spinner is
        // stopped and the list is cleared.
        if (TextUtils.isEmpty(owner.queryText) || owner.queryType == 0) {
            owner.refreshLayout.setRefreshing(false);
            owner.listAdapter.setData(null);
        } else {
            owner.search(owner.queryType, owner.queryText);
        }
    }
}
