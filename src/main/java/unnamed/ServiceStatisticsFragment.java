/*
 * Lists per-project statistics for the chosen settlement period in a paged list. The first load, a
 * period change and a swipe all call loadData(true), which restarts at page 1. Reaching the list's
 * end calls loadData(false) through loadMoreListener. The fields page and loading are shared
 * between the request callbacks and the load-more listener. The view setup in onViewCreated must
 * run before any of these, because they use refreshLayout and adapter.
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
import com.garvono.shop.share.bean.statistics.ProjectStatistics;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.widget.recycler.AutoLoadMoreView;

import java.util.List;

/**
 * Lists service project statistics for the selected settlement period. A swipe reloads from page 1, and
 * scrolling to the end appends the next page.
 */
public final class ServiceStatisticsFragment extends PeriodSelectorBase {
  public SwipeRefreshLayout refreshLayout;
  public AutoLoadMoreView recyclerView;
  public ProjectStatisticsAdapter adapter;
  /**
   * The page number the next request will ask for. It starts at 1 and only a successful response
   * moves it forward.
   */
  public int page = 1;
  /**
   * True while a load-more request is running. Only loadMoreListener sets it, and the response
   * callbacks clear it.
   */
  public boolean loading;
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_tech_commission_statistics, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    refreshLayout = view.findViewById(R.id.refresh);
    recyclerView = view.findViewById(R.id.recycler);

    refreshLayout.setColorSchemeResources(R.color.colorPrimary);
    adapter = new ProjectStatisticsAdapter(context);
    // Both the adapter and the list view are given the same listener, so either of them can
    // trigger loading the next page.
    adapter.loadMoreListener = loadMoreListener;
    recyclerView.setHasFixedSize(true);
    CommonHelper.initRecyclerView(recyclerView);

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
  public void lazyLoad() {

    Logger2.log(Log.INFO, simpleName, "页面加载数据: " + getSettlementPeriodText());
    loadData(true);
  }

  @Override
  public void onPeriodChanged(DateRange2 period) {
    Logger2.log(Log.INFO, simpleName, "更改筛选时间: " + period.formatMinutes());

    loadData(true);
  }

  /**
   * A refresh restarts at page 1 and shows the spinner. A load-more call keeps the current page
   * number, which only onSuccess advances.
   */
  public void loadData(boolean refresh) {
    if(refresh) {
      page = 1;
      // The spinner starts before the period check, and only a response's refresh branch stops it.
      refreshLayout.setRefreshing(true);
    }
    if(period == null) {
      return;
    }
    HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class)
            .getProjectData(period.start, period.end, page, Integer.MAX_VALUE);
    HttpEngine.getInstance().request(request, new HttpObserver<RpBasePage<ProjectStatistics>>(0) {
      @Override
      public void onSuccess(RpBasePage<ProjectStatistics> data) {
        // Only a refresh started the spinner, so only a refresh stops it.
        if(refresh) {
          refreshLayout.setRefreshing(false);
        }
        loading = false;
        // The page only advances while the server reports more pages than the current one.
        // Otherwise the footer is hidden, so load-more stops.
        if(data.getTotalPages() > page) {
          // For example, with 3 total pages and page 1: the footer state is reset and page becomes
          // 2. Later load-more calls then request pages 2 and 3. At page 3, 3 is not greater than
          // 3, so the footer is hidden.
          adapter.resetState();
          page += 1;
        } else {
          adapter.hideFooter();
        }
        // A refresh replaces the adapter list. A load-more appends to the existing list in place
        // and only when both lists are non-null.
        if(refresh) {
          // The adapter takes the server's record list itself, and later load-more calls append to
          // that same list.
          adapter.statistics = data.getRecords();
          adapter.notifyDataSetChanged();
        } else {
          List<ProjectStatistics> records = data.getRecords();
          if(records != null) {
            List<ProjectStatistics> current = adapter.statistics;
            if(current != null) {
              current.addAll(records);
              adapter.notifyDataSetChanged();
            }
          }
        }
      }

      @Override
      public void onFailure(ServerException exception) {
        // The failure path undoes the same state as the success path, so the spinner and the guard
        // are cleared even when nothing loads.
        if(refresh) {
          refreshLayout.setRefreshing(false);
        }
        loading = false;
        showToast(exception.getMessage());
        Logger2.log(Log.INFO, simpleName, exception.getMessage());
      }
    });
  }

  public final AutoLoadMoreView.OnLoadMoreListener loadMoreListener = new AutoLoadMoreView.OnLoadMoreListener() {
    @Override
    public void onLoadMore() {
      // No page is requested while the adapter's loadState is 5.
      if(adapter.loadState == 5) {
        return;
      }
      // This guard keeps a second page request from starting while one is in flight. onSuccess
      // clears it, and so does the offline branch below.
      if(loading) {
        return;
      }
      loading = true;
      // When offline, the guard is cleared before returning so a later scroll can try again.
      if(!DensityUtil.isNetworkAvailable(context)) {
        loading = false;
        adapter.showLoadFailed();
        return;
      }
      // The adapter's footer is switched before the request starts, and the success path later
      // calls resetState or hideFooter on it.
      adapter.showNetworkError();
      // A load-more call asks for the current page number, which the previous success already
      // advanced.
      loadData(false);
    }
  };

  /** Opens the host screen's title-bar menu, where the host is StatisticsActivity. */
  public final void showPopMenu() {
    // The cast runs only when the host is StatisticsActivity; under any other host this does
    // nothing.
    if (getActivity() instanceof StatisticsActivity) {
      ((StatisticsActivity) getActivity()).titleView.getRightMenu().performClick();
    }
  }
}
