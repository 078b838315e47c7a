/*
 * Hosts a two-tab screen, conversations first and the address book second, in a pager whose tab
 * headers are custom views restyled on every selection change. initView builds the fragments and
 * tabs, then runs handleIntent on the launch intent; onNewIntent runs it again for later intents.
 * handleIntent picks a target from a parsed "payload" template or the "index" extra and records in
 * tabRequested whether it asked for the second tab, which onNewIntent reads right after to decide
 * whether to go back to the first tab and refresh it.
 */
package com.garvono.shop.share.customer;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.common.library.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.R;

import java.util.ArrayList;

import unnamed.AddressBookFragment;
import unnamed.BaseActivity5;
import unnamed.BaseFragment2;
import unnamed.DisplayUtils;
import unnamed.Logger2;
import com.garvono.shop.share.im.ConversationListFragment;
import unnamed.PayloadTemplate;
import unnamed.PendingOrderManager;
import unnamed.TabPagerAdapter;
import unnamed.TemplateParser;

/**
 * 用户管理首页
 */
public class UserManagerActivity extends BaseActivity5 {

    public static final int INITIAL_TAB;

    public NoScrollViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Order matters: position 0 is the conversation list and 1 the address book, matching
     * tabTitles and both icon arrays, which are indexed by tab position.
     */
    public ArrayList fragments;
    public TabPagerAdapter pagerAdapter;

    /**
     * Reset at the start of every handleIntent call; true only after an intent resolved to index 2
     * or 3.
     */
    private boolean tabRequested;

    public final String[] tabTitles = new String[] {
            "消息", "通讯录"
    };

    public final int[] selectedIcons = new int[] {
            R.mipmap.icon_news_select,
            R.mipmap.icon_maillist_select
    };
    public final int[] unselectedIcons = new int[] {
            R.mipmap.icon_news_unchecked,
            R.mipmap.icon_maillist_unchecked
    };

    static {
        INITIAL_TAB = 0;
    }

    @Override
    public final int getLayoutId() {
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_user_manager;
    }

    @Override
    public final void initListener() {
        // Restyles the newly selected and the previously selected tab; reselecting a tab changes
        // nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                updateTabStyle(tab, true);
                BaseFragment2 fragment = (BaseFragment2) fragments.get(tab.getPosition());
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
                BaseFragment2 fragment = (BaseFragment2) fragments.get(tab.getPosition());
            }

            @Override
            public final void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public final void initView() {
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        tabLayout = (TabLayout) findViewById(R.id.tab_menu);

        fragments = new ArrayList<>();
        fragments.add(new ConversationListFragment());
        fragments.add(new AddressBookFragment());
        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setScroll(false);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either fragment.
        viewPager.setOffscreenPageLimit(2);
        // setupWithViewPager creates the tabs from the adapter, so the custom views below must be
        // set after it or they would be replaced.
        tabLayout.setupWithViewPager(viewPager);

        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            tabAt.setCustomView(R.layout.item_tab_view);
            // Only the first tab starts in the selected style, matching the pager's first page.
            updateTabStyle(tabAt, i == 0);
        }
        // Runs last because it may switch pages, restyle tabs and refresh a fragment, all of which
        // need the setup above; its return value is ignored here.
        this.handleIntent(getIntent());
    }

    // -------------------------------------------------------------------------------------------------------------

    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        // Requires the custom view set in initView; a tab without one would make this throw.
        View customView = tab.getCustomView();
        TextView tabTitle = (TextView) customView.findViewById(R.id.tv_tab_title);
        ImageView tabIcon = (ImageView) customView.findViewById(R.id.img_tab_icon);
        tabTitle.setText(tabTitles[tab.getPosition()]);
        if (selected) {
            tabTitle.setTextColor(DisplayUtils.getColor(UserManagerActivity.this, R.color.colorPrimary));
            tabIcon.setImageResource(selectedIcons[tab.getPosition()]);
            return;
        }
        tabTitle.setTextColor(DisplayUtils.getColor(UserManagerActivity.this, R.color.text9));
        tabIcon.setImageResource(unselectedIcons[tab.getPosition()]);
    }

    /**
     * Returns true only when index 2 or 3 was asked for but views or fragments are not ready,
     * otherwise false. A payload whose template is "account_customer_realtime" forces index 3: the
     * second tab is shown without animation and its fragment is told to refresh. An "index" extra
     * of 2 shows the second tab without a refresh; 0, 1 or a missing extra change nothing here.
     */
    public final boolean handleIntent(Intent intent) {
        // Clearing first keeps a value from an earlier intent out of this one; a null intent
        // leaves it false.
        tabRequested = false;
        if (intent == null) {
            return false;
        }

        PendingOrderManager.getInstance();
        String dataString = intent.getStringExtra("payload");
        Logger2.log(Log.ERROR, "payload", "===>> " + dataString);
        PayloadTemplate template = null;
        if (!TextUtils.isEmpty(dataString)) {
            TemplateParser.getInstance();
            template = TemplateParser.parse(dataString);
            Logger2.log(Log.ERROR, "template", "===>> " + template.templateName);
        }

        String key = "index";
        int intentIndex = 0;
        // 未收到消息推送，直接从intent获取
        if (template != null && "account_customer_realtime".equals(template.templateName)) {
            intentIndex = 3;
            Logger2.log(Log.ERROR, "index", "===>> " + intentIndex);
        } else {
            intentIndex = intent.getIntExtra(key, intentIndex);
            Logger2.log(Log.ERROR, "index", "===>> " + intentIndex);
        }
        tabRequested = intentIndex == 2 || intentIndex == 3;

        if (intentIndex == 2) {
            if (viewPager == null || tabLayout == null) {
                return true;
            }

            // Both tab headers are restyled directly, then the pager jumps to the second page
            // without animation.
            updateTabStyle(tabLayout.getTabAt(0), false);
            updateTabStyle(tabLayout.getTabAt(1), true);
            viewPager.setCurrentItem(1, false);
            return false;
        }

        if (intentIndex == 3) {
            if (viewPager == null || tabLayout == null) {
                return true;
            }
            updateTabStyle(tabLayout.getTabAt(0), false);
            updateTabStyle(tabLayout.getTabAt(1), true);
            viewPager.setCurrentItem(1, false);

            if (fragments == null) {
                return true;
            }
            ((BaseFragment2) fragments.get(1)).setRefreshing(true);
            return false;
        }

        return false;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // true means views or fragments are not set yet, so nothing more is done. The same applies
        // when the intent asked for the address book tab.
        if (handleIntent(intent) || tabRequested) {
            return;
        }

        // 切回第一个标签并刷新
        if (viewPager == null) {
            return;
        }
        // Any other resolved index, or a null intent, ends up here: the pager scrolls to the first
        // tab with animation and, when fragments exist, the conversation list is told to refresh.
        viewPager.setCurrentItem(0, true);
        if (fragments == null) {
            return;
        }
        ((BaseFragment2) fragments.get(0)).setRefreshing(true);
    }
}
