/*
 * Lists pending platform appointment orders with pull-to-refresh and automatic loading of later
 * pages, and opens RoomListActivity for the order tapped. initViews builds the adapter and list
 * and loads page 1. The load-more listener fetches later pages through loadData, sharing page and
 * loading with it. A refresh replaces the adapter's data and shows the empty view when nothing
 * came back, while a load-more appends. Failures stop the spinner, clear the loading flag and are
 * only logged.
 */
package com.garvono.shop.share.platform;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.club.PendingOrderInfo;
import com.garvono.shop.share.room.list.RoomListActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.BillService;
import unnamed.CallbackDispatcher2;
import unnamed.DispatchListener;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Interpolation;
import unnamed.ItemSelectListener;
import unnamed.Logger3;
import unnamed.MoneyFormatter;
import unnamed.PendingOrderAdapter;

public class PlatformAppointActivity extends BaseActivity5 implements ItemSelectListener<PendingOrderInfo> {
    public static final int DEFAULT_FLAG = 0;

    public ViewNoContent emptyView;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;

    public PendingOrderAdapter adapter;

    /**
     * Next page to request, counted from 1; reset on refresh and advanced after a successful page
     * that is not the last.
     */
    public int page = 1;
    /**
     * Guards load-more against duplicate requests; cleared on both success and failure.
     */
    public boolean loading;

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // state 3: nothing more to load
            if (adapter.loadState == 3) {
                return;
            }
            if (loading) {
                return;
            }
            loading = true;
            // With no connection the flag is reset at once and the footer shows its failed state,
            // so scrolling again can retry.
            if (!MoneyFormatter.isNetworkConnected(PlatformAppointActivity.this)) {
                loading = false;
                adapter.showLoadFailed();
                return;
            }
            adapter.showNetworkError();
            loadData(false);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_platform_appoint;
    }

    @Override
    public void initViews() {
        TitleView titleView = findViewById(R.id.title);
        emptyView = findViewById(R.id.view_no_content);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        adapter = new PendingOrderAdapter(this);
        adapter.loadMoreListener = loadMoreListener;
        adapter.itemClickListener = new CallbackDispatcher2(20, this);

        recyclerView.setHasFixedSize(true);
        Interpolation.initRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);

        loadData(true);
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshListener(new DispatchListener(21, this));
    }

    @Override
    public void onItemSelected(int position, PendingOrderInfo item) {
        // The tapped order's id is passed to RoomListActivity under the chosenOrderId extra.
        long userOrderId = item.getUserOrderId();
        Intent intent = new Intent(this, RoomListActivity.class);
        intent.putExtra("chosenOrderId", userOrderId);
        AppUtils.startActivityAnimated(this, intent);
    }

    public final void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
            // A refresh only resets page and shows the spinner; it does not set loading.
            refreshLayout.setRefreshing(true);
        }
        // 20 pending orders are requested per page.
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).getPendingOrders(page, 20);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                loading = false;
                // Failures are only logged; no toast is shown and the current list is kept.
                Logger3.logException(e, 6, PlatformAppointActivity.this.tag);
            }

            @Override
            public void onSuccess2(Object result) {
                RpBasePage response = (RpBasePage) result;
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                loading = false;
                // A null response only shows the empty view; paging state and list stay as they
                // were.
                if (response == null) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // For example, with totalPages 2 and page 1, the footer completes and page
                    // becomes 2. On page 2 the check fails and showNoMoreData is called.
                    if (response.getTotalPages() > page) {
                        adapter.resetState();
                        page++;
                    } else {
                        adapter.showNoMoreData();
                    }
                    if (refresh) {
                        // The list reference is replaced by the records, which may be null; later
                        // appends are then skipped because the adapter list is null.
                        adapter.data = response.getRecords();
                        adapter.notifyDataSetChanged();
                        // Empty-view visibility is decided only on refresh: null or empty records
                        // show it, for example a first page with zero records, and appended pages
                        // never change it.
                        emptyView.setVisibility(response.getRecords() == null || response.getRecords().isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        List records = response.getRecords();
                        if (records != null) {
                            List dataList = adapter.data;
                            if (dataList != null) {
                                dataList.addAll(records);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }
}
