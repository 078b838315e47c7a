/*
 * Hosts the main tabbed screen. initViews picks a page set from the logged-in user's roles: five
 * manager pages, a single shareholder page with the tab bar hidden, or three pages otherwise. It
 * binds them to a ViewPager and styles each tab from parallel title and icon arrays chosen by
 * managerMode. EventBus events drive logout and the count badges on tabs. onCreate binds the push
 * client id and registers instant-messaging observers, which onDestroy removes using the same
 * objects. Tab selection toggles each page's refreshing state, and onResume hands the current page
 * to ForegroundTracker.
 */
package com.garvono.shop.share.main;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.android.app.http.lib.ServerException;
import com.app.common.library.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.garvono.shop.share.AppApplication;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.User;
import com.garvono.shop.share.im.ConversationListFragment;
import com.garvono.shop.share.login.LoginActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

import unnamed.AlbumHost;
import unnamed.AppConfig;
import unnamed.BaseFragment2;
import unnamed.CouponListener;
import unnamed.DeferredAction;
import unnamed.DialogHost2;
import unnamed.EventBus;
import unnamed.EventData;
import unnamed.EventFilter;
import unnamed.HttpObserver;
import unnamed.HttpRequest;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.NimChatHelper;
import unnamed.NotificationHelper;
import unnamed.PendingOrderManager;
import unnamed.SessionEventObserver;
import unnamed.ShopApi;
import unnamed.StringUtil;
import unnamed.TabPagerAdapter;
import unnamed.TextItemBinding;
import unnamed.ToastUtils;
import unnamed.AppUtils;
import unnamed.ForegroundTracker;
import unnamed.LoginUserManager;
import unnamed.StatusObserver;

public class MainActivity extends DialogHost2 implements CouponListener {
    /**
     * Position where initViews inserts the first page; add(0, x) on the empty list acts like a
     * plain add, so the first page sits at index 0, whose tab is styled as selected.
     */
    public static final int INITIAL_INDEX = 0;
    public NoScrollViewPager viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    /**
     * Pages in tab order, raw-typed. The tab listener casts elements to BaseFragment2 and onResume
     * casts them to ForegroundTracker.ForegroundListener, so every page added must be both.
     */
    public ArrayList fragments;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * fall outside the one-second window.
     */
    public long lastBackPressTime = 0;
    /**
     * Manager-mode titles, indexed by tab position in parallel with selectedIcons and
     * unselectedIcons; all three hold five entries, one per manager page.
     */
    public final String[] tabTitles = {"首页", "营销", "客户", "点点", "数据"};

    public final int[] selectedIcons = {
            R.mipmap.main_index_selected_icon,
            R.mipmap.icon_marketing_selected,
            R.mipmap.icon_custom_selected,
            R.mipmap.icon_dian_selected,
            R.mipmap.main_data_selected_icon
    };

    public final int[] unselectedIcons = {
            R.mipmap.main_index_unselected_icon,
            R.mipmap.icon_marketing_not_selected,
            R.mipmap.icon_custom_not_selected,
            R.mipmap.icon_dian_unselected,
            R.mipmap.main_data_unselected_icon
    };

    /**
     * Titles for the non-manager layouts, parallel to the two message icon arrays; the three
     * entries cover the three-page layout, and the shareholder layout reads only index 0.
     */
    public final String[] messageTabTitles = {"首页", "消息", "我的"};

    public final int[] messageSelectedIcons = {
            R.mipmap.main_index_selected_icon,
            R.mipmap.icon_message_selected,
            R.mipmap.icon_my_selected
    };

    public final int[]
            messageUnselectedIcons = {
            R.mipmap.main_index_unselected_icon,
            R.mipmap.icon_message_noselected,
            R.mipmap.icon_my_noselected
    };

