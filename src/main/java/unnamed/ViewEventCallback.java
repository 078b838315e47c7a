/*
 * Callbacks raised by a view for refresh, dismissal, item choice and item long-press.
 */
package unnamed;

import android.view.View;

public interface ViewEventCallback {
    void onRefresh();

    void onDismiss();

    void onItemChosen(View view, LoadMoreListener loadMoreListener);

    boolean onItemLongClick(View view, PageHost.PageController pageController, LoadMoreState loadMoreState);
}
