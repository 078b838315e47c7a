/*
 * Hosts a two-tab pager of activity lists, one fragment per tab, with tab titles that gain counts
 * once the presenter reports a status summary. initViews builds the fragment list, wires the pager
 * and tabs, and asks the presenter for the counts, which onStatusLoaded writes into the titles.
 * Selecting a tab toggles refreshing on the matching fragment. Activity results are forwarded to a
 * fragment by request code, and a new intent reloads the counts and returns to the first tab.
 */
package com.garvono.shop.share.marketing.activities.list;

import android.content.Intent;

import com.app.common.library.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.R;
import com.garvono.shop.share.aspectj.DataEventType;
import com.garvono.shop.share.aspectj.annotation.DataPoint;
import com.garvono.shop.share.bean.activity.ActivityStatusSummary;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.ActionClickListener7;
import unnamed.ActivityListFragment;
import unnamed.ActivityListFragment2;
import unnamed.ActivityStatusListener;
import unnamed.ActivityStatusPresenter;
import unnamed.BaseActivity4;
import unnamed.BaseFragment2;
import unnamed.BasePresenter4;
import unnamed.DataTracker;
import unnamed.TabPagerAdapter;

/**
 * 描述：活动数据
 */
public class ActListActivity extends BaseActivity4 implements ActivityStatusListener {
    public TitleView titleView;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;

    /**
     * Indexed by tab position: 0 holds ActivityListFragment and 1 holds ActivityListFragment2,
     * matching the order of tabTitles.
     */
    public ArrayList fragments;
    public TabPagerAdapter pagerAdapter;

    /**
     * Base tab titles; onStatusLoaded appends counts to them, so an ongoing count of 5 gives "在线活动
     * (5)".
     */
    public final String[] tabTitles = {"在线活动", "已下线活动"};

    @Override
    public final int getLayoutId() {
        return R.layout.activity_act_list;
    }

    @Override
    public final void bindListeners() {
        titleView.setRightMenuListener(new ActionClickListener7(10, this));

        // Selecting a tab calls setRefreshing(true) on its fragment, and unselecting calls
        // setRefreshing(false) on the old one; reselecting does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                ((BaseFragment2) fragments.get(tab.getPosition())).setRefreshing(true);
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                ((BaseFragment2) fragments.get(tab.getPosition())).setRefreshing(false);
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new ActivityStatusPresenter(this);
    }

    @Override
    public final void setPageTracking(boolean visible) {
        DataTracker.getInstance().trackPage("page_activity_list", visible);
    }

    @Override
    public final void initViews() {
        AppApplication.instance.finishActivitiesExceptWhitelist();
        titleView = findViewById(R.id.act_list_title);
        tabLayout = findViewById(R.id.tab_layout_act_list);
        viewPager = findViewById(R.id.scroll_view);

        fragments = new ArrayList<>();
        ActivityListFragment onlineFragment = new ActivityListFragment();
        fragments.add(onlineFragment);
        ActivityListFragment2 offlineFragment = new ActivityListFragment2();
        fragments.add(offlineFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setScroll(true);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so neither fragment is rebuilt when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates the tabs from the adapter, so the titles are set afterwards;
        // the loop assumes tabTitles has at least as many entries as fragments.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < fragments.size(); i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }

        ((ActivityStatusPresenter) presenter).loadActivityStatus();
    }

    @Override
    public final void showLoading() {
        titleView.clearIconBackground();
    }

    @Override
    public final void hideLoading() {
        titleView.setIconBackground();
    }

    /**
     * A null summary restores the plain titles, so counts from an earlier load do not stay on the
     * tabs.
     */
    @Override
    public final void onStatusLoaded(ActivityStatusSummary statusSummary) {
        if (statusSummary != null) {
            tabLayout.getTabAt(0).setText(String.format("%s (%d)", tabTitles[0], statusSummary.getOngoingCount()));
            tabLayout.getTabAt(1).setText(String.format("%s (%d)", tabTitles[1], statusSummary.getOfflineCount()));
        } else {
            tabLayout.getTabAt(0).setText(tabTitles[0]);
            tabLayout.getTabAt(1).setText(tabTitles[1]);
        }
    }

    /**
     * Only RESULT_OK is forwarded: codes 1 and 3 go to index 0 of the fragment manager's list and
     * code 2 goes to index 1. Every other case stops at the superclass.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 1 || requestCode == 3) && resultCode == RESULT_OK) {
            getSupportFragmentManager().getFragments().get(0).onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            getSupportFragmentManager().getFragments().get(1).onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Reloads the counts, jumps to tab 0 and sets its fragment refreshing. The null checks cover
     * an intent that arrives before initViews has built the pager and fragments.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ((ActivityStatusPresenter) presenter).loadActivityStatus();
        if (viewPager != null) {
            viewPager.setCurrentItem(0);
            if (fragments != null) {
                ((ActivityListFragment) fragments.get(viewPager.getCurrentItem())).setRefreshing(true);
            }
        }
    }

    /**
     * The body only calls super; the override is there to carry the DataPoint annotation for the
     * page_activity_list ENTER event.
     */
    @Override
    @DataPoint(event = DataEventType.ENTER, page = "page_activity_list")
    public void onResume() {
        super.onResume();
    }
}
