/*
 * Shows the paged list of mass-message records. The first load (lazyLoad) and each pull-to-refresh
 * call loadRecords(true), which restarts at page 1 and replaces the adapter data. Scrolling to the
 * end calls loadRecords(false) through the load-more listener, which appends the next page.
 * pageIndex, loading and the adapter's load state are shared by these paths, and tapping a record
 * opens its detail screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.customer.CallRecord;
import com.garvono.shop.share.customer.detail.CallDetailActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

public final class NewsRecordFragment2 extends LazyVisibilityFragment implements ItemSelectListener<CallRecord> {

    public AutoLoadMoreView recyclerView;
    public ViewNoContent noContentView;
    public TitleView titleView;
    public CallRecordAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    /**
     * Page to request next, counted from 1; refresh resets it, and a successful load advances it
     * only while more pages remain.
     */
    public int pageIndex = 1;
    /**
     * Guards against overlapping load-more requests. Only load-more sets it; success, failure or
     * having no network clears it.
     */
    public boolean loading;

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (adapter.loadState == 3) {
                return;
            }

            // Set before the network check so repeated scroll callbacks cannot start a second
            // request; with no network it is cleared at once so a later scroll can retry.
            if (loading) {
                return;
            }
            loading = true;

            if (!MoneyFormatter.isNetworkAvailable(context)) {
                loading = false;
                adapter.showLoadFailed();
                return;
            }

            adapter.showNetworkError();
            loadRecords(false);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.title);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        recyclerView = view.findViewById(com.garvono.shop.share.R.id.recycler);
        noContentView = view.findViewById(com.garvono.shop.share.R.id.view_no_content);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        adapter = new CallRecordAdapter(context);
        // The same load-more listener goes to both the adapter and the recycler view, so either
        // may trigger it; the loading flag keeps them from overlapping.
        adapter.loadMoreListener = loadMoreListener;
        adapter.itemListener = new SwitchListener(7, this);
        recyclerView.setHasFixedSize(true);
        Interpolation.setup(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        titleView.setTitleText("群发记录");
        titleView.setMenuIconVisibility(false);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadRecords(true);
            }
        });

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
    }

    @Override
    public void lazyLoad() {
        loadRecords(true);
    }

    public final void loadRecords(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
        }
        // Requests 20 records per page, at the current pageIndex.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getMassMsgMainPage(pageIndex, 20);
        HttpEngine.getInstance().request(request,
            new HttpObserver(0) {
                @Override
                public void onFailure(ServerException ex) {
                    // A failure leaves pageIndex and the adapter data unchanged, so the same page
                    // is requested again next time.
                    if (refresh) {
                        refreshLayout.setRefreshing(false);
                    }
                    loading = false;
                    LogUtil.log(6, NewsRecordFragment2.this.simpleName, ex.getMessage());
                    showToast(ex.getMessage());
                }

                @Override
                public void onSuccess2(Object data) {
                    RpBasePage page = (RpBasePage) data;
                    if (refresh) {
                        refreshLayout.setRefreshing(false);
                    }
                    loading = false;

                    // A null page only shows the empty view; adapter data and pageIndex stay as
                    // they were.
                    if (page == null) {
                        noContentView.setVisibility(View.VISIBLE);
                        return;
                    }

                    // Example: with 3 total pages, loading page 1 moves pageIndex to 2 and keeps
                    // load-more open; after page 3 the check 3 > 3 fails, the adapter shows no
                    // more data and pageIndex stays 3.
                    if (page.getTotalPages() > pageIndex) {
                        adapter.resetState();
                        pageIndex++;
                    } else {
                        adapter.showNoMoreData();
                    }
                    if (refresh) {
                        // Refresh hands the page's own list to the adapter, so later load-more
                        // pages are appended to that same list.
                        adapter.data = (page.getRecords());
                        adapter.notifyDataSetChanged();
                        noContentView.setVisibility(page.getRecords() == null || page.getRecords().isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        List records = page.getRecords();
                        // Load-more appends only when both the new records and the adapter's
                        // current list exist.
                        if (records != null) {
                            List current = adapter.data;
                            if (current != null) {
                                current.addAll(records);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });
    }

    @Override
    public void onItemSelected(int position, CallRecord object) {
        Intent intent = new Intent(context, CallDetailActivity.class);
        intent.putExtra("record", object);
        AppUtils.startActivityAnimated(context, intent);
    }
}
