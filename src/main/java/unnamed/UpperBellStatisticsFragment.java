/*
 * Shows a paged list of statistics for the selected period, with pull-to-refresh and load-more.
 * lazyLoad, a change of period and a pull-to-refresh all reload from page 1 through
 * loadData(true), while the load-more listener fetches the next page through loadData(false). The
 * request callback either replaces the adapter's data and rebuilds its sections, or appends
 * records and builds sections only for them. page advances while the server reports more pages,
 * and loadingMore keeps load-more requests from overlapping.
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
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

public final class UpperBellStatisticsFragment extends PeriodSelectorBase {
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public ViewNoContent noContentView;
    public UpperBellStatisticsAdapter adapter;
    public boolean loadingMore;
    public int page = 1;
    /**
     * Load-more is skipped when the adapter's loadState is 5 or when a request is already running.
     */
    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public final void onLoadMore() {
            UpperBellStatisticsFragment fragment = UpperBellStatisticsFragment.this;
            if (fragment.adapter.loadState == 5) {
                return;
            }
            if (fragment.loadingMore) {
                return;
            }
            fragment.loadingMore = true;
            // With no network the flag is released at once and the adapter shows its load-failed
            // footer. Otherwise showNetworkError is called on the adapter before the request is
            // sent.
            if (!MoneyFormatter.isNetworkAvailable(fragment.context)) {
                fragment.loadingMore = false;
                fragment.adapter.showLoadFailed();
                return;
            }
            fragment.adapter.showNetworkError();
            fragment.loadData(false);
        }
    };

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_upper_bell_statistics, viewGroup, false);
        view.setBackgroundColor(ColorResources.Api23.getColor(context, R.color.colorWhite));
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        recyclerView = (AutoLoadMoreView) view.findViewById(R.id.recycler);
        noContentView = (ViewNoContent) view.findViewById(R.id.view_no_content);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        adapter = new UpperBellStatisticsAdapter(context);
        // The same listener is given to both the adapter and the recycler view.
        adapter.loadMoreListener = loadMoreListener;
        recyclerView.setHasFixedSize(true);
        RecyclerViewHelper.configure(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                UpperBellStatisticsFragment.this.loadData(true);
            }
        });
    }

    @Override
    public final void lazyLoad() {
        String message = "\u9875\u9762\u52a0\u8f7d\u6570\u636e: " + getSettlementPeriodText();
        Logger2.log(Log.INFO, simpleName, message);
        loadData(true);
    }

    @Override
    public final void onPeriodChanged(DateRange2 dateRange) {
        String message = "\u66f4\u6539\u7b5b\u9009\u65f6\u95f4: " + dateRange.formatMinutes();
        Logger2.log(Log.INFO, simpleName, message);
        loadData(true);
    }

    public final void loadData(final boolean refresh) {
        if (refresh) {
            // A refresh restarts from page 1, so the counter is reset before the request is built
            // from it.
            page = 1;
            refreshLayout.setRefreshing(true);
        }
        DateRange2 period = this.period;
        // With no period selected yet, no request is sent.
        if (period == null) {
            return;
        }
        // Each request asks for the current page with a page size of 9999 records.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
                .getUpperBellData(period.start, period.end, page, 9999);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException exception) {
                UpperBellStatisticsFragment fragment = UpperBellStatisticsFragment.this;
                fragment.loadingMore = false;
                // Only a failed refresh stops the spinner and shows the empty view; a failed
                // load-more keeps the current list.
                if (refresh) {
                    fragment.refreshLayout.setRefreshing(false);
                    fragment.noContentView.setVisibility(View.VISIBLE);
                }
                fragment.showToast(exception.getMessage());
                String message = exception.getMessage();
                Logger2.log(Log.INFO, fragment.simpleName, message);
            }

            @Override
            public final void onSuccess2(Object result) {
                RpBasePage pageData = (RpBasePage) result;
                UpperBellStatisticsFragment fragment = UpperBellStatisticsFragment.this;
                if (refresh) {
                    fragment.refreshLayout.setRefreshing(false);
                }
                fragment.loadingMore = false;
                // page advances only while totalPages exceeds it. With totalPages 3 and page 1,
                // the footer resets and page becomes 2; once page reaches 3, the footer is hidden.
                if (pageData.getTotalPages() > fragment.page) {
                    fragment.adapter.resetState();
                    fragment.page++;
                } else {
                    fragment.adapter.hideFooter();
                }
                List records = pageData.getRecords();
                if (refresh) {
                    UpperBellStatisticsAdapter adapter = fragment.adapter;
                    adapter.data = records;
                    // On a refresh the old sections and their count are cleared before rebuilding.
                    // A null list skips the rebuild but still replaces data.
                    if (records != null) {
                        adapter.sections.clear();
                        adapter.sectionCount = 0;
                        adapter.buildSections(adapter.data);
                    }
                    adapter.notifyDataSetChanged();
                    fragment.noContentView.setVisibility(records != null && !records.isEmpty() ? View.GONE : View.VISIBLE);
                } else {
                    UpperBellStatisticsAdapter adapter = fragment.adapter;
                    if (records != null) {
                        List data = adapter.data;
                        // Appending needs an existing list, so when data is null the new records
                        // are not shown.
                        if (data != null) {
                            data.addAll(records);
                            adapter.buildSections(records);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
    }
}
