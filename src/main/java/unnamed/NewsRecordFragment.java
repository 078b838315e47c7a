/*
 * Shows a paged list of NewsRecord items, fetched 20 per request. lazyLoad() starts a refresh from
 * page 1, and the load-more callback shared by the adapter and the list requests further pages
 * through the same loadRecords(). pageNumber and loading are the shared state: pageNumber is reset
 * on refresh and advanced only after a page that is not the last, and loading blocks overlapping
 * load-more requests. Tapping an item opens SmsRecordDetailActivity with that record.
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
import com.garvono.shop.share.bean.customer.NewsRecord;
import com.garvono.shop.share.customer.detail.SmsRecordDetailActivity;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import java.util.List;

public final class NewsRecordFragment extends LazyVisibilityFragment implements ItemSelectListener {
    public static final int MODE_DEFAULT;
    public TitleView titleView;
    public AutoLoadMoreView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ViewNoContent noContentView;
    public NewsRecordAdapter adapter;
    /**
     * Page to request next; reset to 1 on refresh, then raised by one after each page that still
     * has further pages after it.
     */
    public int pageNumber = 1;
    /**
     * Set only by the load-more path; cleared by both response callbacks and by the no-network
     * case.
     */
    public boolean loading;

    static {
        MODE_DEFAULT = 0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_news_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.titleView = (TitleView) view.findViewById(R.id.title);
        this.refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        this.recyclerView = (AutoLoadMoreView) view.findViewById(R.id.recycler);
        this.noContentView = (ViewNoContent) view.findViewById(R.id.view_no_content);
        this.refreshLayout.setColorSchemeResources(new int[]{R.color.colorPrimary});
        this.adapter = new NewsRecordAdapter(this.context);
        // The same listener is given to the recycler view below, so either can trigger a
        // load-more.
        this.adapter.loadMoreListener = this.loadMoreListener;
        this.adapter.itemClickListener = new DispatchListener2(2, this);
        this.recyclerView.setHasFixedSize(true);
        Interpolation.setupRecyclerView(this.recyclerView);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(this.context));
        this.recyclerView.setListener(this.loadMoreListener);
        this.recyclerView.setAdapter(this.adapter);
        this.titleView.setTitleText("群发记录");
        this.titleView.setMenuIconVisibility(false);
        this.refreshLayout.setOnRefreshListener(new SwitchListener(8, this));
    }

    /**
     * Left empty, so calls through this method leave refreshLayout alone; loadRecords() drives the
     * indicator itself.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void lazyLoad() {
        // Passing true resets to page 1 and replaces the adapter's list instead of appending.
        loadRecords(true);
    }

    @Override
    public void onItemSelected(int position, Object data) {
        NewsRecord record = (NewsRecord) data;
        Intent intent = new Intent(this.context, SmsRecordDetailActivity.class);
        intent.putExtra("record", record);
        AppUtils.startActivityAnimated(this.context, intent);
    }

    public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Skips while adapter.loadState is 3 or a request is already in flight.
            if (NewsRecordFragment.this.adapter.loadState != 3 && !NewsRecordFragment.this.loading) {
                NewsRecordFragment.this.loading = true;
                // With a network the current pageNumber is requested; otherwise loading is cleared
                // again and the adapter shows the failure, so a later load-more can retry.
                if (MoneyFormatter.isNetworkAvailable(NewsRecordFragment.this.context)) {
                    NewsRecordFragment.this.adapter.showNetworkError();
                    NewsRecordFragment.this.loadRecords(false);
                    return;
                }
                NewsRecordFragment.this.loading = false;
                NewsRecordFragment.this.adapter.showLoadFailed();
            }
        }
    };

    public final void loadRecords(boolean refresh) {
        if (refresh) {
            this.pageNumber = 1;
            this.refreshLayout.setRefreshing(true);
        }
        // On a load-more, pageNumber already points past the last loaded page because the previous
        // success advanced it.
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getSmsPushPage(this.pageNumber, 20);
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public void onFailure(ServerException e) {
                if (refresh) {
                    NewsRecordFragment.this.refreshLayout.setRefreshing(false);
                }
                // Cleared on failure too so load-more can retry; pageNumber is unchanged, so the
                // same page is asked for again.
                NewsRecordFragment.this.loading = false;
                Logger2.log(Log.ERROR, NewsRecordFragment.this.simpleName, e.getMessage());
                NewsRecordFragment.this.showToast(e.getMessage());
            }

            @Override
            public void onSuccess2(Object result) {
                RpBasePage data = (RpBasePage) result;
                if (refresh) {
                    NewsRecordFragment.this.refreshLayout.setRefreshing(false);
                }
                NewsRecordFragment.this.loading = false;
                // A null page shows the empty view and leaves pageNumber and the list untouched.
                if (data == null) {
                    NewsRecordFragment.this.noContentView.setVisibility(View.VISIBLE);
                    return;
                }
                // E.g. with 3 total pages, pages 1 and 2 reset the adapter state and advance
                // pageNumber to 2 and then 3; page 3 shows no-more-data and pageNumber stays 3.
                if (data.getTotalPages() > NewsRecordFragment.this.pageNumber) {
                    NewsRecordFragment.this.adapter.resetState();
                    NewsRecordFragment.this.pageNumber = NewsRecordFragment.this.pageNumber + 1;
                } else {
                    NewsRecordFragment.this.adapter.showNoMoreData();
                }
                if (refresh) {
                    // A refresh replaces the list; the empty view shows when the records are null
                    // or empty.
                    NewsRecordFragment.this.adapter.data = data.getRecords();
                    NewsRecordFragment.this.adapter.notifyDataSetChanged();
                    NewsRecordFragment.this.noContentView.setVisibility(data.getRecords() != null && !data.getRecords().isEmpty() ? View.GONE : View.VISIBLE);
                    return;
                }
                List records = data.getRecords();
                if (records != null) {
                    // A page is appended only when both its records and the adapter's list are
                    // non-null; otherwise it is dropped.
                    List current = NewsRecordFragment.this.adapter.data;
                    if (current != null) {
                        current.addAll(records);
                        NewsRecordFragment.this.adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
}
