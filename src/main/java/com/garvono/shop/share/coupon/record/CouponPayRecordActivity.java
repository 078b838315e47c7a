/*
 * Shows a paged list of coupon purchase records, or of received-coupon records when the "type"
 * extra is 1, optionally narrowed to one activity by the "activityId" extra. initViews binds the
 * views, sets the type-dependent labels, wires one load-more listener to both the adapter and the
 * list, and requests per-activity statistics when an activity id is given. Pull-to-refresh calls
 * loadRecords(true), which restarts at page 1 and replaces the adapter's list. Load-more calls
 * loadRecords(false), which appends to that list. The page and loading fields are shared between
 * the load-more listener and the request callbacks.
 */
package com.garvono.shop.share.coupon.record;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.ActivityClickListener;
import unnamed.CommonHelper;
import unnamed.HttpRequest;
import unnamed.BaseActivity5;
import unnamed.ClickDispatcher4;
import unnamed.ClickHandler4;
import unnamed.CouponApi;
import unnamed.CouponPayRecordAdapter;
import unnamed.CouponPayRecordCallback;
import unnamed.DispatchTask2;
import unnamed.HttpObserver;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.OffLineFilterClickListener;
import unnamed.ToastUtils;

public class CouponPayRecordActivity extends BaseActivity5 {
    public static final int DEFAULT_TYPE = 0;
    public AutoLoadMoreView loadMoreView;
    public TitleView titleView;
    public LinearLayout allContainer;
    public TextView allCount;
    public LinearLayout unusedContainer;
    public TextView unusedCount;
    public TextView unusedLabel;
    public LinearLayout usedContainer;
    public TextView usedCount;
    public TextView usedLabel;
    public LinearLayout expiredContainer;
    public TextView expiredCount;
    public TextView expiredLabel;
    public ViewNoContent noContentView;
    public SwipeRefreshLayout refreshLayout;

    public CouponPayRecordAdapter adapter;
    /**
     * Zero means no activity was passed; it then skips the statistics request and sends an empty
     * batch id.
     */
    public long activityId;
    /**
     * 1 selects the received-coupon wording and adapter mode; any other value selects purchase
     * records.
     */
    public int type;

    /**
     * Passed unchanged to getPayRecords as the search term, so null or empty reaches the request
     * as is.
     */
    public String keyword;
    /**
     * 1-based number of the next page to request, at 20 records per page; it only advances after a
     * successful response that reports more pages.
     */
    public int page = 1;
    /**
     * Stops load-more from starting a second request while one is running. It is set in onLoadMore
     * and cleared in onSuccess, in onFailure or on the offline path.
     */
    public boolean loading;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_pay_record;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        allContainer = (LinearLayout) findViewById(R.id.ly_container_all);
        allCount = (TextView) findViewById(R.id.tv_all_count);
        TextView allCountLabel = (TextView) findViewById(R.id.tv_label_all_count);
        unusedContainer = (LinearLayout) findViewById(R.id.ly_container_unused);
        unusedCount = (TextView) findViewById(R.id.tv_unused_count);
        unusedLabel = (TextView) findViewById(R.id.tv_label_unused_count);
        usedContainer = (LinearLayout) findViewById(R.id.ly_container_used);
        usedCount = (TextView) findViewById(R.id.tv_used_count);
        usedLabel = (TextView) findViewById(R.id.tv_label_used_count);
        expiredContainer = (LinearLayout) findViewById(R.id.ly_container_expired);
        expiredCount = (TextView) findViewById(R.id.tv_expired_count);
        expiredLabel = (TextView) findViewById(R.id.tv_label_expired_count);
        noContentView = (ViewNoContent) findViewById(R.id.view_no_content);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        loadMoreView = (AutoLoadMoreView) findViewById(R.id.recycler);

        // Missing extras fall back to type 0 (purchase wording) and activity id 0 (no activity).
        type = getIntent().getIntExtra("type", 0);
        activityId = getIntent().getLongExtra("activityId", 0L);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        adapter = new CouponPayRecordAdapter(this, type == 1);
        // The same listener is set on the adapter and on the list view, so either can trigger
        // load-more; the loading flag keeps that to one request at a time.
        adapter.loadMoreListener = loadMoreListener;
        loadMoreView.setHasFixedSize(true);
        CommonHelper.useDefaultItemAnimator(loadMoreView);
        loadMoreView.setLayoutManager(new LinearLayoutManager(this));
        loadMoreView.setListener(loadMoreListener);
        loadMoreView.setAdapter(adapter);

