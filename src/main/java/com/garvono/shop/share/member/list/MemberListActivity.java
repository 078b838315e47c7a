/*
 * Shows a paged list of members, filtered by the phone search field, with pull-to-refresh and
 * automatic load-more. Every fetch in loadData asks the member service for 20 records of one page.
 * It either replaces the adapter's memberMap on a refresh or merges into it by member id. The
 * page, loading and keyword fields are shared by the load-more listener, the text watcher, onStart
 * and onActivityResult. page moves forward only after a success that reports more pages, and the
 * first onStart does a full refresh.
 */
package com.garvono.shop.share.member.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

import unnamed.BaseActivity5;
import unnamed.DispatchListener2;
import unnamed.DispatchTask;
import unnamed.EditorActionDispatcher;
import unnamed.HttpObserver;
import unnamed.Interpolation;
import unnamed.Logger2;
import unnamed.MemberApi;
import unnamed.MemberListAdapter;
import unnamed.MemberListCallback2;
import unnamed.MemberListClickListener;
import unnamed.MoneyFormatter;
import unnamed.ToastUtils;

public class MemberListActivity extends BaseActivity5 {

    public ClearEditText phoneEdit;
    public Button searchButton;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    /**
     * Holds members in memberMap keyed by id, so reloading a page replaces entries instead of
     * adding duplicates.
     */
    public MemberListAdapter adapter;
    public Handler handler;
    /**
     * Set in onCreate and cleared by the first onStart, so only the first start after creation
     * does a full refresh.
     */
    public boolean firstLoad;
    /**
     * Page to request next, starting at 1; loadData advances it only when the response reports
     * more total pages than this value, and a refresh resets it to 1.
     */
    public int page = 1;
    /**
     * Search text sent with every list request; afterTextChanged keeps it in step with phoneEdit.
     */
    public String keyword = "";
    /**
     * True while a load-more request is in flight, so repeated scroll callbacks start only one
     * request; both success and failure clear it.
     */
    public boolean loading;
    public static final int NONE = 0;
    /**
     * Registered with both the adapter and the recycler view, so either of them triggers load-more
     * through this one guarded method.
     */
    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {

        @Override // com.garvono.shop.share.widget.recycler.AutoLoadMoreView.OnLoadMoreListener
        public void onLoadMore() {
            // No request is made while the adapter's load state is 3.
            if (MemberListActivity.this.adapter.loadState == 3) {
                return;
            }
            if (MemberListActivity.this.loading) {
                return;
            }
            // Claimed before any other work; every path below either clears it directly or leaves
            // that to loadData's callbacks.
            MemberListActivity.this.loading = true;
            if (!MoneyFormatter.isNetworkConnected(MemberListActivity.this)) {
                MemberListActivity.this.loading = false;
                MemberListActivity.this.adapter.showLoadFailed();
                return;
            }
            MemberListActivity.this.adapter.showNetworkError();
            // Requests the current page without resetting it, so the result is merged into the
            // shown list.
            MemberListActivity.this.loadData(false);
        }
    };

