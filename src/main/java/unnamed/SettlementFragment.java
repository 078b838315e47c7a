/*
 * Shows store settlements for the chosen period. Each refresh requests the summary totals, handled
 * by SettlementCallback, and the first page of 20 records. Scrolling to the end requests the next
 * page through loadMoreListener. The fields page and loading are shared between that listener and
 * the page response callbacks. Tapping a record opens SettlementRecordDetailActivity, because the
 * adapter reports taps back to this fragment.
 */
package unnamed;

import android.content.Intent;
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
import com.garvono.shop.share.bean.call.settlement.SettlementRecord;
import com.garvono.shop.share.call.settlement.SettlementRecordDetailActivity;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

/**
 * 门店结算 for the selected period: the settled and the pending totals on top, then the
 * settlements page by page. A settlement opens its detail.
 */
public final class SettlementFragment extends PeriodSelectorBase implements ItemSelectListener<SettlementRecord> {
    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public SettlementAdapter adapter;
    /**
     * The next page to request. A refresh resets it to 1 and each successful page advances it.
     */
    public int page = 1;
    public boolean loading;

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // A running load-more request or an adapter loadState of 5 ends the call here, so only
            // one next-page request is in flight.
            if (adapter.loadState == 5 || loading) {
                return;
            }
            loading = true;
            if (!MoneyFormatter.isNetworkAvailable(context)) {
                // The guard is cleared when offline, so a later scroll can try again; the adapter
                // shows its load-failed footer.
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
        // The base class's view setup runs first, before this fragment looks up its own views.
        super.onViewCreated(view, savedInstanceState);
        refreshLayout = view.findViewById(R.id.refresh);
        recyclerView = view.findViewById(R.id.recycler);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        adapter = new SettlementAdapter(context);
        adapter.itemCallback = this;
        adapter.loadMoreListener = loadMoreListener;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);
        // A swipe reloads the totals and the first page.
        refreshLayout.setOnRefreshListener(() -> loadData(true));
    }

    @Override
    public void lazyLoad() {
        loadData(true);
    }

    @Override
    public void onPeriodChanged(DateRange2 period) {
        loadData(true);
    }

    /**
     * A refresh reloads the totals and the first page; otherwise the next page is appended.
     */
    public final void loadData(boolean refresh) {
        // With no period selected nothing is requested, and the spinner is not started.
        if (period == null) {
            return;
        }
        if (refresh) {
            page = 1;
            refreshLayout.setRefreshing(true);
            // The totals are requested only on refresh, and SettlementCallback receives them with
            // this fragment.
            HttpRequest summary = HttpEngine.getInstance().getService(BillService.class).getSettlementSummary(period.start, period.end);
            HttpEngine.getInstance().request(summary, new SettlementCallback(this));
        }
        // Requests 20 settlements at the current page, sent on refresh and on load-more alike.
        HttpRequest request = HttpEngine.getInstance().getService(BillService.class).getSettlementPage(period.start, period.end, page, 20);
        HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage<SettlementRecord>>(0) {
            @Override
            public void onSuccess2(RpBasePage<SettlementRecord> data) {
                // Every page response stops the spinner and clears the load-more guard, including
                // a null response.
                refreshLayout.setRefreshing(false);
                loading = false;
                if (data == null) {
                    return;
                }
                // For example, with 2 total pages a refresh loads page 1 and advances page to 2.
                // The next load-more loads page 2, and since 2 is not greater than 2 the footer is
                // hidden.
                if (data.getTotalPages() > page) {
                    adapter.resetState();
                    page++;
                } else {
                    adapter.hideFooter();
                }
                List<SettlementRecord> records = data.getRecords();
                if (refresh) {
                    // A refresh replaces the adapter list, even with a null one.
                    adapter.data = records;
                } else if (records != null && adapter.data != null) {
                    // Load-more appends in place, and only when both lists exist.
                    adapter.data.addAll(records);
                }
                // Runs for every non-null response, so a refresh with null records redraws an
                // empty list.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(ServerException e) {
                refreshLayout.setRefreshing(false);
                loading = false;
                Logger2.log(Log.INFO, simpleName, e.getMessage());
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void onItemSelected(int position, SettlementRecord record) {
        Intent intent = new Intent(context, SettlementRecordDetailActivity.class);
        // The tapped record travels as the "record" extra, which SettlementRecordDetailActivity
        // reads.
        intent.putExtra("record", record);
        AppUtils.startActivityAnimated(context, intent);
    }
}
