/*
 * Shows one SMS push record, passed in the launching Intent under "record", as the list header and
 * pages through the users it reached, 20 per request. initViews wires the adapter, reads the
 * record and triggers the first load. loadMoreListener checks the adapter state, the loading flag
 * and network availability before calling loadRecords, which either replaces the user list or
 * appends to it and advances page. Selecting a user opens UserDetailActivity.
 */
package com.garvono.shop.share.customer.detail;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.NewsRecord;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.HttpRequest;
import unnamed.MoneyFormatter;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher2;
import unnamed.DispatchListener;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.ItemCallback;
import unnamed.Logger3;
import unnamed.RecyclerViewHelper;
import unnamed.ShopShareService;
import unnamed.UserListAdapter;

public class SmsRecordDetailActivity extends BaseActivity5 implements ItemCallback {
    public static final int NONE = 0;

    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public UserListAdapter adapter;

    /**
     * Guards load-more against overlapping requests; it is set only in loadMoreListener and
     * cleared in both callbacks of loadRecords.
     */
    public boolean loading;
    /**
     * 1-based page for the next request. It is reset to 1 on refresh and incremented only when the
     * server reports more pages than the current one.
     */
    public int page = 1;
    /**
     * When this is null, loadRecords does nothing, so no users are ever listed.
     */
    public NewsRecord record;

    @Override
    public final int getLayoutId() {
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_sms_record_detail;
    }

    @Override
    public final void initViews() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (AutoLoadMoreView) findViewById(R.id.recycler);

        // The adapter and the view share loadMoreListener, and the adapter's selectListener
        // carries user taps.
        adapter = new UserListAdapter(this);
        adapter.loadMoreListener = loadMoreListener;
        adapter.selectListener = new DispatchListener(7, this);

        recyclerView.setHasFixedSize(true);
        RecyclerViewHelper.applyDefaults(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        // The record must be read before loadRecords runs, since its id is part of every request;
        // row 0 is redrawn to show it.
        record = getIntent().getParcelableExtra("record");
        adapter.record = record;
        adapter.notifyItemChanged(0);

        loadRecords(true);
    }

    @Override
    public final void bindListeners() {
        refreshLayout.setOnRefreshListener(new CallbackDispatcher2(9, this));
    }

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public final void onLoadMore() {
            // No further pages are requested once the adapter's loadState is 3.
            if (adapter.loadState == 3)
                return;

            if (loading) return;

            loading = true;
            // Without a network connection, the flag is reset immediately and the adapter shows
            // the failed state, so a later scroll can try again.
            if (!MoneyFormatter.isNetworkAvailable(SmsRecordDetailActivity.this)) {
                // no internet
                loading = false;
                adapter.showLoadFailed();
            } else {
                // The adapter state is switched first, then the current page is requested in
                // append mode.
                adapter.showNetworkError();
                loadRecords(false);
            }
        }
    };

    /**
     * refresh=true resets page and replaces the adapter's users; refresh=false appends the fetched
     * page. The spinner is only touched in refresh mode.
     */
    public final void loadRecords(boolean refresh) {
        if (record == null) return;

        if (refresh) {
            page = 1;
            refreshLayout.setRefreshing(true);
        }

        HttpRequest call =
                HttpEngine.getInstance().getService(ShopShareService.class)
                        .getSmsPushDetails(page, 20, record.getId());
        HttpEngine.getInstance().request(call, new HttpObserver<RpBasePage<SmsUserInfo>>(0) {
            @Override
            public final void onFailure(ServerException serverException) {
                // On failure page stays the same, so the next load-more requests the same page
                // again.
                if (refresh) refreshLayout.setRefreshing(false);
                loading = false;
                Logger3.handleError(serverException, 6, SmsRecordDetailActivity.this.tag);
            }

            @Override
            public final void onSuccess2(RpBasePage<SmsUserInfo> response) {
                if (refresh) refreshLayout.setRefreshing(false);
                loading = false;
                // A null body ends paging for this list.
                if (response == null) {
                    adapter.showNoMoreData();
                } else {
                    // Example: with totalPages 2 and page 1, resetState runs and page becomes 2.
                    // The next append brings page 2, and 2 > 2 is false, so no more data is shown.
                    if (response.getTotalPages() > page) {
                        adapter.resetState();
                        page++;
                    } else {
                        adapter.showNoMoreData();
                    }

                    if (refresh) {
                        adapter.users = response.getRecords();
                        adapter.notifyDataSetChanged();
                    } else {
                        // Records are only appended when both the new batch and the existing list
                        // are non-null.
                        List<SmsUserInfo> records = response.getRecords();
                        if (records != null) {
                            List<SmsUserInfo> users = adapter.users;
                            if (users != null) {
                                users.addAll(records);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public final void onItemClick(int position, Object data) {
        // The selected SmsUserInfo's id is passed under "userId" to UserDetailActivity.
        SmsUserInfo userInfo = (SmsUserInfo) data;
        Intent intent = new Intent(this, UserDetailActivity.class);
        intent.putExtra("userId", userInfo.getUserId());
        AppUtils.startActivityAnimated(this, intent);
    }
}
