/*
 * Shows a paged list of write-off records with a search box, driven by an ActivityRecordLoader
 * presenter that performs the requests. The view methods implemented here show or append records,
 * switch the footer between more and no-more, toggle the empty view and refresh spinner, and clear
 * the loading flag. Pull-to-refresh asks the presenter for the first page, and load-more asks it
 * for the next page, guarded by the loading flag. The adapter gets a flag that is true when no
 * "activityId" extra (or 0) was passed.
 */
package com.garvono.shop.share.coupon.record;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.VerifyRecord;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.ActivityRecordLoader;
import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.CommonHelper;
import unnamed.MoneyFormatter;
import unnamed.SearchEditorActionListener;
import unnamed.VerifyRecordAdapter2;
import unnamed.VerifyRecordView2;

public class VerifyRecordActivity extends BaseActivity4 implements VerifyRecordView2 {
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView loadMoreView;
    public ViewNoContent noContentView;
    public VerifyRecordAdapter2 adapter;
    public ClearEditText searchEdit;

    /**
     * Set by onLoadMore and cleared by resetLoading or on the offline path, so only one load-more
     * request runs at a time.
     */
    public boolean loading;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_verify_record;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        // Reuses an existing presenter by casting it, which throws ClassCastException if it is any
        // other BasePresenter4 type; otherwise it builds a new loader bound to this view.
        BasePresenter4 presenter = this.presenter;
        return presenter == null ? new ActivityRecordLoader(this) : (ActivityRecordLoader) presenter;
    }

    @Override
    public final void initViews() {
        TitleView titleView = (TitleView) findViewById(R.id.title);
        searchEdit = (ClearEditText) findViewById(R.id.edt_search);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        loadMoreView = (AutoLoadMoreView) findViewById(R.id.recycler);
        noContentView = (ViewNoContent) findViewById(R.id.view_no_content);

        noContentView.setBottomMargin(190);
        noContentView.setText("暂无核销记录");

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // True when the screen is opened without an activity, i.e. for all records.
        boolean allBusiness = getIntent().getLongExtra("activityId", 0L) == 0L;
        adapter = new VerifyRecordAdapter2(this, allBusiness);
        adapter.loadMoreListener = loadMoreListener;
        loadMoreView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(loadMoreView);
        loadMoreView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreView.setListener(loadMoreListener);
        loadMoreView.setAdapter(adapter);
    }

    @Override
    public final void initListeners() {
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this, 0));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                ((ActivityRecordLoader) presenter).loadRecords(true);
            }
        });
    }

    @Override
    public final void resetLoading() {
        loading = false;
    }

    @Override
    public final void showRecords(List<VerifyRecord> records) {
        if (records == null || records.isEmpty()) {
            showNoContent(true);
            loadMoreView.setVisibility(View.GONE);
        } else {
            showNoContent(false);
            loadMoreView.setVisibility(View.VISIBLE);
        }
        // Stores the given list itself, so a null list turns later appendRecords calls into no-ops
        // until a refresh supplies a list.
        adapter.records = records;
        adapter.notifyDataSetChanged();
    }

    @Override
    public final String getVerifyCode() {
        // Returns the search text untrimmed; it can be empty.
        return searchEdit.getText().toString();
    }

    @Override
    public final void setLoading(boolean loading) {
        // Controls only the spinner; the load-more flag is cleared separately through
        // resetLoading.
        refreshLayout.setRefreshing(loading);
    }

    @Override
    public final void showNoMore() {
        adapter.showNoMoreData();
    }

    @Override
    public final void showNoContent(boolean show) {
        noContentView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showHasMore() {
        adapter.resetState();
    }

    @Override
    public final void appendRecords(List<VerifyRecord> records) {
        // Appends in place to the adapter's list, which must therefore be mutable; nothing is
        // added when either list is null.
        if (records != null) {
            List<VerifyRecord> current = adapter.records;
            if (current != null) {
                current.addAll(records);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public final void onLoadMore() {
            // No request is made while the adapter's loadState is 3.
            if (adapter.loadState == 3) {
                return;
            }
            // 正在加载
            if (loading) {
                return;
            }
            // Set before the network check so a repeated trigger during the request is ignored.
            loading = true;
            if (MoneyFormatter.isNetworkAvailable(VerifyRecordActivity.this)) {
                adapter.showNetworkError();
                ((ActivityRecordLoader) presenter).loadRecords(false);
            } else {
                // Offline: the flag is cleared immediately so a later scroll can retry, and the
                // footer shows the failed state.
                loading = false;
                adapter.showLoadFailed();
            }
        }
    };
}
