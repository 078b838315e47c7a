/*
 * Shows the store visitor statistics page: two totals, a trend chart, and per-technician and
 * per-page lists under a four-tab bar that scrolls to each section. initView binds the views,
 * builds the tabs and starts a load through the VisitorDetailPresenter, which answers through
 * showVisitorDetail and setLoading; swipe-to-refresh repeats the load. techDetails and pageDetails
 * are shared with their adapters and refilled in place on each result. updateTabStyle is used by
 * the tab listener and by refreshContent2NavigationFlag to keep the highlighted tab in step with
 * the chosen section.
 */
package com.garvono.shop.share.marketing.entrancestore;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.activity.VisitorDetail;
import com.garvono.shop.share.widget.view.ChartsView;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.BasePresenter4;
import unnamed.BaseActivity4;
import unnamed.DataTracker;
import unnamed.VisitorDetailAdapter;
import unnamed.VisitorDetailPresenter;
import unnamed.VisitorDetailView;
import unnamed.VisitorPageAdapter;
import unnamed.Logger2;

public class VisitorDataActivity extends BaseActivity4 implements VisitorDetailView {

    /**
     * Handed to the adapters in initView and only cleared and refilled afterwards, never replaced,
     * so the adapters keep seeing the same list objects.
     */
    public final ArrayList<VisitorDetail.TechDetailsBean> techDetails = new ArrayList();
    public final ArrayList<VisitorDetail.PageDetailsBean> pageDetails = new ArrayList();
    /**
     * Titles by tab position; the four entries line up with the four sections the tab listener
     * scrolls to.
     */
    public final ArrayList<String> tabTitles = new ArrayList<>();
    public VisitorDetailAdapter techAdapter;
    public VisitorPageAdapter pageAdapter;

    /**
     * In initView techVisitDataLayoutContainer is bound to R.id.tech_visit_data_layout and
     * techVisitDataLayout to R.id.page_visit_data_layout, so tab 3 scrolls to the page-data
     * section.
     */
    public ConstraintLayout techVisitDataLayout;
    public ConstraintLayout techVisitDataLayoutContainer;
    public ConstraintLayout visitNumberLayout;
    public ConstraintLayout visitChartViewLayout;
    public RecyclerView techRecyclerView;
    public RecyclerView pageRecyclerView;
    public TextView techNoContentText;
    public TextView pageNoContentText;
    public ChartsView chartView;
    public TextView visitorNumberText;
    public TextView visitNumberText;
    public SwipeRefreshLayout refreshLayout;
    public TabLayout tabLayout;
    public NestedScrollView nestedScrollView;

    /**
     * Cumulative section bottoms in pixels, filled in onWindowFocusChanged; they stay 0 until the
     * window first gains or loses focus.
     */
    public int visitNumberLayoutHeight;
    public int visitChartBottom;
    public int techDataBottom;
    public int pageDataBottom;

    // 当前选择的tab角标
    public int currentTabPosition = 0;
    // 标记是否已切换，避免重复切换
    public boolean isTabSwitched = false;
    // 为true时滚动会同步更新Tab的选中状态
    public Boolean isFromClickTab = false;

