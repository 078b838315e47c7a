/*
 * Shows one call record, passed in the launching Intent under "record", as the list header and
 * pages through the users attached to it, 20 per request. initViews builds the list, reads the
 * record and starts the first load. loadMoreListener and loadRecords share the page counter and
 * the loading flag: the listener asks for the next page, and loadRecords either replaces the list
 * or appends to it. Tapping a user opens UserDetailActivity with that user's id.
 */
package com.garvono.shop.share.customer.detail;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CallRecord;
import com.garvono.shop.share.bean.customer.SmsUserInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

import unnamed.AppUtils;
import unnamed.HttpRequest;
import unnamed.MoneyFormatter;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher3;
import unnamed.DispatchListener2;
import unnamed.DisplayUtils;
import unnamed.HttpObserver;
import unnamed.ItemCallback;
import unnamed.Logger3;
import unnamed.RecyclerViewHelper;
import unnamed.ShopShareService;
import unnamed.SmsReceiveUserAdapter;

public class CallDetailActivity extends BaseActivity5 implements ItemCallback {
    public static final int NONE = 0;

    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public SmsReceiveUserAdapter adapter;

    /**
     * Set by loadMoreListener while a load-more request is in flight, so repeated scroll callbacks
     * can't start a second one; both loadRecords callbacks clear it.
     */
    public boolean loading;
    /**
     * Next 1-based page to request. A refresh resets it to 1, and it only moves forward after a
     * successful response shows that more pages remain.
     */
    public int page = 1;
    /**
     * Taken from the Intent. While it is null, loadRecords returns at once, so the list stays
     * empty.
     */
    public CallRecord record;

    @Override
    public final int getLayoutId() {
        // Sets the status bar colour as a side effect before returning the layout id.
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_sms_record_detail;
    }

    @Override
    public final void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        recyclerView = (AutoLoadMoreView) findViewById(R.id.recycler);

        // The same loadMoreListener is handed to both the adapter and the recycler view, so either
        // one can ask for the next page.
        adapter = new SmsReceiveUserAdapter(this);
        adapter.loadMoreListener = loadMoreListener;
        adapter.userClickListener = new DispatchListener2(1, this);

        recyclerView.setHasFixedSize(true);
        RecyclerViewHelper.applyDefaults(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        titleView.setTitleText("群发详情");
        // Read before the first load because loadRecords needs the record's id;
        // notifyItemChanged(0) redraws position 0 with the record.
        record = getIntent().getParcelableExtra("record");
        adapter.callRecord = record;
        adapter.notifyItemChanged(0);

        // The first load runs as a refresh: page is reset to 1, the spinner is shown and the list
        // is replaced rather than appended to.
        loadRecords(true);
    }

    @Override
    public final void bindListeners() {
        refreshLayout.setOnRefreshListener(new CallbackDispatcher3(5, this));
    }

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public final void onLoadMore() {
            // Nothing happens while the adapter's loadState is 3.
            if (adapter.loadState == 3)
                return;

            if (loading) return;

            loading = true;
            // When offline, the flag is cleared at once and the adapter shows the failed state
            // without sending a request.
            if (!MoneyFormatter.isNetworkAvailable(CallDetailActivity.this)) {
                // no internet
                loading = false;
                adapter.showLoadFailed();
            } else {
                adapter.showNetworkError();
                // Not a refresh, so the response for the current page is appended to the list.
                loadRecords(false);
            }
        }
    };

    /**
     * With refresh true, restarts at page 1 and replaces the adapter's users; with false, fetches
     * the current page and appends it. Both callbacks clear loading.
     */
    public final void loadRecords(boolean refresh) {
        if (record == null) return;

        if (refresh) {
            page = 1;
            refreshLayout.setRefreshing(true);
        }

        HttpRequest call =
                HttpEngine.getInstance().getService(ShopShareService.class)
                        .getMassMsgDetailPage(page, 20, record.getId());
        HttpEngine.getInstance().request(call, new HttpObserver<RpBasePage<SmsUserInfo>>(0) {
            @Override
            public final void onFailure(ServerException serverException) {
                // The spinner is stopped only by the call that started it. page is left unchanged,
                // so the next load-more retries the same page.
                if (refresh) refreshLayout.setRefreshing(false);
                loading = false;
                Logger3.handleError(serverException, 6, CallDetailActivity.this.tag);
            }

            @Override
            public final void onSuccess2(RpBasePage<SmsUserInfo> response) {
                if (refresh) refreshLayout.setRefreshing(false);
                loading = false;
                // A null body is treated as the end of the list.
                if (response == null) {
                    adapter.showNoMoreData();
                } else {
                    // Example: on page 1 with totalPages 3, page becomes 2. After page 3 loads, 3
                    // > 3 is false, so the adapter shows no more data and page stays at 3.
                    if (response.getTotalPages() > page) {
                        adapter.resetState();
                        page++;
                    } else {
                        adapter.showNoMoreData();
                    }

                    if (refresh) {
                        // Replaces the list with the returned records, which may be null.
                        adapter.users = response.getRecords();
                        adapter.notifyDataSetChanged();
                    } else {
                        // Appending is skipped when either list is null, so after a refresh that
                        // returned null records, later pages add nothing.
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
        // data is cast to SmsUserInfo, and its id is sent under "userId", the key
        // UserDetailActivity reads.
        SmsUserInfo userInfo = (SmsUserInfo) data;
        Intent intent = new Intent(this, UserDetailActivity.class);
        intent.putExtra("userId", userInfo.getUserId());
        AppUtils.startActivityAnimated(this, intent);
    }
}
