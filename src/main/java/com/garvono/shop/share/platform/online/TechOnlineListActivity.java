/*
 * Lists online technicians page by page, 20 per request, from AccountService.getTechOnlineList,
 * and shows them through TechOnlineAdapter. loadTechPage(true) resets to page 1 and replaces the
 * adapter's list, while the load-more listener calls loadTechPage(false) to append. isLoading and
 * currentPage are shared between these paths, so the listener starts no new append while one is in
 * flight and each append asks for the next page. Choosing an item opens TechOnlineAddActivity with
 * that record under "techInfo".
 */
package com.garvono.shop.share.platform.online;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.club.TechOnlineInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

import unnamed.AccountService;
import unnamed.ActionClickListener;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.CallbackDispatcher;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Interpolation;
import unnamed.ItemSelectListener;
import unnamed.Logger3;
import unnamed.MoneyFormatter;
import unnamed.SwitchListener;
import unnamed.TechOnlineAdapter;

public class TechOnlineListActivity extends BaseActivity5 implements ItemSelectListener {
    public static final int NONE_VALUE = 0;
    public TitleView titleView;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public ViewNoContent noContentView;


    public TechOnlineAdapter listAdapter;
    /**
     * Set only by the load-more listener; cleared when any request finishes or when the network is
     * down.
     */
    public boolean isLoading;
    /**
     * Page sent with the next request; it starts at 1 and advances only after a successful
     * response reports more pages.
     */
    public int currentPage = 1;
    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // An adapter loadState of 3 or a request already in flight makes the call do nothing.
            if (listAdapter.loadState == 3) {
                return;

            }
            if (isLoading) {
                return;

            }
            isLoading = true;

            // With no network the flag is cleared at once and no request is sent, so a later
            // scroll can retry.
            if (!MoneyFormatter.isNetworkAvailable(TechOnlineListActivity.this)) {
                isLoading = false;
                listAdapter.showLoadFailed();
                return;

            }
            listAdapter.showNetworkError();
            loadTechPage(false);
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.activity_online_item_manage;
    }

    @Override
    public final void initView() {
        titleView = findViewById(R.id.title);
        refreshLayout = findViewById(R.id.refresh);
        recyclerView = findViewById(R.id.recycler);
        noContentView = findViewById(R.id.view_no_content);

        titleView.setTitleText("技师管理");
        titleView.setRightMenuText("+添加技师");
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        listAdapter = new TechOnlineAdapter(this);
        listAdapter.loadMoreListener = loadMoreListener;

        listAdapter.clickListener = new SwitchListener(24, this);


        recyclerView.setHasFixedSize(true);
        Interpolation.initRecyclerView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(listAdapter);
        // The first page loads as soon as the view is built, with the refresh spinner shown.
        loadTechPage(true);


    }


    public final void loadTechPage(boolean refresh) {
        if (refresh) {
            currentPage = 1;
            refreshLayout.setRefreshing(true);

        }
        // currentPage is read when the request is built, so a refresh that has just reset it asks
        // for page 1.
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).getTechOnlineList(currentPage, 20);
        HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage<TechOnlineInfo>>(0) {
            @Override
            public void onFailure(ServerException e) {
                // On failure a refresh just stops the spinner while an append puts the adapter in
                // its failed state; both clear isLoading so another load can start.
                if (refresh) {
                    refreshLayout.setRefreshing(false);

                } else {
                    listAdapter.showLoadFailed();
                }
                isLoading = false;
                Logger3.log(e, 6, TechOnlineListActivity.this.tag);
            }

            @Override
            public void onSuccess2(RpBasePage<TechOnlineInfo> result) {
                if (refresh) {
                    refreshLayout.setRefreshing(false);

                }
                isLoading = false;

                // A null body shows the empty view but keeps the current rows and page number.
                if (result == null) {
                    noContentView.setVisibility(View.VISIBLE);
                    return;

                }
                // With totalPages 3 and currentPage 1 the page becomes 2 and the next load-more
                // fetches page 2; once currentPage reaches 3 the adapter shows its no-more-data
                // state instead.
                if (result.getTotalPages() > currentPage) {
                    listAdapter.resetState();
                    currentPage++;
                }else {
                    listAdapter.showNoMoreData();
                }
                if (refresh) {
                    // A refresh replaces the list reference outright and shows the empty view when
                    // no records came back.
                    listAdapter.techList = result.getRecords();
                    listAdapter.notifyDataSetChanged();
                    noContentView.setVisibility(result.getRecords() == null || result.getRecords().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    List<TechOnlineInfo> records = result.getRecords();
                    // An append is dropped when either the new records or the adapter's list is
                    // null.
                    if (records != null && listAdapter.techList != null) {
                        listAdapter.techList.addAll(records);
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public final void onItemSelected(int i, Object o) {
        // The item object is cast to TechOnlineInfo and passed whole as the extra that
        // TechOnlineAddActivity reads in initView.
        TechOnlineInfo techOnlineInfo = (TechOnlineInfo) o;
        Intent intent = new Intent(this, TechOnlineAddActivity.class);
        intent.putExtra("techInfo", techOnlineInfo);
        AppUtils.startActivityAnimated(this, intent);

    }

    @Override
    public final void initListener() {
        refreshLayout.setOnRefreshListener(new CallbackDispatcher(20, this));

        titleView.setRightMenuListener(new ActionClickListener(18, this));

    }
}
