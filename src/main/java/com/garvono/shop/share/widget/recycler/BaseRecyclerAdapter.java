/*
 * Base adapter for WidgetListView that holds the item list, an item selection callback and a
 * load-more listener, which WidgetListView assigns directly.
 */
package com.garvono.shop.share.widget.recycler;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import unnamed.FooterLoadMoreAdapter;
import unnamed.ItemSelectListener;

public abstract class BaseRecyclerAdapter<T> extends FooterLoadMoreAdapter<RecyclerView.ViewHolder> {
    public final Context context;
    /**
     * WidgetListView replaces this list on refresh and appends later pages to it in place, so it
     * must be a mutable list.
     */
    public List<T> data;
    public ItemSelectListener<T> itemCallback;
    public AutoLoadMoreView.OnLoadMoreListener loadMoreListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * 加载更多回调
     */
    @Override
    public final void onLoadMore() {
        // Having no listener set means loading more is turned off, so the call does nothing.
        if (loadMoreListener == null) {
            return;
        }
        this.loadMoreListener.onLoadMore();
    }

}
