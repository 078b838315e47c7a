/*
 * Shows a shop's user statistics for the selected period: summary counts, two trend charts and two
 * popularity rankings. onViewCreated binds and labels the widgets, wires navigation and chart
 * retry, and hooks pull-to-refresh to lazyLoad; lazyLoad and onPeriodChanged each start the same
 * four independent requests. Every loader reads the inherited period and does nothing while it is
 * null, then applies results in its HTTP callbacks. Chart and ranking views get state 2 on failure
 * and 3 when empty, charts 4 when loaded; only the summary request drives the refresh spinner.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.ServerException;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ChartsData;
import com.garvono.shop.share.bean.statistics.HotRankStatistics;
import com.garvono.shop.share.bean.statistics.UserDataStatistics;
import com.garvono.shop.share.customer.UserManagerActivity;
import com.garvono.shop.share.customer.pool.MyCustomerActivity;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.widget.view.ChartsView;
import com.garvono.shop.share.widget.view.StatisticsCategoryView;
import com.garvono.shop.share.widget.view.StatisticsCountView;
import com.garvono.shop.share.widget.view.StatisticsHotRankView;

import java.util.Locale;

// 用户统计
public final class UserStatisticsFragment extends PeriodSelectorBase {

    public static final int DEFAULT_MODE = 0;

    public SwipeRefreshLayout refreshLayout;

    public StatisticsCountView userCountView;
    public StatisticsCategoryView arriveView;
    public StatisticsCategoryView memberView;
    public StatisticsCategoryView onlineView;

    public ChartsView userChartView;
    public ChartsView addChartView;

    public StatisticsHotRankView hotRankItemView;
    public StatisticsHotRankView hotRankTechView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_user_statistics, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        refreshLayout = view.findViewById(R.id.refresh);

        userCountView = view.findViewById(R.id.user_statistics);
        arriveView = view.findViewById(R.id.user_arrive);
        memberView = view.findViewById(R.id.user_member);
        onlineView = view.findViewById(R.id.user_online);

        userChartView = view.findViewById(R.id.chart_view_user);
        addChartView = view.findViewById(R.id.chart_view_add);

        hotRankItemView = view.findViewById(R.id.hot_rank_item);
        hotRankTechView = view.findViewById(R.id.hot_rank_tech);


        FragmentActivity fragmentActivity = getActivity();

        // Only a StatisticsActivity host gets the right title-bar menu; with any other host this
        // step is skipped.
        if (fragmentActivity instanceof StatisticsActivity) {
            StatisticsActivity statisticsActivity = (StatisticsActivity) fragmentActivity;

            statisticsActivity.titleView.setRightMenuText("用户管理");
            statisticsActivity.titleView.setRightMenuListener(v -> {
                // Opens the same screen as showPopMenu.
                AppUtils.startActivityClassAnimated(getContext(), UserManagerActivity.class);
            });
        }

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        arriveView.titleView.setText("到店用户");
        arriveView.setTitleArrow(true);
        // Only the arrival view shows the unknown count, which loadUserStatistics fills through
        // unknownCountView.
        arriveView.setUnknownVisible(true);
        // The arrival block is the only category view that is clickable.
        arriveView.setOnClickListener(v -> {
            // 到店用户详情
            MyCustomerActivity.start(getContext(), "shop");
        });


        memberView.titleView.setText("活跃会员");
        memberView.setUnknownVisible(false);
        memberView.setTitleArrow(false);

        onlineView.titleView.setText("线上用户");
        onlineView.setUnknownVisible(false);
        onlineView.setTitleArrow(false);

        userChartView.titleView.setText("访客客流趋势图");
        userChartView.setTitleVisible(true);
        userChartView.setDetailVisible(false);

        addChartView.titleView.setText("新增客流趋势图");
        addChartView.setTitleVisible(true);
        addChartView.setDetailVisible(false);

        hotRankItemView.titleView.setText("最受欢迎项目排行");
        DisplayUtils.setDrawable(R.mipmap.icon_project, hotRankItemView.titleView, true);
        // The ranking screen is opened with the current period so it starts at the same date
        // range.
        hotRankItemView.titleView.setOnClickListener(v -> {
            // 最受欢迎项目分类
            StatisticsActivity.startWithTime(getContext(), "项目排行", ServiceStatisticsFragment.class, period, null);
        });

        hotRankTechView.titleView.setText("最受欢迎技师排行");
        DisplayUtils.setDrawable(R.mipmap.icon_tech_rank, hotRankTechView.titleView, true);
        hotRankTechView.titleView.setOnClickListener(v -> {
            // 最受欢迎技师分类
            StatisticsActivity.startWithTime(getContext(), "上钟统计", UpperBellStatisticsFragment.class, period, null);
        });

        // Each retry reloads only its own chart, not the whole page.
        userChartView.setRetryListener(v -> loadUserChart());
        addChartView.setRetryListener(v -> loadAddChart());

        // Pull-to-refresh reruns all four loads through lazyLoad.
        refreshLayout.setOnRefreshListener(() -> {
            // 页面下拉刷新
            lazyLoad();
        });

    }

    @Override
    public void lazyLoad() {
        Logger2.log(Log.INFO , simpleName , "页面加载数据: " + getSettlementPeriodText());

        // The four requests run independently; no one waits for another, and their results may
        // arrive in any order.
        loadUserStatistics();
        loadUserChart();
        loadAddChart();
        loadHotRank();
    }

    @Override
    public void onPeriodChanged(DateRange2 dateRange) {
        Logger2.log(Log.INFO , simpleName , "更改筛选时间: " + dateRange.formatMinutes());

        // Runs the same four loads as lazyLoad against the new period.
        loadUserStatistics();
        loadUserChart();
        loadAddChart();
        loadHotRank();
    }

    // 用户数据统计
    public final void loadUserStatistics() {
        // Returning here happens before the spinner is turned on, so a null period never leaves it
        // spinning.
        if (period == null) {
            return;
        }

        // Only this request's callbacks turn the spinner off, so it reflects the summary load
        // alone.
        refreshLayout.setRefreshing(true);

        String startDate = period.start;
        String endDate = period.end;

        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareService.class).getAccountSummary(startDate, endDate);

        HttpEngine.getInstance().request(httpRequest, new HttpObserver<UserDataStatistics>(0) {
            @Override
            public void onSuccess(UserDataStatistics userDataStatistics) {
                // 用户数据统计
                refreshLayout.setRefreshing(false);

                // A null result clears the spinner but leaves the previous numbers on screen.
                if (userDataStatistics != null) {
                    userCountView.userTotalView.setText(String.valueOf(userDataStatistics.getConsumerCount()));
                    userCountView.visitorView.setText(String.valueOf(userDataStatistics.getBrowseUserCount()));
                    userCountView.newView.setText(String.valueOf(userDataStatistics.getAugmentConsumerCount()));

                    arriveView.setCount(userDataStatistics.getArriveUserCount());
                    arriveView.setNewCount(userDataStatistics.getAugmentClubConsumerCount());
                    // Boxed for the varargs call; for example an unknown count of 7 gives "未知:7".
                    arriveView.unknownCountView.setText(String.format(Locale.CHINA, "未知:%d", Integer.valueOf(userDataStatistics.getUnknownUserCount())));

                    memberView.setCount(userDataStatistics.getActiveMemberCount());
                    memberView.setNewCount(userDataStatistics.getAugmentMemberCount());

                    onlineView.setCount(userDataStatistics.getOnlineConsumerCount());
                    onlineView.setNewCount(userDataStatistics.getAugmentOnlineConsumerCount());
                }
            }

            @Override
            public void onFailure(ServerException e) {
                refreshLayout.setRefreshing(false);

                Logger2.log(Log.INFO , simpleName , e.getMessage());
                showToast(e.getMessage());
            }
        });
    }

    // 加载用户统计数据图表
    public final void loadUserChart() {
        if (period == null) {
            return;
        }

        String startDate = period.start;
        String endDate = period.end;

        // The graph type 1 here versus 2 in loadAddChart is the only difference between the two
        // chart requests.
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareService.class).getAccountSummaryGraph(startDate , endDate , 1);

        HttpEngine.getInstance().request(httpRequest, new HttpObserver<ChartsData>(0) {
            @Override
            public void onSuccess(ChartsData chartsData) {
                int status;

                // A null or empty result gives status 3 and setChartData is not called; any data
                // gives 4 and is passed on.
                if (chartsData == null || chartsData.isEmpty()) {
                    // 暂无统计数据
                    status = 3;
                } else {
                    // 数据已加载
                    status = 4;
                }

                userChartView.setStatus(status);

                if (status != 3) {
                    userChartView.setChartData(chartsData);
                }
            }

            @Override
            public void onFailure(ServerException e) {
                // Failure sets status 2 and clears the chart data with null.
                userChartView.setStatus(2);
                userChartView.setChartData(null);

                Logger2.log(Log.INFO , simpleName , e.getMessage());
                showToast(e.getMessage());
            }
        });
    }

    // 加载新增用户统计数据图表
    public final void loadAddChart() {
        if (period == null) {
            return;
        }

        String startDate = period.start;
        String endDate = period.end;

        // Same request as loadUserChart with graph type 2; the result handling mirrors it for
        // addChartView.
        HttpRequest httpRequest = HttpEngine.getInstance().getService(ShopShareService.class).getAccountSummaryGraph(startDate , endDate , 2);

        HttpEngine.getInstance().request(httpRequest, new HttpObserver<ChartsData>(0) {
            @Override
            public void onSuccess(ChartsData chartsData) {
                int status;

                if (chartsData == null || chartsData.isEmpty()) {
                    // 暂无统计数据
                    status = 3;
                } else {
                    // 数据已加载
                    status = 4;
                }

                addChartView.setStatus(status);

                if (status != 3) {
                    addChartView.setChartData(chartsData);
                }
            }

            @Override
            public void onFailure(ServerException e) {
                addChartView.setStatus(2);
                addChartView.setChartData(null);

                Logger2.log(Log.INFO , simpleName , e.getMessage());
                showToast(e.getMessage());
            }
        });
    }

    // 加载排行榜
    public final void loadHotRank() {
        if (period == null) {
            return;
        }

        String startDate = period.start;
        String endDate = period.end;

        HttpRequest httpRequest =  HttpEngine.getInstance().getService(ShopShareService.class).getHotRank(startDate , endDate);

        HttpEngine.getInstance().request(httpRequest, new HttpObserver<HotRankStatistics>(0) {
            @Override
            public void onSuccess(HotRankStatistics hotRankStatistics) {

                // Only a null result counts as empty; otherwise both lists are passed on as
                // returned, even when empty.
                if (hotRankStatistics == null) {
                    hotRankItemView.showState(3);
                    hotRankTechView.showState(3);
                } else {
                    hotRankItemView.setItemData(hotRankStatistics.getItemRankList());
                    hotRankTechView.setTechData(hotRankStatistics.getTechRankList());
                }
            }

            @Override
            public void onFailure(ServerException e) {
                // Both rankings fail together because they come from one request.
                hotRankItemView.showState(2);
                hotRankTechView.showState(2);

                Logger2.log(Log.INFO , simpleName , e.getMessage());
                showToast(e.getMessage());
            }
        });
    }

    /** Opens the title-bar menu's screen, user management. */
    public final void showPopMenu() {
        // Same navigation as the title-bar menu set up in onViewCreated.
        AppUtils.startActivityClassAnimated(getContext(), UserManagerActivity.class);
    }
}
