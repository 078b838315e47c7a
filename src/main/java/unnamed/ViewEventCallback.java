package unnamed;

import android.view.View;

/**
 * Receives refresh, dismiss, load-more and item-click events, and implementers provide all four.
 */
public interface ViewEventCallback {
    void onRefresh();

    void onDismiss();

    void onLoadMore(View view, PageHost.LoadMoreListener loadMoreListener);

    boolean onItemClick(View view, LoadMoreView.LoadMoreState loadMoreState, PageHost.PageController pageController);
}