    /**
     * Starts the list with no extras; its content comes from the loads started in onStart.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MemberListActivity.class));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_member_list;
    }

    @Override
    public final void initViews() {
        ((TitleView) findViewById(R.id.title)).setTitleText("会员列表");
        this.phoneEdit = (ClearEditText) findViewById(R.id.edt_phone);
        this.searchButton = (Button) findViewById(R.id.btn_search);
        this.refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        this.recyclerView = (AutoLoadMoreView) findViewById(R.id.recycler);
        this.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        this.adapter = new MemberListAdapter(this);
        this.adapter.loadMoreListener = this.loadMoreListener;
        this.recyclerView.setHasFixedSize(true);
        Interpolation.initRecyclerView(this.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.recyclerView.setListener(this.loadMoreListener);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(new DispatchListener2(14, this));
        // Bound to the main looper, so the delayed search tasks posted by the text watcher run on
        // the UI thread.
        this.handler = new Handler(getMainLooper());
    }

    @Override
    public final void initListeners() {
        this.searchButton.setOnClickListener(new MemberListClickListener());
        this.phoneEdit.setOnEditorActionListener(new EditorActionDispatcher(this, 1));
        this.phoneEdit.addTextChangedListener(new TextWatcher() {

            @Override // android.text.TextWatcher
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override // android.text.TextWatcher
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change posts its own task after 600 ms, carrying the text as it was at that
                // change; earlier posts are not removed.
                MemberListActivity.this.handler.postDelayed(new DispatchTask(4, MemberListActivity.this, s.toString()), 600L);
            }

            @Override // android.text.TextWatcher
            public void afterTextChanged(Editable editable) {
                // Updates the filter used by later loads; it does not start a request itself.
                MemberListActivity.this.keyword = MemberListActivity.this.phoneEdit.getText().toString();
            }
        });
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Tells the first onStart to load from page 1 as a refresh.
        this.firstLoad = true;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // page has normally been advanced past the last loaded page, so stepping back one
        // re-fetches that page and merges changed members by id. For example, with 5 pages and
        // pages 1 and 2 loaded, page is 3, becomes 2, and page 2 is reloaded; the decrement stops
        // at 1.
        int current = this.page;
        if (current > 1) {
            this.page = current - 1;
        }
        loadData(false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (this.firstLoad) {
            // Full refresh from page 1; firstLoad is cleared afterwards so later starts take the
            // other branch.
            loadData(true);
            this.firstLoad = false;
        } else if (this.page > 1) {
            // Re-requests page - 1 with the same size and keyword, the last page whose success
            // advanced page. The response goes to MemberListCallback2 rather than loadData's
            // handler, and page is not changed here.
            HttpEngine.getInstance().request(HttpEngine.getInstance().getService(MemberApi.class).getMemberList(this.page - 1, 20, this.keyword), new MemberListCallback2(this));
        }
    }

    /**
     * With refresh true the list restarts at page 1 and is replaced. With refresh false the current page is
     * fetched and merged into what is shown.
     */
    public final void loadData(boolean refresh) {
        if (refresh) {
            // A refresh always starts over at page 1.
            this.page = 1;
        }
        // Page size is fixed at 20.
        HttpEngine.getInstance().request(HttpEngine.getInstance().getService(MemberApi.class).getMemberList(this.page, 20, this.keyword), new HttpObserver(0) {

            @Override
            public void onSuccess(Object object) {
                RpBasePage<MemberInfo> rpBasePage = (RpBasePage<MemberInfo>) object;
                // Only a refresh stops the pull-to-refresh spinner.
                if (refresh) {
                    MemberListActivity.this.refreshLayout.setRefreshing(false);
                }
                MemberListActivity.this.loading = false;
                // For example, with totalPages 3 and page 2, the state is reset and page becomes
                // 3; with totalPages 3 and page 3, no-more-data is shown and page stays 3.
                if (rpBasePage.getTotalPages() > MemberListActivity.this.page) {
                    MemberListActivity.this.adapter.resetState();
                    MemberListActivity.this.page++;
                } else {
                    MemberListActivity.this.adapter.showNoMoreData();
                }
                if (refresh) {
                    MemberListAdapter listAdapter = MemberListActivity.this.adapter;
                    List<MemberInfo> records = rpBasePage.getRecords();
                    // The map is cleared before refilling, and the adapter is notified even when
                    // records is null, so an empty response empties the list.
                    listAdapter.memberMap.clear();
                    if (records != null) {
                        for (MemberInfo memberInfo : records) {
                            listAdapter.memberMap.put(memberInfo.getId(), memberInfo);
                        }
                    }
                    listAdapter.notifyDataSetChanged();
                } else {
                    MemberListAdapter listAdapter = MemberListActivity.this.adapter;
                    List<MemberInfo> records = rpBasePage.getRecords();
                    if (records != null) {
                        for (MemberInfo memberInfo : records) {
                            // put replaces a member already held under the same id, so re-fetching
                            // a page updates rows rather than duplicating them; nothing is
                            // notified when records is null.
                            listAdapter.memberMap.put(memberInfo.getId(), memberInfo);
                        }
                        listAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFailure(ServerException serverException) {
                // page is left unchanged, so the next load asks for the same page again.
                if (refresh) {
                    MemberListActivity.this.refreshLayout.setRefreshing(false);
                }
                MemberListActivity.this.loading = false;
                // The message is both shown to the user and logged at INFO level under the
                // activity tag.
                ToastUtils.showToast(serverException.getMessage());
                Logger2.log(Log.INFO, MemberListActivity.this.tag, serverException.getMessage());
            }
        });
    }
}
