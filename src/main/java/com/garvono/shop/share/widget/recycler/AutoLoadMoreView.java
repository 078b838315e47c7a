/*
 * RecyclerView that installs its own AutoLoadMoreScrollListener, which reads and writes
 * lastVisiblePosition and calls loadMoreListener when scrolling stops on the last item.
 */
package com.garvono.shop.share.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class AutoLoadMoreView extends RecyclerView {
    public int lastVisiblePosition;
    public OnLoadMoreListener loadMoreListener;

    public AutoLoadMoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new AutoLoadMoreScrollListener(this));
    }

    /**
     * Passing null turns loading more off, because the scroll listener returns early when no
     * listener is set.
     */
    public void setListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

}
