// Stand-in for SmartRefreshLayout (R8 member names): pulling down calls the refresh listener U, scrolling a list to its end calls the load-more listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import unnamed.AnimationType;
import unnamed.LoadMoreListener2;
import unnamed.RefreshKernel;
import unnamed.SmartRefreshHeader;

/**
 * Unlike the library's layout, a ViewGroup with its own header and footer, this stub reuses
 * SwipeRefreshLayout's spinner for the pull-down.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout {
    public com.scwang.smartrefresh.layout.listener.OnRefreshListener U;
    public LoadMoreListener2 loadMoreListener;
    public boolean loadingMore;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnRefreshListener(() -> {
            if (U != null) {
                U.onRefresh();
            }
        });
    }

    /** setOnLoadMoreListener */
    public void r(LoadMoreListener2 listener) {
        loadMoreListener = listener;
    }

    /** finishRefresh(delay) */
    public void i(int delay) {
        postDelayed(() -> setRefreshing(false), delay);
    }

    /** finishLoadMore(delay) */
    public void h(int delay) {
        // Only clears the busy flag after the delay; no footer is shown or hidden here, unlike the
        // library.
        postDelayed(() -> loadingMore = false, delay);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first list found at inflate time gets the scroll listener, and a pull-up drag
        // starts nothing, unlike the library, which also loads more on that drag.
        RecyclerView list = findList(this);
        if (list != null) {
            list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                    if (dy > 0 && !view.canScrollVertically(1) && !loadingMore && loadMoreListener != null) {
                        loadingMore = true;
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        }
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int index = 0; index < group.getChildCount(); index++) {
                RecyclerView list = findList(group.getChildAt(index));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    /** LayoutParams: a = background colour, b = spinner style. */
    public static class h extends ViewGroup.MarginLayoutParams {
        public int a;
        public AnimationType b;

        public h(int width, int height) {
            super(width, height);
        }
    }

    /** RefreshKernel implementation; c = requestDrawBackgroundFor. */
    public static class i implements RefreshKernel {
        public void c(SmartRefreshHeader header, int color) {
            if (header != null) {
                header.getView().setBackgroundColor(color);
            }
        }
    }
}
