/*
 * Paged list widget that combines a SwipeRefreshLayout, an AutoLoadMoreView and an empty-state
 * view. setAnInterface takes the adapter from an ActivityListView2 callback, sets up the recycler
 * and turns on loading more only when the callback reports hasMore. The caller loads pages and
 * passes them to updateData, which replaces data on refresh and appends it otherwise while
 * advancing pageIndex. startRefresh resets pageIndex to 1. The loading flag blocks new load-more
 * requests until the next updateData or a failed network check.
 */
package com.garvono.shop.share.widget.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.ActivityListView2;
import unnamed.Interpolation;
import unnamed.ListRefreshListener;
import unnamed.MoneyFormatter;

public class WidgetListView extends FrameLayout {
    // 底部没有内容的页面
    public ViewNoContent noContentView;
    public ActivityListView2 dataCallback;
    public int pageIndex = 1;
    public AutoLoadMoreView recycler;
    public SwipeRefreshLayout refreshLayout;
    public boolean loading;

    public BaseRecyclerAdapter adapter;

    /**
     * Shared by the adapter and the recycler as the load-more handler, so loading more is blocked
     * the same way from both.
     */
    public final AutoLoadMoreView.OnLoadMoreListener loadMoreCallback = () -> {
        if (this.adapter.loadState == 3) {
            return;
        }
        // 分页还没有结束，禁止连续操作
        if (this.loading) {
            return;
        }
        // Set before the network check; in the network-available branch it stays true until
        // updateData clears it, which stops duplicate requests from repeated idle scrolls.
        this.loading = true;
        if (!MoneyFormatter.isNetworkAvailable(getContext())) {
            // 无网络时显示加载失败
            this.loading = false;
            adapter.showLoadFailed();
        } else {
            this.adapter.showNetworkError();
            if (this.dataCallback == null) {
                return;
            }
            this.dataCallback.setLoading(false);
        }
    };

    public WidgetListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflated with attachToRoot true, so the child views are found through the returned root,
        // which is this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.widget_list_view, this, true);
        noContentView = view.findViewById(R.id.view_no_content);
        refreshLayout = view.findViewById(R.id.refresh);
        recycler = view.findViewById(R.id.recycler);
        noContentView.setBottomMargin(150);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        refreshLayout.setOnRefreshListener(new ListRefreshListener(this));
    }

    public final void updateData(int index, List data, boolean refresh) {
        if (refresh) {
            refreshLayout.setRefreshing(false);
        }
        loading = false;
        // An empty first page replaces the list, shows the no-more-data footer and the empty view,
        // and returns before the paging logic.
        if (refresh && (data == null || data.isEmpty())) {
            this.adapter.data = data;
            this.adapter.notifyDataSetChanged();
            this.adapter.showNoMoreData();
            noContentView.setVisibility(View.VISIBLE);
            return;
        }
        // 是否有更多数据
        if (dataCallback != null && dataCallback.hasMore()) {
            // Advances only when the loaded page index is past the current one. For example,
            // pageIndex 1 with index 2 resets the footer state and makes pageIndex 2, while index
            // 2 again shows no more data.
            if (index > pageIndex) {
                this.adapter.resetState();
                pageIndex += 1;
            } else {
                this.adapter.showNoMoreData();
            }
        }
        if (refresh) {
            // The caller's list becomes the adapter's list, so later pages are appended into that
            // same list object.
            this.adapter.data = data;
            this.adapter.notifyDataSetChanged();
            noContentView.setVisibility(data == null || data.isEmpty() ? View.VISIBLE : View.GONE);
        } else if (data != null) {
            List items = this.adapter.data;
            // When the adapter has no list yet, an appended page is dropped.
            if (items != null) {
                items.addAll(data);
                this.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 停止刷新
     */
    public final void stopRefresh(boolean refresh) {
        if (refresh) {
            refreshLayout.setRefreshing(false);
        }
    }

    /**
     * 开启刷新
     */
    public final void startRefresh(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
        }
    }

    /**
     * 获取页面的下标
     */
    public int getPageIndex() {
        return pageIndex;
    }

    /**
     * 获取列表
     */
    public AutoLoadMoreView getRecycler() {
        return recycler;
    }

    /**
     * 获得底部没有数据的页面
     */
    public ViewNoContent getViewNoContent() {
        return noContentView;
    }

    /**
     * 设置适配器
     *
     * @param adapter 列表适配器
     */
    public void setAdapter(BaseRecyclerAdapter adapter) {
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        // Calls dataCallback.hasMore(), so setAnInterface must have set a non-null callback first.
        this.adapter.loadMoreListener = dataCallback.hasMore() ? loadMoreCallback : null;
        // 添加监听事件
        this.adapter.itemCallback = dataCallback;
        recycler.setAdapter(this.adapter);
    }

    /**
     * 设置数据接口
     */
    public void setAnInterface(ActivityListView2 callback) {
        this.dataCallback = callback;
        if (callback == null) {
            return;
        }
        this.adapter = callback.getRecyclerAdapter();
        if (this.adapter == null) {
            return;
        }
        this.adapter.loadMoreListener = dataCallback.hasMore() ? loadMoreCallback : null;
        // 添加监听事件
        this.adapter.itemCallback = dataCallback;
        recycler.setHasFixedSize(true);
        Interpolation.setup(recycler);
        // A zero change duration makes item change animations finish at once when
        // notifyDataSetChanged rebinds rows.
        recycler.getItemAnimator().setChangeDuration(0L);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // 如果不需要加载更多，这里不设置监听
        recycler.setListener(!dataCallback.hasMore() ? null : loadMoreCallback);
        recycler.setAdapter(this.adapter);
    }

    /**
     * 设置刷新是否开启
     */
    public void setRefreshEnable(boolean enable) {
        refreshLayout.setEnabled(enable);
    }
}
