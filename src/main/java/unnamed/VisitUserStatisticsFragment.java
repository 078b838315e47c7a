/*
 * Builds its layout in code: a swipe-refresh layout around a scroll view that stacks the arrive
 * card above the visitor chart. The views are filled from two independent requests for the period
 * kept by `PeriodSelectorBase`. `lazyLoad`, a period change and pull-to-refresh all go through
 * `reloadData`, which starts both loads, and both do nothing while the period is null. Only the
 * card request drives the refresh spinner; the chart shows its own state through `setStatus`.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ChartsData;
import com.garvono.shop.share.bean.statistics.UserDataStatistics;
import com.garvono.shop.share.widget.view.ChartsView;
import com.garvono.shop.share.widget.view.StatisticsCategoryView;

import java.util.Locale;

/**
 * 到店用户 for the selected period: the users who came to the shop, the new and the unknown ones,
 * and the visitor trend. The card opens the user management.
 */
public final class VisitUserStatisticsFragment extends PeriodSelectorBase {
    public static final int DEFAULT_MODE = 0;
    public SwipeRefreshLayout refreshLayout;
    public StatisticsCategoryView arriveView;
    public ChartsView userChartView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are created here rather than inflated, and `onViewCreated` relies on these
        // fields already being set.
        refreshLayout = new SwipeRefreshLayout(inflater.getContext());
        NestedScrollView scrollView = new NestedScrollView(inflater.getContext());
        LinearLayout content = new LinearLayout(inflater.getContext());
        content.setOrientation(LinearLayout.VERTICAL);
        arriveView = new StatisticsCategoryView(inflater.getContext(), null);
        userChartView = new ChartsView(inflater.getContext(), null);
        content.addView(arriveView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(userChartView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        scrollView.addView(content);
        refreshLayout.addView(scrollView);
        return refreshLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        arriveView.titleView.setText("到店用户");
        arriveView.setTitleArrow(true);
        arriveView.setUnknownVisible(true);
        // A tap on the arrive card is handled by `ActivityClickListener` type 22 with this
        // fragment.
        arriveView.setOnClickListener(new ActivityClickListener(22, this));
        userChartView.titleView.setText("访客客流趋势图");
        userChartView.setTitleVisible(true);
        userChartView.setDetailVisible(false);
        // Retry reloads only the chart, so a chart failure never refetches the card.
        userChartView.setRetryListener(v -> loadUserChart());
        refreshLayout.setOnRefreshListener(this::reloadData);
    }

    @Override
    public void lazyLoad() {
        reloadData();
    }

    @Override
    public void onPeriodChanged(DateRange2 period) {
        reloadData();
    }

    public final void reloadData() {
        loadArriveUsers();
        loadUserChart();
    }

    public final void loadArriveUsers() {
        // Without a period, the spinner is stopped, so a pull-to-refresh started before a period
        // exists does not keep spinning.
        if (period == null) {
            refreshLayout.setRefreshing(false);
            return;
        }
        refreshLayout.setRefreshing(true);
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getAccountSummary(period.start, period.end);
        HttpEngine.getInstance().request(request, new HttpObserver<UserDataStatistics>(0) {
            @Override
            public void onSuccess2(UserDataStatistics data) {
                refreshLayout.setRefreshing(false);
                // A null body stops the spinner but keeps the card's previous numbers.
                if (data == null) {
                    return;
                }
                arriveView.setCount(data.getArriveUserCount());
                arriveView.setNewCount(data.getAugmentClubConsumerCount());
                // `Locale.CHINA` fixes the number formatting whatever the device locale is; 5
                // unknown users show as 未知:5.
                arriveView.unknownCountView.setText(String.format(Locale.CHINA, "未知:%d", data.getUnknownUserCount()));
            }

            @Override
            public void onFailure(ServerException e) {
                refreshLayout.setRefreshing(false);
                // Failures are logged at INFO under `simpleName` and shown as a toast with the
                // same message.
                Logger2.log(Log.INFO, simpleName, e.getMessage());
                showToast(e.getMessage());
            }
        });
    }

    public final void loadUserChart() {
        // There is no spinner handling here; for a null period, `loadArriveUsers` already stopped
        // it.
        if (period == null) {
            return;
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareService.class).getAccountSummaryGraph(period.start, period.end, 1);
        HttpEngine.getInstance().request(request, new HttpObserver<ChartsData>(0) {
            @Override
            public void onSuccess2(ChartsData data) {
                // A non-empty result selects status 4 and is drawn; a null or empty result selects
                // 3, and `setChartData` is skipped, so the earlier data is not replaced.
                int status = data != null && !data.isEmpty() ? 4 : 3;
                userChartView.setStatus(status);
                if (status != 3) {
                    userChartView.setChartData(data);
                }
            }

            @Override
            public void onFailure(ServerException e) {
                // On failure, status 2 is set and the chart data is cleared with null, unlike the
                // empty case, which leaves the earlier data in place.
                userChartView.setStatus(2);
                userChartView.setChartData(null);
                Logger2.log(Log.INFO, simpleName, e.getMessage());
            }
        });
    }
}
