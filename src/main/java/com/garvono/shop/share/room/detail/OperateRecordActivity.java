/*
 * Shows a paged, pull-to-refresh list of operation records. The integer type passed to start picks
 * the source: types 1 and 3 query with businessId, and types 2 and 4 query without it.
 * loadRecords(true) resets to page one and replaces the adapter's list, while loadRecords(false),
 * fired by loadMoreListener as the list scrolls, appends the next page. pageIndex holds the next
 * page to fetch and advances only when the server reports more pages. loadingMore keeps append
 * requests from overlapping. Tapping a record of either of two action types opens its pay record
 * detail.
 */
package com.garvono.shop.share.room.detail;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.room.OperateRecord;
import com.garvono.shop.share.data.record.PayRecordDetailActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher;
import unnamed.DataTracker;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Interpolation;
import unnamed.ItemSelectListener;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.OperateRecordAdapter;
import unnamed.ShopApi;
import unnamed.ShopShareService;
import unnamed.ToastUtils;
import unnamed.WorkSortService;

public class OperateRecordActivity extends BaseActivity5 implements ItemSelectListener<OperateRecord> {

    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public ViewNoContent emptyView;

    public OperateRecordAdapter adapter;

    public int pageIndex = 1;
    public boolean loadingMore;
    public long businessId;
    public int type;

    /**
     * The extra keys written here are the ones initViews reads back, so both places must change
     * together.
     */
    public static void start(Context context, String title, long businessId, int type) {
        Intent intent = new Intent(context, OperateRecordActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("businessId", businessId);
        intent.putExtra("type", type);
        AppUtils.startActivityAnimated(context, intent);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_operate_record;
    }

    @Override
    public final void bindListeners() {
        refreshLayout.setOnRefreshListener(() -> loadRecords(true));
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);
        emptyView = findViewById(R.id.view_no_content);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        adapter = new OperateRecordAdapter(this);
        // The same listener instance is handed to the adapter here and to the view below, so both
        // paths go through the loadingMore guard.
        adapter.loadMoreListener = loadMoreListener;
        adapter.itemClickListener = this;
        recyclerView.setHasFixedSize(true);
        Interpolation.configureRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);

        Intent intent = getIntent();
        // Without an intent, type stays 0 and no first load is made.
        if (intent == null) {
            return;
        }
        String title = intent.getStringExtra("title");
        businessId = intent.getLongExtra("businessId", 0);
        type = intent.getIntExtra("type", 0);
        titleView.setTitleText(title);
        adapter.viewType = type;
        loadRecords(true);
    }

    @Override
    public final void onItemSelected(int position, OperateRecord item) {
        handleRecordClick(item);
    }

    /**
     * 当前仅客账单跳转
     */
    public final void handleRecordClick(OperateRecord record) {
        // Both action types open the same detail screen with the order id and intranet order id;
        // every other action type is ignored.
        if ("cancel_bill".equals(record.getActionType())) {
            PayRecordDetailActivity.start(this, record.getOrderId(), record.getIntranetOrderId());
        } else if ("bookkeeping_type_replace".equals(record.getActionType())) {
            PayRecordDetailActivity.start(this, record.getOrderId(), record.getIntranetOrderId());
        }
    }

    /**
     * Page size is fixed at 20. Example: a refresh sets pageIndex to 1; if the reply reports 3
     * total pages, pageIndex becomes 2 and the adapter's load state is reset; when page 3 arrives,
     * 3 is not above 3, so the adapter shows no more data.
     */
    public final void loadRecords(final boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
        }

        HttpRequest request = null;
        // Type 1 uses ShopApi with businessId, type 2 uses ShopShareService's sensitive records,
        // type 3 uses WorkSortService with businessId, and type 4 uses ShopShareService's operate
        // records.
        if (type == 1) {
            request = HttpEngine.getInstance().getService(ShopApi.class)
                    .getOperateRecordPage(pageIndex, 20, businessId);
        } else if (type == 2) {
            request = HttpEngine.getInstance().getService(ShopShareService.class)
                    .getSensitiveRecordPage(pageIndex, 20);
        } else if (type == 3) {
            request = HttpEngine.getInstance().getService(WorkSortService.class)
                    .getGroupOperateRecords(pageIndex, 20, businessId);
        } else if (type == 4) {
            request = HttpEngine.getInstance().getService(ShopShareService.class)
                    .getOperateRecordPage(pageIndex, 20);
        }

        HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage<OperateRecord>>(0) {
            @Override
            public final void onSuccess2(RpBasePage<OperateRecord> page) {
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                loadingMore = false;
                // A null page shows the empty view and leaves the adapter's list and pageIndex
                // untouched.
                if (page == null) {
                    emptyView.setVisibility(View.VISIBLE);
                } else {
                    // pageIndex is advanced before the records are merged, so it already names the
                    // page the next append will request.
                    if (page.getTotalPages() > pageIndex) {
                        adapter.resetState();
                        pageIndex++;
                    } else {
                        adapter.showNoMoreData();
                    }
                    if (refresh) {
                        // A refresh stores the page's own list object, and later appends add to
                        // that same object with addAll.
                        adapter.records = page.getRecords();
                        adapter.notifyDataSetChanged();
                        emptyView.setVisibility(page.getRecords() == null || page.getRecords().isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        List<OperateRecord> records = page.getRecords();
                        if (records != null) {
                            List<OperateRecord> current = adapter.records;
                            // If no refresh has stored a list yet, appended records are dropped.
                            if (current != null) {
                                current.addAll(records);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                // pageIndex is not advanced on failure, so a retry requests the same page again.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    adapter.showLoadFailed();
                }
                loadingMore = false;
                ToastUtils.showToast(e.getMessage());
                Logger2.log(Log.INFO, OperateRecordActivity.this.tag, e.getMessage());
            }


        });
    }

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public final void onLoadMore() {
            if (adapter.loadState == 3) {
                return;
            }
            // loadingMore stops repeated scroll callbacks from firing overlapping page requests.
            // It is cleared in onSuccess2, in onFailure or on the offline path.
            if (loadingMore) {
                return;
            }
            loadingMore = true;
            // When offline, the flag is cleared at once and the failure state is shown without
            // sending a request.
            if (!MoneyFormatter.isNetworkConnected(OperateRecordActivity.this)) {
                loadingMore = false;
                adapter.showLoadFailed();
                return;
            }
            adapter.showNetworkError();
            loadRecords(false);
        }
    };

    @Override
    public final void onPageVisible(boolean visible) {
        // The page key is the same for every type.
        DataTracker.getInstance().trackPage("pag_sensitive_operations", visible);
    }

    /**
     * The override only calls super; it exists so the DataPoint annotation records an ENTER event
     * for the page.
     */
    @Override
    @DataPoint(event = DataEventType.ENTER, page = "pag_sensitive_operations")
    public void onResume() {
        super.onResume();
    }
}
