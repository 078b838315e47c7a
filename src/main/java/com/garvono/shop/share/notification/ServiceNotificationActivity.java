/*
 * Shows the shop's service notifications as a paged list with pull-to-refresh and automatic
 * loading of later pages. initViews sets the title menu icon, builds the adapter and list, and
 * loads the first page. The swipe listener reloads from page 1, and the load-more listener,
 * registered on both the adapter and the list view, fetches the next page. loadData and that
 * listener share page and loading: loading blocks a second load-more while one is pending, and
 * page advances only when a response reports further pages. A refresh replaces the adapter's list,
 * while a load-more appends to it.
 */
package com.garvono.shop.share.notification;

import android.graphics.drawable.Drawable;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.NotificationInfo;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

import unnamed.BaseActivity5;
import unnamed.DispatchListener;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Interpolation;
import unnamed.ItemSelectListener;
import unnamed.ColorResources;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.NotificationAdapter;
import unnamed.ShopApi;
import unnamed.ToastUtils;

public class ServiceNotificationActivity extends BaseActivity5 implements ItemSelectListener<NotificationInfo> {
    public static final int DEFAULT_FLAG = 0;

    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;

    public NotificationAdapter adapter;

    /**
     * Next page to request, counted from 1; reset to 1 on refresh and advanced only after a
     * successful response reports more pages.
     */
    public int page = 1;

    /**
     * True while a load-more request is pending; set in onLoadMore and cleared by both response
     * paths, so a failed page can be tried again.
     */
    public boolean loading;

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // state 3: nothing more to load
            if (adapter.loadState == 3) {
                return;
            }
            // Drops a second trigger while an earlier load-more has not yet answered.
            if (loading) {
                return;
            }
            loading = true;
            // Without a connection the flag is cleared at once and the footer switches to its
            // failed state, so no request is sent.
            if (!MoneyFormatter.isNetworkConnected(ServiceNotificationActivity.this)) {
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
        initWindow();
        return R.layout.activity_service_notification;
    }

    @Override
    public void initViews() {
        titleView = findViewById(R.id.title);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);

        Drawable drawable = ColorResources.DrawableLoader.getDrawable(this, R.mipmap.notice_icon_all_read);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        titleView.getRightMenu().setCompoundDrawables(drawable, null, null, null);
        titleView.getRightMenu().setCompoundDrawablePadding(5);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        adapter = new NotificationAdapter(this);
        // The same listener goes to the adapter here and to the list view below, so either can
        // start a load; the guards in onLoadMore keep that to one request at a time.
        adapter.loadMoreListener = loadMoreListener;
        adapter.itemClickListener = new DispatchListener(20, this);

        recyclerView.setHasFixedSize(true);
        Interpolation.initRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);

        loadData(true);
    }

    @Override
    public void bindListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    @Override
    public void onItemSelected(int position, NotificationInfo item) {

    }

    public final void loadData(boolean refresh) {
        if (refresh) {
            page = 1;
            // A refresh resets paging and shows the spinner; it neither checks nor sets loading.
            refreshLayout.setRefreshing(true);
        }
        // Each request asks for 20 records of the current page.
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).getNoticePage(page, 20);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                loading = false;
                ToastUtils.showToast(e.getMessage());
                Logger2.log(Log.INFO, tag, e.getMessage());
            }

            @Override
            public void onSuccess2(Object result) {
                RpBasePage response = (RpBasePage) result;
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                loading = false;
                // For example, totalPages 3 after loading page 1 resets the footer and sets page
                // to 2; once page reaches totalPages the footer shows that no more data remains.
                if (response.getTotalPages() > page) {
                    adapter.resetState();
                    page++;
                } else {
                    adapter.showNoMoreData();
                }
                if (refresh) {
                    // A refresh replaces the list object itself, which may be null, while a
                    // load-more appends only when both the new records and the current list exist.
                    adapter.dataList = response.getRecords();
                    adapter.notifyDataSetChanged();
                } else {
                    List records = response.getRecords();
                    if (records != null) {
                        List dataList = adapter.dataList;
                        if (dataList != null) {
                            dataList.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }
}
