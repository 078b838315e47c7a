/*
 * Shows transactions for a selected period as a paged list with pull-to-refresh and load-more.
 * onViewCreated wires the views and reads the filter key and optional trade type from the host
 * activity's intent. lazyLoad, a swipe refresh and a period change all call loadData(true), while
 * reaching the end of the list calls it with false. The page field and the loading flag are shared
 * between the listeners and the request callback: page holds the next page to request, and loading
 * stops load-more requests from overlapping.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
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
import com.garvono.shop.share.bean.member.MemberTransaction;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.member.transaction.TransactionDetailActivity;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

public final class MemberTransactionFragment extends PeriodSelectorBase implements ItemSelectListener<MemberTransaction> {
    public MemberTransactionAdapter adapter;
    public String key;
    public boolean loading;
    public AutoLoadMoreView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public Integer tradeType;
    public int page = 1;
    /**
     * Starts a load-more request only when the adapter's loadState is not 3 and no request is
     * pending. If the network check fails, it clears the flag again so a later scroll can retry.
     */
    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public final void onLoadMore() {
            if (MemberTransactionFragment.this.adapter.loadState != 3 && !MemberTransactionFragment.this.loading) {
                MemberTransactionFragment.this.loading = true;
                if (MoneyFormatter.isNetworkAvailable(MemberTransactionFragment.this.context)) {
                    MemberTransactionFragment.this.adapter.showNetworkError();
                    MemberTransactionFragment.this.loadData(false);
                    return;
                }
                MemberTransactionFragment.this.loading = false;
                MemberTransactionFragment.this.adapter.showLoadFailed();
            }
        }
    };

    /**
     * Opens StatisticsActivity, which is told through the "class" extra to host this fragment. The
     * "key" extra is read back in onViewCreated and sent with each request as the filter key.
     */
    public static void launch(Context context, String filterKey) {
        Intent intent = new Intent(context, StatisticsActivity.class);
        intent.putExtra("title", "会员交易");
        intent.putExtra("class", MemberTransactionFragment.class);
        intent.putExtra("key", filterKey);
        AppUtils.startActivityAnimated(context, intent);
    }

    @Override
    public final void lazyLoad() {
        Logger.log(Log.INFO, this.simpleName, "页面加载数据: " + getSettlementPeriodText());
        loadData(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_member_transaction, container, false);
    }

    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {
        this.refreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.refresh);
        this.recyclerView = (AutoLoadMoreView) v.findViewById(R.id.recycler);
        this.refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        this.adapter = new MemberTransactionAdapter(this.context);
        this.adapter.loadMoreListener = this.loadMoreListener;
        this.adapter.selectionHolder = this;
        this.recyclerView.setHasFixedSize(true);
        TextStyler.decorate(this.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setListener(this.loadMoreListener);
        this.recyclerView.setAdapter(this.adapter);
        this.refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                MemberTransactionFragment.this.loadData(true);
            }
        });
        // Both values come from the hosting activity's intent, so launch must have supplied them.
        // tradeType stays null when there is no bundle, and becomes -1 when the bundle lacks the
        // entry.
        this.key = getActivity().getIntent().getStringExtra("key");
        Bundle bundle = getActivity().getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            this.tradeType = Integer.valueOf(bundle.getInt("tradeType", -1));
        }
    }

    /**
     * Requests one page of 20 records for the current period; with refresh true it restarts at
     * page 1 and shows the spinner. No request is sent while period is null.
     */
    public final void loadData(final boolean refresh) {
        if (refresh) {
            this.page = 1;
            this.refreshLayout.setRefreshing(true);
        }
        DateRange2 dateRange = this.period;
        if (dateRange != null) {
            HttpEngine.getInstance().request(HttpEngine.getInstance().getService(MemberApi.class).getTransactions(dateRange.start, dateRange.end, this.page, 20, this.key, this.tradeType), new HttpCallback(0) {
                @Override
                public final void onSuccess2(Object o) {
                    RpBasePage response = (RpBasePage) o;
                    if (refresh) {
                        MemberTransactionFragment.this.refreshLayout.setRefreshing(false);
                    }
                    MemberTransactionFragment.this.loading = false;
                    // Afterwards page points at the next page to fetch. With 3 total pages, the
                    // response to page 1 moves page to 2 and keeps load-more enabled, while the
                    // response to page 3 marks the list as complete.
                    if (response.getTotalPages() > MemberTransactionFragment.this.page) {
                        MemberTransactionFragment.this.adapter.resetState();
                        MemberTransactionFragment.this.page++;
                    } else {
                        MemberTransactionFragment.this.adapter.showNoMoreData();
                    }
                    // A refresh replaces the adapter's list with the new records. A load-more
                    // appends them, but only when both lists are non-null.
                    if (refresh) {
                        MemberTransactionAdapter adapter = MemberTransactionFragment.this.adapter;
                        adapter.transactions = response.getRecords();
                        adapter.notifyDataSetChanged();
                    } else {
                        MemberTransactionAdapter adapter = MemberTransactionFragment.this.adapter;
                        List records = response.getRecords();
                        if (records != null && adapter.transactions != null) {
                            adapter.transactions.addAll(records);
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public final void onFailure(ServerException e) {
                    // The spinner and the loading flag are cleared on failure too, otherwise the
                    // flag would keep blocking later load-more requests.
                    if (refresh) {
                        MemberTransactionFragment.this.refreshLayout.setRefreshing(false);
                    }
                    MemberTransactionFragment.this.loading = false;
                    MemberTransactionFragment.this.showToast(e.getMessage());
                    Logger.log(Log.INFO, MemberTransactionFragment.this.simpleName, e.getMessage());
                }
            });
        }
    }

    /**
     * Opens the detail screen for the tapped row and passes the transaction itself as the
     * "transaction" extra.
     */
    @Override
    public final void onItemSelected(int position, MemberTransaction item) {
        MemberTransaction transaction = item;
        FragmentActivity activity = getActivity();
        Intent intent = new Intent(activity, TransactionDetailActivity.class);
        intent.putExtra("transaction", transaction);
        AppUtils.startActivityAnimated(activity, intent);
    }

    @Override
    public final void onPeriodChanged(DateRange2 period) {
        Logger.log(Log.INFO, this.simpleName, "更改筛选时间: " + period.formatMinutes());
        loadData(true);
    }
}