    /**
     * Set once a logout event is handled, so a repeated logout event does nothing while the
     * activity is finishing.
     */
    public boolean loggingOut = false;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_main;
    }

    /**
     * Chosen in initViews before any tab is styled; updateTabStyle, the new marker and the message
     * badge position all depend on it.
     */
    public boolean managerMode = false;

    @Override
    public final void setupTabListener() {
        // Each page must already be in fragments, since both callbacks index it by the tab's
        // position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Restyles the tab, then tells its page it became current; MarketingFragment, for
                // one, reloads its data on setRefreshing(true).
                updateTabStyle(tab, true);
                ((BaseFragment2) fragments.get(tab.getPosition())).setRefreshing(true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabStyle(tab, false);
                ((BaseFragment2) fragments.get(tab.getPosition())).setRefreshing(false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    public final void switchTab(int index) {
        viewPager.setCurrentItem(index);
    }

    /**
     * 初始化界面
     */
    @Override
    public final void initViews() {
        viewPager = findViewById(R.id.vp_content);
        tabLayout = findViewById(R.id.tab_menu);
        fragments = new ArrayList<>();

        /**
         * 根据角色判断
         * manager/mgr => 店长
         * shareholder => 股东
         */
        User user = LoginUserManager.getInstance().user;
        // A null user, null roles and an empty roles array all fall to the same three-page layout
        // as an unrecognised role.
        if (user != null && user.getRoles() != null && user.getRoles().length > 0) {
            List<String> roles = Arrays.asList(user.getRoles());
            // Manager is checked first, so a user holding both manager and shareholder roles gets
            // the manager layout.
            if (roles.contains("manager") || roles.contains("mgr")) {
                // 店长
                // 首页、营销、客户、点点、数据
                fragments.add(INITIAL_INDEX, new IndexManagerFragment());
                fragments.add(new MarketingFragment());
                fragments.add(new CustomerFragment());
                fragments.add(new CallFragment1());
                fragments.add(new DataFragmentV2());
                tabLayout.setVisibility(View.VISIBLE);
                managerMode = true;
            } else if (roles.contains("shareholder")) {
                // 股东
                // 首页（股东界面）
                fragments.add(INITIAL_INDEX, new DataFragmentV2());
                // With one page the tab bar is hidden; managerMode stays false, so styling reads
                // messageTabTitles[0] and the message icon arrays.
                tabLayout.setVisibility(View.GONE);
                managerMode = false;
            } else {
                // 其他角色
                // 首页、消息、我的
                fragments.add(INITIAL_INDEX, new IndexFloorFragment());
                fragments.add(new ConversationListFragment());
                fragments.add(new AlbumHost());
                tabLayout.setVisibility(View.VISIBLE);
                managerMode = false;
            }
        } else {
            // 无角色信息
            // 首页、消息、我的
            fragments.add(INITIAL_INDEX, new IndexFloorFragment());
            fragments.add(new ConversationListFragment());
            fragments.add(new AlbumHost());
            tabLayout.setVisibility(View.VISIBLE);
            managerMode = false;
        }

        // tab个数
        for (int index = 0; index < fragments.size(); index++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setScroll(true);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 5 exceeds the largest page count, so no page is destroyed when switching
        // tabs.
        viewPager.setOffscreenPageLimit(5);
        // Links tab selection to pager position, so switchTab and tab taps move together.
        tabLayout.setupWithViewPager(viewPager);

        // 自定义Tab
        for (int index = 0; index < fragments.size(); index++) {
            TabLayout.Tab tab = tabLayout.getTabAt(index);
            // The custom view must be set before updateTabStyle, which reads its title, icon and
            // new views; only tab 0 starts selected, matching the pager's first page.
            tab.setCustomView(R.layout.item_tab_view);
            updateTabStyle(tab, index == 0);
            // In manager mode tab 1 is the marketing tab, whose new marker shows while the sp_new
            // preference (default true) is still true.
            if (index == 1 && managerMode) {
                TextView tvNew = tab.getCustomView().findViewById(R.id.tv_new);
                tvNew.setText(String.format(Locale.CHINA, "%s", "new"));
                tvNew.setVisibility(
                        AppConfig.getInstance().preferences.getBoolean("sp_new", true) ? View.VISIBLE : View.GONE);
            }
        }
        Logger2.log(Log.INFO, "sp_new",
                AppConfig.getInstance().preferences.getBoolean("sp_new", true) + "");
    }

    /**
     * 绑定推送cid
     *
     * @param bindCount 绑定次数
     */
    public final void bindClientId(int bindCount) {
        String platformId = PendingOrderManager.getInstance().data;
        // While the push platform id is empty and the count is below 8, the call logs the failure,
        // schedules a DeferredAction carrying count+1 one second later and returns; from count 8
        // on it goes on to the request.
        if (TextUtils.isEmpty(platformId) && bindCount < 8) {
            String s =
                    String.format("绑定推送cid信息，失败%d次", bindCount);
            Logger2.log(Log.ERROR, tag, s);
            tabLayout.postDelayed(new DeferredAction(bindCount + 1, 0, this), 1000L);
            return;
        }

        User user = LoginUserManager.getInstance().user;
        // Without a logged-in user nothing is sent.
        if (user == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("clientId", platformId);
        params.put("userId", user.getId());
        params.put("isBind", 1);
        RequestBody body = HttpParamUtil.createBody(params);
        HttpRequest request = HttpEngine.getInstance().getService(ShopApi.class).bindDevice(body);
        // Failures are logged and shown as a toast; success is only logged.
        HttpEngine.getInstance().request(request, new HttpObserver(0) {
            @Override
            public final void onFailure(ServerException error) {
                Logger2.log(Log.ERROR, MainActivity.this.tag, error.getLocalizedMessage());
                ToastUtils.showToast(error.getLocalizedMessage());
            }

            @Override
            public final void onSuccess2(Object responseData) {
                Logger2.log(Log.ERROR, MainActivity.this.tag, "绑定push成功");
            }
        });
    }

    /**
     * 更新徽标数
     */
    public final void updateBadgeCount() {
        // Returns early when no tab exists yet, since the badge lives on the first tab's custom
        // view.
        if (tabLayout.getTabCount() < 1) {
            return;
        }

        TabLayout.Tab tab = tabLayout.getTabAt(0);
        if (tab == null) {
            return;
        }

        TextView textView = tab.getCustomView().findViewById(R.id.tv_count);
        // Shows the sum of the two cached counts, e.g. 3 instant visitors and 2 call appointments
        // give 5; a sum of 0 or less hides the badge.
        int count = instantVisitorsCount + callAppointCount;
        textView.setText(String.valueOf(count));
        textView.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }

    public final void updateTabStyle(TabLayout.Tab tab, boolean selected) {
        View view = tab.getCustomView();
        TextView tvTitle = view.findViewById(R.id.tv_tab_title);
        ImageView imgIcon = view.findViewById(R.id.img_tab_icon);
        View tvNew = view.findViewById(R.id.tv_new);

        // The position indexes the arrays chosen by managerMode, so the tab count must not exceed
        // that array's length (5 or 3).
        String title = managerMode ? tabTitles[tab.getPosition()] : messageTabTitles[tab.getPosition()];
        int selectedIcon =
                managerMode ? selectedIcons[tab.getPosition()] : messageSelectedIcons[tab.getPosition()];
        int unselectedIcon =
                managerMode ? unselectedIcons[tab.getPosition()] : messageUnselectedIcons[tab.getPosition()];

        tvTitle.setText(title);
        if (selected) {
            tvTitle.setTextColor(Color.parseColor("#3D60CC"));
            imgIcon.setImageResource(selectedIcon);
            // Selecting the marketing tab in manager mode saves sp_new as false and reads it back,
            // hiding the new marker now and on later launches.
            if (tab.getPosition() == 1 && managerMode) {
                AppConfig.getInstance().preferences.edit().putBoolean("sp_new", false).apply();
                tvNew.setVisibility(
                        AppConfig.getInstance().preferences.getBoolean("sp_new", true) ? View.VISIBLE : View.GONE);
            }
        } else {
            tvTitle.setTextColor(Color.parseColor("#172741"));
            imgIcon.setImageResource(unselectedIcon);
        }
    }

    /**
     * Last counts received from their events; both are cached so either event can redraw the
     * combined badge.
     */
    public int instantVisitorsCount;
    public int callAppointCount;

    @Override
    public final void onEvent(TextItemBinding event) {
        // The flag is set before logging out, so a second logout event arriving before finishing
        // completes is ignored.
        if ("event_key_logout".equals(event.data) && !loggingOut) {
            loggingOut = true;
            LoginUserManager.getInstance().logout();
            AppUtils.startActivityWithAnim(this, LoginActivity.class);
            // Zero transitions around both starting the login screen and finishing suppress the
            // switch animations.
            overridePendingTransition(0, 0);
            MainActivity.this.finish();
            overridePendingTransition(0, 0);
            AppApplication.instance.finishActivitiesExceptLogin();
        } else if ("platform_pending_order".equals(event.data)) {
            // 待处理订单事件在此不做处理
        } else if ("instant_visitors_count".equals(event.data)) {
            // 更新徽标数
            instantVisitorsCount = ((EventData) event.view).getCount();
            updateBadgeCount();
        } else if ("call_appoint_count".equals(event.data)) {
            // 更新徽标数
            callAppointCount = ((EventData) event.view).getCount();
            updateBadgeCount();
        } else if ("im_message_tab_count".equals(event.data)) {
            // The single-page shareholder layout has no second tab, so it returns here.
            if (tabLayout.getTabCount() < 2) {
                return;
            }
            // Position 2 is the customer tab in manager mode and 1 is the conversation list page
            // otherwise; the count replaces the shown value, and 0 or less hides it.
            int position = managerMode ? 2 : 1;
            TabLayout.Tab tab = tabLayout.getTabAt(position);
            if (tab == null) {
                return;
            }

            TextView textView = tab.getCustomView().findViewById(R.id.tv_count);
            int count = ((EventData) event.view).getCount();
            textView.setText(String.valueOf(count));
            textView.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public final void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();

        // Exits only when two presses fall within one second: a press at t and another at t+600 ms
        // reach super, while one at t+1500 ms shows the toast again and restarts the window.
        if (currentTimeMillis - lastBackPressTime > 1000) {
            Toast.makeText(this, "再按一次返回键返回桌面", Toast.LENGTH_SHORT).show();
            lastBackPressTime = currentTimeMillis;
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();

        EventBus eventBus = EventBus.getInstance();
        EventFilter eventFilter = new EventFilter();
        eventFilter.addAction("event_key_logout");
        eventFilter.addAction("platform_pending_order");
        eventFilter.addAction("instant_visitors_count");
        eventFilter.addAction("im_message_tab_count");
        eventFilter.addAction("call_appoint_count");
        // The filter lists exactly the five actions onEvent branches on; onDestroy undoes the
        // registration.
        eventBus.register(this, eventFilter);
        // Starts the push binding at count 1.
        bindClientId(1);

        // 观察消息
        NimChatHelper.getInstance();
        // Registered with true here and with false in onDestroy using the same messageObserver and
        // statusObserver instances, so both pairs must stay matched.
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, true);
        // 观察登录
        NimChatHelper.getInstance().observeOnlineStatus(statusObserver, true);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        // 不再观察登录
        NimChatHelper.getInstance().observeOnlineStatus(statusObserver, false);
        // 不再观察消息
        NimChatHelper.getInstance();
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(messageObserver, false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Guards against running before initViews fills the pager; the current page becomes
        // ForegroundTracker's listener and so must implement ForegroundListener.
        if (viewPager != null) {
            if (fragments != null && fragments.size() > 0) {
                int pos = viewPager.getCurrentItem();
                ForegroundTracker.instance.listener = (ForegroundTracker.ForegroundListener) fragments.get(pos);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Clears the app's own badge counter, then the launcher badge by manufacturer: ordinals 1
        // to 3 use setBadgeCount, 4 sends a broadcast, and any other value leaves the launcher
        // badge alone.
        NotificationHelper.getInstance().badgeCount = 0;
        // 按手机厂商清除桌面角标
        int manufacturer = Logger3.ordinalOf(StringUtil.manufacturerOf(Build.MANUFACTURER));
        if (manufacturer == 1 || manufacturer == 2 || manufacturer == 3) {
            AppUtils.setBadgeCount(this, 0);
        } else if (manufacturer == 4) {
            AppUtils.sendBadgeBroadcast(this, 0);
        }
    }

    /**
     * Held in fields so the same instance registered in onCreate can be removed in onDestroy.
     */
    public final StatusObserver statusObserver = new StatusObserver(2, this);

    /**
     * 接收消息通知
     */
    public final SessionEventObserver messageObserver = new SessionEventObserver(2, this);
}
