/*
 * Fragment that lists technician commission statistics for the selected settlement period, with
 * paged loading. Swipe-to-refresh, lazy first load and period changes call loadData(true): it
 * restarts at page 1 and replaces the list. Scrolling to the end calls loadData(false) through the
 * load-more listener, which appends the next page. The loading flag and pageIndex are shared
 * between these paths and the request callbacks. pageIndex always holds the next page to request.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.statistics.BellListBean;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public final class TechCommissionStatisticsFragment extends PeriodSelectorBase {
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public BellListAdapter adapter;
    public boolean loading;
    public int pageIndex = 1;

    /**
     * The same listener is given to both the adapter and the recycler view, so either can start a
     * load. The loading flag keeps overlapping triggers down to one request.
     */
    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            if (adapter.loadState == 5) {
                return;
            }
            if (loading) {//正在加载数据中
                return;
            }
            // Set before the network check so repeated scroll triggers are ignored. It is cleared
            // when offline and after each request succeeds or fails.
            loading = true;
            // When offline, loading is released at once and the footer shows the failure state, so
            // a later scroll can try again.
            if (!MoneyFormatter.isNetworkAvailable(context)) {
                loading = false;
                adapter.showLoadFailed();
                return;
            }

            adapter.showNetworkError();
            loadData(false);
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tech_commission_statistics, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refresh);
        recyclerView = view.findViewById(R.id.recycler);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        adapter = new BellListAdapter(context);
        adapter.moreListener = loadMoreListener;

        recyclerView.setHasFixedSize(true);
        Interpolation.attach(recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        // A pull-to-refresh reloads from page 1 and discards the pages already loaded.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    /**
     * Runs when the fragment first loads its data.
     */
    @Override
    public void lazyLoad() {
        Logger2.log(Log.INFO, simpleName, "页面加载数据: " + getSettlementPeriodText());
        loadData(true);
    }

    @Override
    public void onPeriodChanged(DateRange2 dateRange) {
        Logger2.log(Log.INFO, simpleName, "更改筛选时间: " + dateRange.formatMinutes());
        loadData(true);
    }

    /**
     * With refresh true it rewinds to page 1 and shows the spinner before the request, so the
     * spinner is visible even while the request is pending.
     */
    public final void loadData(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
            refreshLayout.setRefreshing(true);
        }
        // No request is made until a period has been chosen.
        if (period == null) {
            return;
        }
        // Requests the current pageIndex for the period's start and end, with Integer.MAX_VALUE as
        // the page size.
        HttpRequest request = HttpEngine.getInstance()
                .getService(ShopShareService.class)
                .getTechCommissionData(period.start, period.end, pageIndex, Integer.MAX_VALUE);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException exception) {
                // On a refresh the failure only stops the spinner. On a load-more it switches the
                // footer to its failed state. Both cases show and log the server message.
                loading = false;
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                } else {
                    adapter.showLoadFailed();
                }
                showToast(exception.getMessage());
                Logger2.log(Log.INFO, simpleName, exception.getMessage());
            }

            @Override
            public void onSuccess2(Object records) {
                RpBasePage page = (RpBasePage) records;
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }
                loading = false;
                // With 3 total pages and pageIndex 1, the footer is reset and pageIndex becomes 2.
                // Once pageIndex reaches 3, the footer is hidden and pageIndex stays put.
                if (page.getTotalPages() > pageIndex) {
                    adapter.resetState();
                    pageIndex++;
                } else {
                    adapter.hideFooter();
                }

                if (refresh) {
                    // A refresh replaces the records and rebuilds the two commission-type filter
                    // entries, "round" and "specify". The selection moves back to the first entry.
                    adapter.dataList = page.getRecords();
                    ArrayList bellList = adapter.bellList;
                    bellList.clear();
                    adapter.selectedIndex = 0;
                    // Both commission types start out selected
                    BellListBean roundBean = new BellListBean();
                    roundBean.setCode("round");
                    roundBean.setBellName("项目提成");
                    roundBean.setSelect(true);
                    bellList.add(roundBean);
                    BellListBean specifyBean = new BellListBean();
                    specifyBean.setCode("specify");
                    specifyBean.setBellName("商品提成");
                    specifyBean.setSelect(true);
                    bellList.add(specifyBean);
                    adapter.refreshItems(adapter.dataList);
                    adapter.notifyDataSetChanged();
                } else {
                    List pageRecords = page.getRecords();
                    // Appending happens only when both the new page and the existing list are
                    // non-null. Otherwise the new records are dropped without notice.
                    if (pageRecords != null) {
                        List dataList = adapter.dataList;
                        if (dataList != null) {
                            dataList.addAll(pageRecords);
                            adapter.refreshItems(adapter.dataList);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }
}
