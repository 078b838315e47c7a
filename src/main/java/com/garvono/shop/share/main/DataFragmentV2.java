/*
 * Shows the store's data dashboard in an MVP layout where this fragment is the DataView: revenue
 * amounts by source, user statistics in three categories, and two trend charts. initViews binds
 * and labels the widgets and uses the logged-in user's roles to decide whether the avatar appears.
 * initData attaches the click, retry and refresh listeners. When setRefreshing gets true and a
 * presenter exists, it asks the presenter for all four data sets. The show methods fill the
 * widgets from the objects passed to them, returning early on null or, for charts, on status 3.
 */
package com.garvono.shop.share.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.common.library.widget.CircleImageView;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.ChartsData;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.bean.statistics.BusinessData;
import com.garvono.shop.share.bean.statistics.UserDataStatistics;
import com.garvono.shop.share.widget.view.ChartsView;
import com.garvono.shop.share.widget.view.StatisticsAmountView;
import com.garvono.shop.share.widget.view.StatisticsCategoryView;
import com.garvono.shop.share.widget.view.StatisticsCountView;

import java.util.Arrays;
import java.util.Locale;

import unnamed.BasePresenter4;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ClickHandler3;
import unnamed.ActionClickListener7;
import unnamed.DataTracker;
import unnamed.DataView;
import unnamed.DispatchListener;
import unnamed.ForegroundTracker;
import unnamed.ImageLoader2;
import unnamed.LoginUserManager;
import unnamed.MvpFragment;
import unnamed.Presenter;
import unnamed.StatisticsClickListener;
import unnamed.SwitchClickListener;

public class DataFragmentV2 extends MvpFragment implements DataView {

    public CircleImageView avatarImage;
    public SwipeRefreshLayout refreshLayout;
    public TextView revenueData;
    public TextView timePeriod;
    /**
     * Four amount tiles: the intranet tile uses the primary color for value and title, while the
     * other three share the text3 and text9 colors set in initViews.
     */
    public StatisticsAmountView intranetAmountView;
    public StatisticsAmountView memberAmountView;
    public StatisticsAmountView onlineAmountView;
    public StatisticsAmountView otherAmountView;
    public ChartsView intranetChartView;
    public TextView userDataText;
    public StatisticsCountView userStatisticsView;
    public StatisticsCategoryView arriveUserView;
    public StatisticsCategoryView memberUserView;
    public StatisticsCategoryView onlineUserView;
    public ChartsView userChartView;

