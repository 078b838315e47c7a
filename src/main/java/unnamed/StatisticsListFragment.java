/*
 * Shows a paged list of trade records for the selected period, fetched 20 per page. A swipe
 * refresh, lazy load or period change resets to page 1 and replaces the adapter's records, while
 * the load-more listener fetches the next page and appends it; pageIndex, loading and the
 * adapter's load state are shared between these paths. The bundle extras set the pay tool and
 * bookkeeping-type filters once in onViewCreated, and loadPage needs the views made there and a
 * non-null period.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

public final class StatisticsListFragment extends PeriodSelectorBase {
    public static final int DEFAULT_TYPE = 0;
    public PayRecordAdapter adapter;
    /**
     * Load-more is skipped when the adapter's loadState is 3 or a page is already loading; with no
     * network, loading is reset and showLoadFailed is called, otherwise showNetworkError is called
     * on the adapter before the next page is requested.
     */
    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public final void onLoadMore() {
            if (StatisticsListFragment.this.adapter.loadState == 3) {
                return;
            }
            if (StatisticsListFragment.this.loading) {
                return;
            }
            StatisticsListFragment.this.loading = true;
            if (!MoneyFormatter.isNetworkAvailable(StatisticsListFragment.this.context)) {
                StatisticsListFragment.this.loading = false;
                StatisticsListFragment.this.adapter.showLoadFailed();
                return;
            }
            StatisticsListFragment.this.adapter.showNetworkError();
            StatisticsListFragment.this.loadPage(false);
        }
    };
    /**
     * Keeps load-more from overlapping: set before a load-more request and cleared on success or
     * failure; a refresh does not check it.
     */
    public boolean loading;
    /**
     * The next page to request, starting at 1; it is advanced only after a successful response
     * reports more pages than this index.
     */
    public int pageIndex = 1;
    /**
     * Null until the bundle supplies it; -1 means the extra was absent.
     */
    public Integer payToolCode;
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public Long bookkeepingTypeId;

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        DataTracker.getInstance().trackPage("page_intranet_bill", isForeground);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upper_bell_statistics, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        this.recyclerView = (AutoLoadMoreView) view.findViewById(R.id.recycler);
        this.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        this.adapter = new PayRecordAdapter(this.context);
        AutoLoadMoreView.OnLoadMoreListener onLoadMoreListener = this.loadMoreListener;
        this.adapter.listener = onLoadMoreListener;
        this.recyclerView.setHasFixedSize(true);
        Interpolation.prepareRecycler(this.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setListener(onLoadMoreListener);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                StatisticsListFragment.this.loadPage(true);
            }
        });
        // Both extras default to -1 when missing. A bookkeeping type of 0 or -1 means no
        // bookkeeping-type filter, so bookkeepingTypeId becomes null; a payToolCode of -1 is
        // kept as -1.
        Bundle bundleExtra = getActivity().getIntent().getBundleExtra("bundle");
        if (bundleExtra != null) {
            this.payToolCode = Integer.valueOf(bundleExtra.getInt("payToolCode", -1));
            Long bookkeepingTypeId = Long.valueOf(bundleExtra.getLong("bookkeepingTypeId", -1L));
            this.bookkeepingTypeId = bookkeepingTypeId;
            if (bookkeepingTypeId.longValue() == 0 || this.bookkeepingTypeId.longValue() == -1) {
                this.bookkeepingTypeId = null;
            }
        }
        // The right title menu is added only when hosted by StatisticsActivity; any other host
        // gets no menu.
        FragmentActivity activity = getActivity();
        if (activity instanceof StatisticsActivity) {
            TitleView titleView = ((StatisticsActivity) activity).titleView;
            titleView.setRightMenuText("操作记录");
            titleView.setRightMenuListener(new ClickHandler4(19, this));
        }
        // Makes this fragment the single listener of the shared ForegroundTracker, replacing any
        // earlier one.
        ForegroundTracker.instance.listener = this;
    }

    @Override
    public final void lazyLoad() {
        Logger4.log(Log.INFO, this.simpleName, "页面加载数据: " + getSettlementPeriodText());
        loadPage(true);
    }

    @Override
    public final void onPeriodChanged(DateRange2 period) {
        Logger4.log(Log.INFO, this.simpleName, "更改筛选时间: " + period.formatMinutes());
        loadPage(true);
    }

    /**
     * Refresh resets pageIndex to 1 and shows the spinner before the period is checked; with no
     * period yet, nothing is requested.
     */
    public final void loadPage(final boolean refresh) {
        if (refresh) {
            this.pageIndex = 1;
            this.refreshLayout.setRefreshing(true);
        }
        DateRange2 dateRange = this.period;
        if (dateRange == null) {
            return;
        }
        HttpRequest httpRequest;
        Integer toolCode = this.payToolCode;
        // Example: payToolCode null or -1 calls getTradePage with payToolCode as is; a code such
        // as 2 calls getToolTradePage; both pass the bookkeeping filter, period start and end, the
        // page index and a page size of 20.
        if (toolCode == null || -1 == toolCode.intValue()) {
            httpRequest = HttpEngine.getInstance().getService(ShopShareService.class).getTradePage(this.payToolCode, this.bookkeepingTypeId, dateRange.start, dateRange.end, this.pageIndex, 20);
        } else {
            httpRequest = HttpEngine.getInstance().getService(ShopShareService.class).getToolTradePage(this.payToolCode, this.bookkeepingTypeId, dateRange.start, dateRange.end, this.pageIndex, 20);
        }
        HttpEngine.getInstance().request(httpRequest, new HttpObserver(0) {
            @Override
            public final void onSuccess(Object obj) {
                RpBasePage rpBasePage = (RpBasePage) obj;
                if (refresh) {
                    StatisticsListFragment.this.refreshLayout.setRefreshing(false);
                }
                StatisticsListFragment.this.loading = false;
                // Example: with 3 total pages, a success for page 1 advances pageIndex to 2 and
                // resets the footer; a success for page 3 keeps the index and the adapter shows no
                // more data.
                if (rpBasePage.getTotalPages() > StatisticsListFragment.this.pageIndex) {
                    StatisticsListFragment.this.adapter.resetState();
                    StatisticsListFragment.this.pageIndex++;
                } else {
                    StatisticsListFragment.this.adapter.showNoMoreData();
                }
                List records = rpBasePage.getRecords();
                // A refresh replaces the adapter's list with the new records object, which may be
                // null; an append runs only when both lists exist, so a null page or a null
                // adapter list drops the records.
                if (refresh) {
                    PayRecordAdapter recordAdapter = StatisticsListFragment.this.adapter;
                    recordAdapter.records = records;
                    recordAdapter.notifyDataSetChanged();
                    return;
                }
                PayRecordAdapter recordAdapter = StatisticsListFragment.this.adapter;
                if (records != null && recordAdapter.records != null) {
                    recordAdapter.records.addAll(records);
                    recordAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public final void onFailure(ServerException e) {
                // Failure clears the spinner and the loading flag so a later refresh or load-more
                // can retry, then shows and logs the server message; pageIndex is left unchanged.
                if (refresh) {
                    StatisticsListFragment.this.refreshLayout.setRefreshing(false);
                }
                StatisticsListFragment.this.loading = false;
                StatisticsListFragment.this.showToast(e.getMessage());
                Logger4.log(Log.INFO, StatisticsListFragment.this.simpleName, e.getMessage());
            }
        });
    }
}