        // type 1 lists received coupons, any other type purchased ones
        titleView.setTitleText(type == 1 ? "领取记录" : "购买记录");
        unusedLabel.setText(type == 1 ? "未使用" : "可使数");
        usedLabel.setText(type == 1 ? "已使用" : "已使数");
        expiredLabel.setText(type == 1 ? "已过期" : "过期数");

        if (activityId != 0L) {
            HttpRequest call = HttpEngine.getInstance().getService(CouponApi.class).getPayRecordStatistics(activityId);
            // The statistics response is handled by CouponPayRecordCallback, which is given this
            // activity.
            HttpEngine.getInstance().request(call, new CouponPayRecordCallback(this));
        }

        // The task runs on the UI thread through allContainer's handler, 100 ms after initViews
        // returns.
        allContainer.postDelayed(new DispatchTask2(2, this), 100L);
    }

    @Override
    public final void initListeners() {
        allContainer.setOnClickListener(new ActivityClickListener(4, this));

        unusedContainer.setOnClickListener(new ClickDispatcher4(4, this));

        usedContainer.setOnClickListener(new ClickHandler4(3, this));

        expiredContainer.setOnClickListener(new OffLineFilterClickListener(4, this));

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                loadRecords(true);
            }
        });
    }

    /**
     * Puts drawable level 1 on the background of the container that matches view and level 0 on
     * the others, so at most one is marked; a view that is none of the four clears all of them.
     * This only changes the look if each background drawable reacts to its level.
     */
    public final void updateTabSelection(View view) {
        allContainer.getBackground().setLevel(view == allContainer ? 1 : 0);
        unusedContainer.getBackground().setLevel(view == unusedContainer ? 1 : 0);
        usedContainer.getBackground().setLevel(view == usedContainer ? 1 : 0);
        expiredContainer.getBackground().setLevel(view == expiredContainer ? 1 : 0);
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
            // Set before the network check so that a second trigger arriving during the request
            // returns above.
            loading = true;
            if (MoneyFormatter.isNetworkAvailable(CouponPayRecordActivity.this)) {
                adapter.showNetworkError();
                loadRecords(false);
            } else {
                // Offline: the flag is cleared at once so a later scroll can retry, and the
                // adapter shows the failed state.
                loading = false;
                adapter.showLoadFailed();
            }
        }
    };

    public final void loadRecords(final boolean refresh) {
        if (refresh) {
            page = 1;
            refreshLayout.setRefreshing(true);
        }
        // An empty batch id asks for records across all activities rather than for activity 0.
        String batchId = activityId == 0L ? "" : String.valueOf(activityId);
        HttpRequest call = HttpEngine.getInstance()
                .getService(CouponApi.class)
                .getPayRecords(page, 20, batchId, keyword);
        HttpEngine.getInstance().request(call, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object data) {
                RpBasePage result = (RpBasePage) data;
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }

                loading = false;
                // Example: with 3 total pages, loading page 1 resets the footer and moves page to
                // 2; loading page 3 makes 3 > 3 false, so the footer shows no more data and page
                // stays 3.
                if (result.getTotalPages() > page) {
                    adapter.resetState();
                    page++;
                } else {
                    adapter.showNoMoreData();
                }

                // A refresh swaps in the response list itself. If it is null, adapter.records
                // becomes null and later appends are dropped until a refresh brings a list.
                if (refresh) {
                    List records = result.getRecords();
                    if (records == null || records.isEmpty()) {
                        noContentView.setVisibility(View.VISIBLE);
                        loadMoreView.setVisibility(View.GONE);
                    } else {
                        noContentView.setVisibility(View.GONE);
                        loadMoreView.setVisibility(View.VISIBLE);
                    }
                    adapter.records = records;
                    adapter.notifyDataSetChanged();
                } else {
                    List records = result.getRecords();
                    // Appends mutate the adapter's list in place, so that list must be mutable; an
                    // immutable list would throw UnsupportedOperationException from addAll.
                    if (records != null) {
                        List current = adapter.records;
                        if (current != null) {
                            current.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }

            @Override
            public final void onFailure(ServerException exception) {
                // The page is not advanced, so the next attempt asks for the same page again. On
                // refresh the empty view is shown while the old records stay in the adapter.
                loading = false;
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                    noContentView.setVisibility(View.VISIBLE);
                }
                ToastUtils.showToast(exception.getMessage());
                Logger2.log(Log.INFO, CouponPayRecordActivity.this.tag, exception.getMessage());
            }
        });
    }
}