    /**
     * Returns the existing presenter when the field is already set, so a second call does not
     * replace it. Otherwise it builds one from the current context, which getContext returns as
     * null if the fragment is not attached.
     */
    @Override
    public final BasePresenter4 createPresenter() {
        return presenter != null ? (Presenter) presenter : new Presenter(DataFragmentV2.this.getContext());
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_data_v2, container, false);
    }

    @Override
    public final void initViews(View view) {

        avatarImage = view.findViewById(R.id.img_avatar);
        refreshLayout = view.findViewById(R.id.refresh);
        timePeriod = view.findViewById(R.id.tv_time_period);
        revenueData = view.findViewById(R.id.tv_revenue_data);
        intranetAmountView = view.findViewById(R.id.internet_amount);
        memberAmountView = view.findViewById(R.id.member_amount);
        onlineAmountView = view.findViewById(R.id.online_amount);
        otherAmountView = view.findViewById(R.id.other_amount);
        intranetChartView = view.findViewById(R.id.chart_view_intranet);
        userDataText = view.findViewById(R.id.tv_user_data);
        userStatisticsView = view.findViewById(R.id.user_statistics);
        arriveUserView = view.findViewById(R.id.user_arrive);
        memberUserView = view.findViewById(R.id.user_member);
        onlineUserView = view.findViewById(R.id.user_online);
        userChartView = view.findViewById(R.id.chart_view_user);

        refreshLayout.setColorSchemeResources(R.color.colorPrimary);

        intranetAmountView.setValueColor(R.color.colorPrimary);
        intranetAmountView.setTitleColor(R.color.colorPrimary);
        intranetAmountView.titleView.setText("内网营收");
        memberAmountView.setValueColor(R.color.text3);
        memberAmountView.setTitleColor(R.color.text9);
        memberAmountView.titleView.setText("会员充值");
        onlineAmountView.setValueColor(R.color.text3);
        onlineAmountView.setTitleColor(R.color.text9);
        onlineAmountView.titleView.setText("网上收入");
        otherAmountView.setValueColor(R.color.text3);
        otherAmountView.setTitleColor(R.color.text9);
        otherAmountView.titleView.setText("其他订单");

        intranetChartView.titleView.setText("内网营收");
        intranetChartView.setTitleVisible(true);
        intranetChartView.setDetailVisible(true);

        userChartView.titleView.setText("访客客流趋势图");
        userChartView.setTitleVisible(true);
        userChartView.setDetailVisible(false);

        // Only the arrive-users tile gets a click listener, a title arrow and an unknown-count
        // line. The member and online tiles turn both off, so the unknown text set in
        // showUserStatistics shows only on this tile.
        arriveUserView.titleView.setText("今日到店用户");
        arriveUserView.setTitleArrow(true);
        arriveUserView.setUnknownVisible(true);
        arriveUserView.setOnClickListener(new StatisticsClickListener(this, 1));

        memberUserView.titleView.setText("今日活跃会员");
        memberUserView.setUnknownVisible(false);
        memberUserView.setTitleArrow(false);
        onlineUserView.titleView.setText("今日线上用户");
        onlineUserView.setUnknownVisible(false);
        onlineUserView.setTitleArrow(false);

        // The avatar loads only when the user's roles include shareholder. For example, roles
        // {"staff","shareholder"} load the avatar with the default icon as placeholder. A null
        // user, null roles, an empty array or roles without shareholder all hide it.
        User user = LoginUserManager.getInstance().user;
        if (user != null && user.getRoles() != null && user.getRoles().length > 0) {
            if (Arrays.asList(user.getRoles()).contains("shareholder")) {
                ImageLoader2.getInstance().load(avatarImage, user.getAvatar(), R.mipmap.mine_default_avatar_icon);
            } else {
                avatarImage.setVisibility(View.GONE);
            }
        } else {
            avatarImage.setVisibility(View.GONE);
        }
    }

    @Override
    public final void initData() {

        // Listeners are attached here rather than in initViews. Shared listener classes are told
        // apart by the int passed with the fragment, such as 0 for the revenue text and 1 for the
        // arrive-users tile with StatisticsClickListener.
        avatarImage.setOnClickListener(new ClickHandler(6, this));
        revenueData.setOnClickListener(new StatisticsClickListener(this, 0));
        userDataText.setOnClickListener(new SwitchClickListener(7, this));

        intranetChartView.detailButton.setOnClickListener(new ClickHandler2(3, this));
        // Each chart has its own retry listener, and the refresh gesture is routed through
        // DispatchListener with code 13.
        intranetChartView.setRetryListener(new ActionClickListener7(1, this));

        userChartView.setRetryListener(new ClickHandler3(5, this));
        refreshLayout.setOnRefreshListener(new DispatchListener(13, this));
    }

    @Override
    public final void showRevenue(String period) {
        timePeriod.setText(period);
    }

    @Override
    public final void showBusinessData(BusinessData businessData) {
        // A null result returns before any tile is touched, so the previous values stay on screen.
        if (businessData == null) {
            return;
        }
        //设置内网营收
        intranetAmountView.setValue(businessData.getIntranetAmount());
        //设置会员充值
        memberAmountView.setValue(businessData.getMemberRechargeAmount());
        //设置网上收入
        onlineAmountView.setValue(businessData.getOnlineIncomeAmount());
        //设置其他订单
        otherAmountView.setValue(businessData.getOtherIncomeAmount());
    }

    @Override
    public final void showUserStatistics(UserDataStatistics userStatistics) {
        // Same null rule as showBusinessData. Totals go to the count view, and each category tile
        // gets a total and a newly added count from separate getters. The unknown line is
        // formatted with a fixed Chinese locale, so 12 unknown users show as "未知:12".
        if (userStatistics == null) {
            return;
        }
        // 设置总用户数
        userStatisticsView.userTotalView.setText(String.valueOf(userStatistics.getConsumerCount()));
        // 设置游客用户
        userStatisticsView.visitorView.setText(String.valueOf(userStatistics.getBrowseUserCount()));
        // 设置新增用户
        userStatisticsView.newView.setText(String.valueOf(userStatistics.getAugmentConsumerCount()));
        // 设置到店用户
        arriveUserView.setCount(userStatistics.getArriveUserCount());
        // 设置到店用户新增用户
        arriveUserView.setNewCount(userStatistics.getAugmentClubConsumerCount());
        // 设置未知用户
        arriveUserView.unknownCountView.setText(String.format(Locale.CHINA, "未知:%d", Integer.valueOf(userStatistics.getUnknownUserCount())));
        //设置活跃会员
        memberUserView.setCount(userStatistics.getActiveMemberCount());
        // 设置活跃会员新增用户
        memberUserView.setNewCount(userStatistics.getAugmentMemberCount());
        // 设置线上用户
        onlineUserView.setCount(userStatistics.getOnlineConsumerCount());
        // 设置线上新增用户
        onlineUserView.setNewCount(userStatistics.getAugmentOnlineConsumerCount());
    }

    @Override
    public final void showIntranetChart(ChartsData chartsData, int status) {
        // setStatus runs for every status. With status 3 it returns before setChartData, so
        // chartsData is ignored; any other status replaces the chart's data with what is passed.
        intranetChartView.setStatus(status);
        if (status == 3) {
            return;
        }
        intranetChartView.setChartData(chartsData);
    }

    @Override
    public final void showUserChart(ChartsData chartsData, int status) {
        // Same status rule as the intranet chart: status 3 applies only the status and leaves the
        // chart data as it was.
        userChartView.setStatus(status);
        if (status == 3) {
            return;
        }
        userChartView.setChartData(chartsData);
    }

    @Override
    public final void setRefreshing(boolean isVisible) {
        // Does nothing when hidden or before the presenter exists. A true call starts four
        // separate loads, records the page-enter point and takes over the tracker's single
        // listener field.
        if (isVisible && presenter != null) {
            ((Presenter) presenter).loadBusinessData();
            ((Presenter) presenter).loadUserStatistics();
            ((Presenter) presenter).loadIntranetChart();
            ((Presenter) presenter).loadUserChart();
            uploadUserData();
            ForegroundTracker.instance.listener = this;
        }
    }

    /**
     * Both spinner helpers use refreshLayout without a null check, so they must only be called
     * after initViews has assigned it.
     */
    public final void refreshData() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public final void hideLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public final void lazyLoad() {

    }

    @Override
    public final void onForegroundChanged(boolean isForeground) {
        // Reports page_data with the foreground flag while this fragment is the tracker's
        // listener.
        DataTracker.getInstance().trackPage("page_data",isForeground);
    }

    @DataPoint(page = "page_data",event = DataEventType.ENTER)
    @Keep
    private void uploadUserData(){
        // 由 DataUploadAspect 在此切点上传页面数据
    }

}
