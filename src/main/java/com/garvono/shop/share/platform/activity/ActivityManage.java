/*
 * Builds a three-page tab screen, each page a MarketingListFragment. initViews creates the
 * fragments in a fixed order with status values "1", "7" and "4", hands them to a TabPagerAdapter
 * on the view pager, and links the TabLayout to it. Only after that are the tabs titled by
 * position. The status bar is turned white inside getLayoutId, so it happens whenever the layout
 * id is requested.
 */
package com.garvono.shop.share.platform.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.common.library.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.BaseActivity5;
import unnamed.ColorResources;
import unnamed.MarketingListFragment;
import unnamed.TabPagerAdapter;
import unnamed.ViewClickDispatcher;

/**
 * Hosts three MarketingListFragment tabs, each built with its own "status" argument, and tab i is
 * titled tabTitles[i].
 */
public class ActivityManage extends BaseActivity5 {
    /**
     * Titles are matched to fragments by index, so this array needs at least as many entries as
     * the fragments list.
     */
    public final String[] tabTitles = {"已上线", "审核中", "已下线"};
    public static final int INITIAL_TAB_INDEX = 0;

    public TitleView titleView;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public ArrayList fragments;

    @Override
    public final int getLayoutId() {
        Object lock = ColorResources.lock;
        // The second argument of setStatusBarColor is passed as true; it runs as a side effect of
        // returning the layout id.
        setStatusBarColor(ColorResources.Compat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_manager;
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        tabLayout = findViewById(R.id.tab_marketing);
        viewPager = findViewById(R.id.view_pager);
        // List order sets the page order: index 0 gets status "1", index 1 gets "7", index 2 gets
        // "4".
        fragments = new ArrayList<>();
        Fragment onlineFragment = new MarketingListFragment();
        Bundle onlineArgs = new Bundle();
        onlineArgs.putString("status", "1");
        onlineFragment.setArguments(onlineArgs);
        fragments.add(onlineFragment);
        Fragment reviewFragment = new MarketingListFragment();
        Bundle reviewArgs = new Bundle();
        reviewArgs.putString("status", "7");
        reviewFragment.setArguments(reviewArgs);
        fragments.add(reviewFragment);
        Fragment offlineFragment = new MarketingListFragment();
        Bundle offlineArgs = new Bundle();
        offlineArgs.putString("status", "4");
        offlineFragment.setArguments(offlineArgs);
        fragments.add(offlineFragment);
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(),
                fragments);
        viewPager.setScroll(true);
        viewPager.setAdapter(pagerAdapter);
        // With three pages, a limit of 3 keeps every fragment alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab per adapter page, so getTabAt in the loop below only
        // returns non-null after this call.
        tabLayout.setupWithViewPager(viewPager);

        // 设置 tab
        int i = INITIAL_TAB_INDEX;
        // Runs once per fragment (three times here). A fourth fragment without a fourth title
        // would throw ArrayIndexOutOfBoundsException on tabTitles.
        while (i < fragments.size()) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
            i++;
        }
    }

    @Override
    public final void initListeners() {
        titleView.setRightMenuListener(new ViewClickDispatcher(2, this));
    }
}
