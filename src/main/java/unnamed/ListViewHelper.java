/*
 * Adds load-more and footer handling to a ListView. onItemLongClick stores the view in listView
 * and, when a controller is given, binds a PageProxy to it. onItemChosen attaches scroll and
 * selection listeners that call loadMore once the last row is visible. onRefresh removes
 * footerView and onDismiss adds it back. Both act on listView, so they need onItemLongClick to
 * have run first.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

public final class ListViewHelper implements ViewEventCallback {
    /**
     * Footer toggled by onRefresh and onDismiss. Nothing in this class assigns it, so both footer
     * methods leave the list unchanged while it is null.
     */
    public View footerView;
    /**
     * Set by onItemLongClick and then read by onRefresh and onDismiss.
     */
    public ListView listView;

    public static final class ScrollListener implements AbsListView.OnScrollListener {
        public final LoadMoreCallback listener;

        public ScrollListener(LoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        }

        @Override
        public final void onScrollStateChanged(AbsListView view, int scrollState) {
            // Checks only when scrolling comes to rest, so a single fling asks for more at most
            // once instead of on every frame.
            if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                int position = view.getLastVisiblePosition();
                int count = view.getCount();
                // The last row is visible when its index plus one equals the count. For example,
                // with 20 rows and last visible position 19, 19 + 1 == 20 triggers loadMore.
                if (position + 1 == count) {
                    LoadMoreCallback listener = this.listener;
                    if (listener != null) {
                        ((LoadMoreListener) listener).loadMore();
                    }
                }

            }
        }
    }

    public final class ItemSelectedListener implements AdapterView.OnItemSelectedListener {
        public final LoadMoreCallback listener;

        public ItemSelectedListener(LoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            int fisrtItem = parent.getLastVisiblePosition();
            int count = parent.getCount();
            // Applies the same last-row test when the selection moves, for example by keyboard, so
            // loading also starts without touch scrolling.
            if (fisrtItem + 1 == count) {
                LoadMoreCallback listener = this.listener;
                if (listener != null) {
                    ((LoadMoreListener) listener).loadMore();
                }

            }
        }

        @Override
        public final void onNothingSelected(AdapterView<?> parent) {

        }
    }

    @Override
    public final void onRefresh() {
        // Removes only when a footer is attached and known.
        if (listView.getFooterViewsCount() > 0 && footerView != null) {
            listView.removeFooterView(footerView);
        }
    }

    @Override
    public final boolean onItemLongClick(View view, PageHost.PageController controller, LoadMoreState state) {
        listView = (ListView) view;
        PageProxy proxy;
        ListAdapter adapter = listView.getAdapter();
        if (controller != null) {
            Context context = listView.getContext().getApplicationContext();
            proxy = new PageProxy(this, context);
            // After binding, the adapter captured before onBind is set again when there was one. A
            // null adapter is left alone.
            controller.onBind(proxy, state);
            if (adapter != null) {
                listView.setAdapter(adapter);
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void onItemChosen(View view, LoadMoreListener listener) {
        ListView lv = (ListView) view;
        // Both listeners share one LoadMoreListener, so either path can call loadMore.
        lv.setOnScrollListener(new ScrollListener(listener));
        lv.setOnItemSelectedListener(new ItemSelectedListener(listener));
    }

    @Override
    public final void onDismiss() {
        // Adds the footer only when none is attached, so repeated calls never stack footers.
        if (this.listView.getFooterViewsCount() <= 0) {
            View view = footerView;
            if (view != null) {
                listView.addFooterView(view);
            }
        }
    }
}
