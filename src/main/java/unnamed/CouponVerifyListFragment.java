/*
 * Shows a paged list of coupon verification records for the selected settlement period, 20 records
 * per request. The first page is loaded by lazyLoad, by a period change and by pull-to-refresh.
 * Later pages come through the load-more listener, which the adapter and the recycler view share.
 * The search keyword comes from the host's search field only when the host is a
 * VerifyStatisticsActivity, and it is empty otherwise. Clicking a record opens its detail screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.RpBasePage;
import com.garvono.shop.share.bean.activity.CouponVerifyRecord;
import com.garvono.shop.share.marketing.verification.VerificationDetailActivity;
import com.garvono.shop.share.marketing.verification.VerifyStatisticsActivity;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

public final class CouponVerifyListFragment extends PeriodSelectorBase implements ItemCallback {

    public SwipeRefreshLayout refreshLayout;
    public AutoLoadMoreView recyclerView;
    public ViewNoContent emptyView;
    public CouponVerifyAdapter adapter;

    /**
     * Set by the load-more listener and cleared in both response callbacks, so overlapping
     * load-more requests are blocked; refresh does not check it.
     */
    public boolean loading;
    /**
     * Number of the next page to request: reset to 1 on refresh, and raised only after a response
     * whose total page count exceeds it.
     */
    public int page = 1;

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_upper_bell_statistics, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        refreshLayout = view.findViewById(R.id.refresh);
        recyclerView = view.findViewById(R.id.recycler);
        emptyView = view.findViewById(R.id.view_no_content);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        adapter = new CouponVerifyAdapter(context);
        adapter.loadMoreListener = loadMoreListener;
        adapter.itemClickListener = this;

        recyclerView.setHasFixedSize(true);
        Interpolation.applyTo(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setListener(loadMoreListener);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(true);
            }
        });
    }

    @Override
    public final void lazyLoad() {
        String message = "页面加载数据: " + getSettlementPeriodText();
        Logger2.log(Log.INFO, simpleName, message);

        loadData(true);
    }

    /**
     * 切换结算周期
     */
    @Override
    public final void onPeriodChanged(@NonNull DateRange2 newPeriod) {
        String message = "更改筛选时间: " + newPeriod.formatMinutes();
        Logger2.log(Log.INFO, simpleName, message);

        loadData(true);
    }

    /**
     * With refresh true, the list restarts from page 1 and the spinner is shown; with false, the
     * next page is appended to the current data.
     */
    public final void loadData(boolean refresh) {
        String keyword = "";
        FragmentActivity activity = getActivity();
        if (activity instanceof VerifyStatisticsActivity) {
            keyword = ((VerifyStatisticsActivity) activity).searchEdit.getText().toString();
        }

        // With no period selected, nothing is requested and the spinner is not started.
        if (null == period) {
            return;
        }

        if (refresh) {
            page = 1;
            refreshLayout.setRefreshing(true);
        }

        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class)
                .getCouponVerifyPage(keyword, "", page, 20, period.start, period.end);

        HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage<CouponVerifyRecord>>(0) {
            @Override
            public void onFailure(ServerException e) {
                // The empty view is shown only when a refresh fails; a failed load-more keeps the
                // current list.
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                    emptyView.setVisibility(View.VISIBLE);
                }
                loading = false;
                showToast(e.getMessage());

                String message = e.getMessage();
                Logger2.log(Log.INFO, simpleName, message);
            }

            @Override
            public void onSuccess2(@Nullable RpBasePage<CouponVerifyRecord> page) {
                if (refresh) {
                    refreshLayout.setRefreshing(false);
                }

                loading = false;
                if (null == page) {
                    emptyView.setVisibility(View.VISIBLE);
                    return;
                }

                // For example, with 3 total pages and page 1, the adapter state resets and the
                // counter moves to 2. Once page 3 has loaded, 3 is not greater than 3, so
                // showNoMoreData is called.
                if (page.getTotalPages() > CouponVerifyListFragment.this.page) {
                    adapter.resetState();
                    CouponVerifyListFragment.this.page++;
                } else {
                    adapter.showNoMoreData();
                }

                if (refresh) {
                    // Refresh replaces the adapter's list with the returned one, which may be
                    // null; in that case later appended records are dropped because adapter.data
                    // is null.
                    adapter.data = page.getRecords();
                    adapter.notifyDataSetChanged();
                    // The empty view is visible when the returned records are null or empty and
                    // hidden otherwise.
                    emptyView.setVisibility(null == page.getRecords() || page.getRecords().isEmpty() ? View.VISIBLE : View.GONE);
                } else {
                    List<CouponVerifyRecord> records = page.getRecords();
                    if (null != records && null != adapter.data) {
                        adapter.data.addAll(records);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Checks run in order: loadState 3, then a request already in flight, then no network.
            // Only when all three pass is loadData(false) called.
            if (adapter.loadState == 3) {
                return;
            }

            if (loading) {
                return;
            }
            loading = true;

            // Without a network, the flag is cleared again and the adapter shows the load-failed
            // state without sending any request.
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
    public final void onItemClick(int position, Object data) {
        // The adapter must hand over CouponVerifyRecord items, otherwise this cast throws.
        CouponVerifyRecord record = (CouponVerifyRecord) data;

        Intent intent = new Intent(context, VerificationDetailActivity.class);
        intent.putExtra("couponVerifyInfo", record);
        AppUtils.startActivityAnimated(context, intent);
    }
}
