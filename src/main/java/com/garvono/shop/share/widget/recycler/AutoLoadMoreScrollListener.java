/*
 * Triggers loading of more items when a list scroll comes to rest on its last item. onScrolled
 * records the last visible adapter position in the AutoLoadMoreView, and onScrollStateChanged
 * compares that position with the adapter's item count once scrolling is idle.
 */
package com.garvono.shop.share.widget.recycler;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * recycler 滚动监听器
 */
public final class AutoLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public final AutoLoadMoreView loadMoreView;

    public AutoLoadMoreScrollListener(AutoLoadMoreView loadMoreView) {
        super();
        this.loadMoreView = loadMoreView;
    }


    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        // 如果滑到底部
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // With 20 items, a last visible position of 19 gives 19 + 1 == 20, so the listener
            // fires. The check runs every time scrolling stops at the bottom, so callers must
            // ignore repeated calls themselves.
            if (this.loadMoreView.lastVisiblePosition + 1 == adapter.getItemCount()) {
                AutoLoadMoreView.OnLoadMoreListener listener = loadMoreView.loadMoreListener;
                if (listener == null) {
                    return;
                }
                listener.onLoadMore();
            }
        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // 获取底部索引
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Positions are recorded only for LinearLayoutManager; with other layout managers
        // lastVisiblePosition keeps its previous value.
        if (layoutManager instanceof LinearLayoutManager) {
            LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
            loadMoreView.lastVisiblePosition = manager.findLastVisibleItemPosition();
        }
    }

}