    @Override
    @DataPoint(event = DataEventType.ENTER, page = "page_store")
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on focus gain and loss alike, since hasFocus is not checked. Each bottom adds the next
     * section's measured height: heights 100, 300, 400 and 500 give visitChartBottom 400,
     * techDataBottom 800 and pageDataBottom 1300.
     */
    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // 获取各个内容块的高度和底部
        visitNumberLayoutHeight = visitNumberLayout.getMeasuredHeight();
        visitChartBottom = visitNumberLayout.getMeasuredHeight() + visitChartViewLayout.getMeasuredHeight();
        techDataBottom = visitNumberLayout.getMeasuredHeight() + visitChartViewLayout.getMeasuredHeight() + techVisitDataLayoutContainer.getMeasuredHeight();
        pageDataBottom = visitNumberLayout.getMeasuredHeight() + visitChartViewLayout.getMeasuredHeight() + techVisitDataLayoutContainer.getMeasuredHeight() + techVisitDataLayout.getMeasuredHeight();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.acticity_visitor_data;
    }

    @Override
    public final void setListeners() {
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //加载到店访客详情统计数据
                ((VisitorDetailPresenter) presenter).loadVisitorDetail();
            }
        });

        // Selecting a tab restyles it and smooth-scrolls the NestedScrollView to the top of the
        // matching section; the previously selected tab is restyled in onTabUnselected.
        TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                isFromClickTab = false;

                // 执行 tab 和 TextView 的样式变更
                updateTabStyle(tab, true);

                // Positions 0 to 2 return right after scrolling, so the log line below is reached
                // only for position 3 or a position outside 0 to 3.
                switch (tab.getPosition()) {
                    case 0:
                        nestedScrollView.smoothScrollTo(0, visitNumberLayout.getTop());
                        return;
                    case 1:
                        nestedScrollView.smoothScrollTo(0, visitChartViewLayout.getTop());
                        return;
                    case 2:
                        nestedScrollView.smoothScrollTo(0, techVisitDataLayoutContainer.getTop());
                        return;
                    case 3:
                        nestedScrollView.smoothScrollTo(0, techVisitDataLayout.getTop());
                        break;
                }
                Logger2.log(Log.INFO, "tab", tab.getPosition() + "");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 执行 tab 和 TextView 的样式变更
                updateTabStyle(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        };

        // 添加 TabLayout 的选中监听器
        tabLayout.addOnTabSelectedListener(mOnTabSelectedListener);

        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
            }
        });
    }

    @Override
    public final void initView() {
        refreshLayout = findViewById(R.id.refresh);
        refreshLayout.setColorSchemeResources(R.color.colorPrimary);
        tabLayout = findViewById(R.id.tab_layout_visit_type);
        nestedScrollView = findViewById(R.id.nestedScrollView);
        visitNumberLayout = findViewById(R.id.visit_number_layout);
        visitChartViewLayout = findViewById(R.id.visit_chart_view_layout);
        techVisitDataLayoutContainer = findViewById(R.id.tech_visit_data_layout);
        techVisitDataLayout = findViewById(R.id.page_visit_data_layout);
        techRecyclerView = findViewById(R.id.tech_visit_data_recyclerview);
        pageRecyclerView = findViewById(R.id.page_visit_data_recyclerview);
        chartView = findViewById(R.id.chart_visit_view);
        visitorNumberText = findViewById(R.id.visitor_number);
        visitNumberText = findViewById(R.id.visit_number);
        techNoContentText = findViewById(R.id.tech_no_content);
        pageNoContentText = findViewById(R.id.page_no_content);

        // Titles must be filled before the styling loop below, because updateTabStyle reads
        // tabTitles by tab position.
        tabTitles.add("用户概况");
        tabTitles.add("访问趋势");
        tabTitles.add("技师数据");
        tabTitles.add("页面数据");

        //加载到店访客详情统计数据
        ((VisitorDetailPresenter) presenter).loadVisitorDetail();
        // One tab per title, so the tab count follows tabTitles.size().
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
        }

        // 设置每个 Tab 的样式
        for (int i = 0; i < tabTitles.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            // The custom view must be set before updateTabStyle, which looks up tv_tab_bg and
            // tv_tab_title inside it; only tab 0 starts highlighted.
            tabAt.setCustomView(R.layout.item_choose_tab_bg);
            updateTabStyle(tabAt, i == 0);
        }

        GridLayoutManager techLayoutManager = new GridLayoutManager(VisitorDataActivity.this, 1);
        techRecyclerView.setLayoutManager(techLayoutManager);
        techAdapter = new VisitorDetailAdapter(techDetails);
        techRecyclerView.setAdapter(techAdapter);

        GridLayoutManager pageLayoutManager = new GridLayoutManager(VisitorDataActivity.this, 1);
        pageRecyclerView.setLayoutManager(pageLayoutManager);
        pageAdapter = new VisitorPageAdapter(pageDetails);
        pageRecyclerView.setAdapter(pageAdapter);
    }

    /**
     * Syncs the tab bar to a section index counted like the tab positions. A new position clears
     * isTabSwitched so the body runs once, and repeat calls with the same position are skipped:
     * from 0, a call with 2 runs, a second call with 2 does nothing, then a call with 3 runs
     * again. The tab bar is touched only when isFromClickTab is true; currentTabPosition is
     * updated in every case.
     */
    public static void refreshContent2NavigationFlag(VisitorDataActivity activity, int position) {
        // 防止频繁切换
        if (activity.currentTabPosition != position) {
            activity.isTabSwitched = false;
        }

        // 若处于切换状态，则不执行逻辑
        if (!activity.isTabSwitched) {
            activity.isTabSwitched = true;
            if (activity.isFromClickTab) {
                // 同步更新Tab选择状态
                TabLayout tabLayout = activity.tabLayout;
                // When the tab changes, selectTab goes through the listener from setListeners,
                // which resets isFromClickTab and scrolls to the section; setScrollPosition then
                // puts the indicator on the tab.
                tabLayout.selectTab(tabLayout.getTabAt(position));
                activity.tabLayout.setScrollPosition(position, 0f, true);
                // 同步更新所有Tab样式
                for (int i = 0; i < activity.tabTitles.size(); i++) {
                    activity.updateTabStyle(activity.tabLayout.getTabAt(i), i == position);
                }
            }
        }
        activity.currentTabPosition = position;
        Logger2.log(Log.INFO, "refreshContent2NavigationFlag==>", "refreshContent2NavigationFlag方法触发");
    }

    @Override
    public final void setLoading(boolean loading) {
        refreshLayout.setRefreshing(loading);
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new VisitorDetailPresenter(VisitorDataActivity.this);
    }

    @Override
    public final void trackPageVisibility(boolean visible) {
        DataTracker.getInstance().trackPage("page_store", visible);
    }

    @Override
    public final void showVisitorDetail(VisitorDetail visitorDetail) {
        // A null result returns before touching any view, so the previous figures stay on screen.
        if (null == visitorDetail) {
            return;
        }

        visitorNumberText.setText(String.format(Locale.CHINA, "%d", visitorDetail.getVisitorSum()));
        visitNumberText.setText(String.format(Locale.CHINA, "%d", visitorDetail.getVisitSum()));

        // Both lists are cleared before refilling so repeated refreshes do not append duplicates;
        // notifyDataSetChanged also runs in the empty branches so the adapters drop rows from an
        // earlier result.
        techDetails.clear();
        pageDetails.clear();

        if (visitorDetail.getTechDetails() == null || visitorDetail.getTechDetails().isEmpty()) {
            techNoContentText.setVisibility(View.VISIBLE);
            techAdapter.notifyDataSetChanged();
        } else {
            techNoContentText.setVisibility(View.GONE);
            techDetails.addAll(visitorDetail.getTechDetails());
            techAdapter.notifyDataSetChanged();
        }

        if (visitorDetail.getPageDetails() == null || visitorDetail.getPageDetails().isEmpty()) {
            pageNoContentText.setVisibility(View.VISIBLE);
            pageAdapter.notifyDataSetChanged();
        } else {
            pageNoContentText.setVisibility(View.GONE);
            pageDetails.addAll(visitorDetail.getPageDetails());
            pageAdapter.notifyDataSetChanged();
        }

        // Without graph data the chart gets status 3 and the method returns, skipping colors,
        // title and data; otherwise status 4 is set before the data.
        if (visitorDetail.getSummaryGraph() == null) {
            chartView.setStatus(3);
            return;
        }
        chartView.setChartModelColors(new String[]{"#F68948", "#45CA87", "#3D60CC"});
        chartView.setStatus(4);
        chartView.setTitleVisible(false);
        chartView.setChartData(visitorDetail.getSummaryGraph());
    }

    /**
     * Rewrites the title from tabTitles on every call and swaps background and text color by
     * selection; the tab must already carry the item_choose_tab_bg custom view holding both ids.
     */
    public final void updateTabStyle(TabLayout.Tab tab, boolean isSelected) {
        View customView = tab.getCustomView();
        ConstraintLayout tvTabBg = customView.findViewById(R.id.tv_tab_bg);
        TextView tvTabTitle = customView.findViewById(R.id.tv_tab_title);
        tvTabTitle.setText(tabTitles.get(tab.getPosition()));
        if (isSelected) {
            tvTabBg.setBackgroundResource(R.drawable.shape_bg_tab_select);
            tvTabTitle.setTextColor(Color.parseColor("#3D60CC"));
        } else {
            tvTabBg.setBackgroundResource(R.drawable.shape_bg_tab_no_select);
            tvTabTitle.setTextColor(Color.parseColor("#666666"));
        }
    }
}
