/*
 * Displays mass-send records in two tabs that cannot be swiped, each backed by its own record
 * fragment. initViews first finishes and drops earlier customer and mass-send screens from the
 * application's tracked activity list, then builds the fragments, the adapter and the tabs.
 * setListeners uses the fragments list and the tabs created there. Selecting a tab restyles it
 * through updateTabView and switches refreshing on for its fragment, while the tab left behind is
 * restyled and its refreshing switched off. When launched with an "index" extra of 1, a background
 * thread running MassSendRecordRunnable is started.
 */
package com.garvono.shop.share.customer.pool;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.common.library.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.R;
import com.garvono.shop.share.customer.sms.SmsEditActivity;
import com.garvono.shop.share.customer.sms.SmsTemplateActivity;
import com.garvono.shop.share.customer.user.ChooseCallUserActivity;
import com.garvono.shop.share.customer.user.ChooseSmsUserActivity;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.BaseActivity5;
import unnamed.BaseFragment2;
import unnamed.DisplayUtils;
import unnamed.MassSendRecordRunnable;
import unnamed.NewsRecordFragment;
import unnamed.NewsRecordFragment2;
import unnamed.TabPagerAdapter;

public class MassSendRecordActivity extends BaseActivity5 {
    /**
     * tabTitles, selectedIcons and unselectedIcons are indexed by tab position, so each must keep
     * one entry per fragment, in the same order as the fragments list.
     */
    public final String[] tabTitles = {"短信群发", "点点群发"};
    public final int[] selectedIcons = new int[]{R.mipmap.icon_news_select, R.mipmap.icon_dian_selected};
    public final int[] unselectedIcons = new int[]{R.mipmap.icon_news_unchecked, R.mipmap.icon_dian_unselected};
    public static final int DEFAULT_TAB_INDEX = 0;

    public NoScrollViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public ArrayList fragments;


    @Override
    public final int getLayoutId() {
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_mass_send_record;
    }

    @Override
    public final void setListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                updateTabView(tab, true);
                // The tab position is used directly as the fragments index, which holds because
                // setupWithViewPager creates one tab per adapter page, in page order.
                BaseFragment2 b = (BaseFragment2) fragments.get(tab.getPosition());
                b.setRefreshing(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabView(tab, false);
                BaseFragment2 b = (BaseFragment2) fragments.get(tab.getPosition());
                b.setRefreshing(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public final void initViews() {
        // Close the pages of the customer / mass-send flow that led here
        AppApplication application = AppApplication.instance;
        // The loop holds activityLock so that other code synchronizing on the same lock cannot
        // change the list mid-iteration. Removal goes through the iterator, because removing from
        // the list directly inside the loop would throw ConcurrentModificationException.
        synchronized (application.activityLock) {
            Iterator<Activity> iterator = application.activities.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                if (activity instanceof MyCustomerActivity || activity instanceof UserPoolListActivity
                        || activity instanceof NewMassSendActivity || activity instanceof SmsTemplateActivity
                        || activity instanceof SmsEditActivity || activity instanceof ChooseCallUserActivity
                        || activity instanceof ChooseSmsUserActivity || activity instanceof CallAssistantActivity) {
                    // Each matching screen is both finished and removed from the tracked list, so
                    // the list no longer refers to closed activities.
                    activity.finish();
                    iterator.remove();
                }
            }
        }

        viewPager = findViewById(R.id.view_pager);
        tabLayout = findViewById(R.id.tab_menu);
        fragments = new ArrayList<>();
        NewsRecordFragment fragment = new NewsRecordFragment();
        fragments.add(fragment);
        NewsRecordFragment2 fragment2 = new NewsRecordFragment2();
        fragments.add(fragment2);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        // Swiping is turned off, so pages change only when a tab is tapped.
        viewPager.setScroll(false);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 is at least the page count, so neither fragment is destroyed when the other
        // page is shown.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);
        // The custom view has to be set before updateTabView, which reads it through
        // getCustomView. Only the tab at DEFAULT_TAB_INDEX (0) starts styled as selected.
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            tab.setCustomView(R.layout.item_tab_view);
            updateTabView(tab, i == DEFAULT_TAB_INDEX);
        }

        // The "index" extra does not change the selected tab. Only the value 1 starts the
        // runnable, and a missing extra falls back to 0, which starts nothing.
        int tabIndex = getIntent().getIntExtra("index", DEFAULT_TAB_INDEX);
        if (tabIndex == 1) {
            new Thread(new MassSendRecordRunnable(this)).start();
        }
    }

    /**
     * Writes the title and the selected or unselected icon for the tab's position. It requires the
     * tab to have the custom view from item_tab_view, because it looks up tv_tab_title and
     * img_tab_icon inside it.
     */
    public final void updateTabView(TabLayout.Tab tab, boolean selected) {
        View tabView = tab.getCustomView();
        TextView tvTitle = tabView.findViewById(R.id.tv_tab_title);
        ImageView imageView = tabView.findViewById(R.id.img_tab_icon);
        tvTitle.setText(tabTitles[tab.getPosition()]);
        if (selected) {
            tvTitle.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
            imageView.setImageResource(selectedIcons[tab.getPosition()]);
        } else {
            tvTitle.setTextColor(DisplayUtils.getColor(this, R.color.text9));
            imageView.setImageResource(unselectedIcons[tab.getPosition()]);
        }
    }
}
