/*
 * Turns a swipe-to-refresh gesture into a loading request on the list widget's data callback, and
 * does nothing when no callback is set.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvono.shop.share.widget.recycler.WidgetListView;

public final class ListRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final Object wrapper;

    public ListRefreshListener(Object wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onRefresh() {
        // wrapper is held as an Object but must be a WidgetListView, or this cast throws.
        ActivityListView2 dataProvider = ((WidgetListView) wrapper).dataCallback;
        if (dataProvider != null) {
            dataProvider.setLoading(true);
        }
    }
}
