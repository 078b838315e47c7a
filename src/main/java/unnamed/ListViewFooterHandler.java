/*
 * Wires load-more behavior and a footer row onto a ListView. onItemChosen installs two listeners
 * that call loadMore when the last row is visible, one when scrolling stops and one when an item
 * is selected. onItemLongClick records the list and hands a FooterInflater to the page controller.
 * onRefresh and onDismiss then detach or reattach footerView, so they rely on onItemLongClick
 * having run first to set listView.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

public final class ListViewFooterHandler implements ViewEventCallback {

    public ListView listView;
    public View footerView;

    @Override
    public final void onItemChosen(View itemView, LoadMoreListener callback) {

        ListView list = (ListView) itemView;

        list.setOnScrollListener(new ScrollLoadMoreListener(callback));
        list.setOnItemSelectedListener(new ItemSelectLoadMoreListener(callback));
    }

    @Override
    public final boolean onItemLongClick(View itemView, PageHost.PageController controller, LoadMoreState state) {
        ListView list = (ListView) itemView;
        listView = list;

        // Returns true only when a controller was given. The inflater gets the application context
        // rather than the list's own.
        boolean getSucc = false;
        if (controller != null) {
            Context context = list.getContext();
            Context applicationContext = context.getApplicationContext();
            FooterInflater inflater = new FooterInflater(this, applicationContext, list);
            controller.onBind(inflater, state);
            getSucc = true;
        }

        return getSucc;
    }

    @Override
    public final void onRefresh() {
        View footer;

        // Removes the footer only when one is attached and footerView has been set, so a second
        // call does nothing.
        if (listView.getFooterViewsCount() > 0 && (footer = footerView) != null) {
            listView.removeFooterView(footer);
        }
    }

    @Override
    public final void onDismiss() {
        View footer;

        // The reverse check keeps the footer from being added twice: it is attached only when the
        // list has no footer at all.
        if (listView.getFooterViewsCount() <= 0
                && (footer = footerView) != null
        ) {
            listView.addFooterView(footer);
        }
    }

    // 停止滑动且已到列表底部时触发加载更多
    public static final class ScrollLoadMoreListener implements AbsListView.OnScrollListener {

        public final LoadMoreCallback callback;

        public ScrollLoadMoreListener(LoadMoreListener callback) {
            this.callback = callback;
        }

        @Override
        public final void onScroll(AbsListView view, int firstVisible, int visibleSize, int totalCount) {
        }

        @Override
        public final void onScrollStateChanged(AbsListView view, int state) {

            // With 20 rows and row 19 the last visible when scrolling stops, 19 + 1 == 20 and
            // loadMore runs. It runs again on every later stop while the end stays visible.
            if (state == SCROLL_STATE_IDLE
                    && view.getLastVisiblePosition() + 1 == view.getCount()
            ) {

                LoadMoreCallback cb = this.callback;
                if (cb != null) {

                    // The constructor only accepts a LoadMoreListener, so this cast always
                    // succeeds.
                    LoadMoreListener l = (LoadMoreListener) cb;

                    l.loadMore();
                }
            }
        }


    }

    // 选中项位于列表底部时触发加载更多
    public final class ItemSelectLoadMoreListener implements AdapterView.OnItemSelectedListener {

        public final LoadMoreCallback callback;

        public ItemSelectLoadMoreListener(LoadMoreListener callback) {
            this.callback = callback;
        }

        @Override
        public final void onItemSelected(AdapterView<?> parent, View view, int position, long rowId) {
            int last = parent.getLastVisiblePosition();
            if (last + 1 == parent.getCount()) {
                LoadMoreCallback cb = this.callback;

                if (cb != null) {
                    LoadMoreListener l = (LoadMoreListener) cb;

                    l.loadMore();
                }

            }
        }

        @Override
        public final void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
