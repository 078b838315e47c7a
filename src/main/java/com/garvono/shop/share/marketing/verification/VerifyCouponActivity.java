/*
 * Coupon lookup and redemption screen with four tabs that can't be swiped (usable, used, expired,
 * voided), each backed by its own fragment in a NoScrollViewPager. A code comes either from typing
 * or from a scan result delivered to onActivityResult. A scanned code is URL-encoded, posted on
 * the event bus and passed to CouponVerifyManager.loadCoupons. queryType and lastCode remember the
 * last query so that onNewIntent can repeat it when the activity is opened again. The presenter
 * reports per-tab counts through showCouponSummary, which writes them into each tab's custom view.
 */
package com.garvono.shop.share.marketing.verification;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.common.library.widget.ClearEditText;
import com.app.common.library.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.CouponSummary;
import com.garvono.shop.share.widget.TitleView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.BaseActivity4;
import unnamed.BaseFragment2;
import unnamed.BasePresenter4;
import unnamed.ClickHandler3;
import unnamed.ColorResources;
import unnamed.ContextMenuClickListener;
import unnamed.CouponSelectFragment;
import unnamed.CouponSummaryListener;
import unnamed.CouponVerifyManager;
import unnamed.DispatchRunnable3;
import unnamed.EventBus;
import unnamed.ExpiredCouponFragment;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.SwitchClickListener;
import unnamed.TabPagerAdapter;
import unnamed.ToastUtils;
import unnamed.UsedCouponFragment;
import unnamed.VerifiedCouponFragment;

public class VerifyCouponActivity extends BaseActivity4 implements CouponSummaryListener {

    public TitleView titleView;
    public ImageView scanImage;
    public ClearEditText searchEdit;
    public Button searchButton;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    /**
     * Holds the four tab fragments in tab order; the same index is used by tabTitles and by the
     * counts in showCouponSummary.
     */
    public ArrayList fragments;
    public TabPagerAdapter pagerAdapter;

    /**
     * Indexed by tab position in updateTabStyle, so its order must match the fragments list.
     */
    public final String[] tabTitles = new String[]{"可使用", "已使用", "已过期", "已作废"};
    public static final int START_TAB = 0;

    public int queryType = 0;//查询类型：1手动券码查询2扫码查询
    /**
     * Last code queried, stored URL-encoded when it came from a scan; empty until the first query.
     */
    public String lastCode = "";

    @Override
    public int getLayoutId() {
        setStatusBarColor(ColorResources.Impl.getColor(this, R.color.colorWhite),true);
        return R.layout.activity_verify_coupon;
    }

    @Override
    public void initListeners() {
        searchButton.setOnClickListener(new ClickHandler3(28, this));

        // The keyboard's search action (EditorInfo.IME_ACTION_SEARCH, 3) runs the search button.
        searchEdit.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == 3) {
                searchButton.performClick();
            }
            // Returning false leaves the event unconsumed, so the editor's default handling still
            // runs.
            return false;
        });

        titleView.setRightMenuListener(new ContextMenuClickListener(this, 21));

        //扫码
        scanImage.setOnClickListener(new SwitchClickListener(24, this));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting restyles the tab and passes true to setRefreshing on the fragment at
                // the same index; unselecting passes false.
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

    public final PermissionList permissionList = new PermissionList();
    public final PermissionMessageMap permissionMessages = new PermissionMessageMap();

    @Override
    public void showCouponSummary(CouponSummary summary) {
        if(summary == null){
            return;
        }

        // Relies on initViews having given each tab its custom view, because the count text is
        // looked up inside it.
        int tabCount = fragments.size();
        for (int i = 0; i < tabCount; i++) {
            TabLayout.Tab tabItem = tabLayout.getTabAt(i);
            TextView countText = (TextView) tabItem.getCustomView().findViewById(R.id.tv_count);
            // Tab index to count: 0 available, 1 run out, 2 expired, 3 disabled; e.g. an expired
            // count of 5 shows "5" on the 已过期 tab.
            if (i == 0) {
                countText.setText(String.valueOf(summary.getAvailableCount()));
            } else if(i == 1) {
                countText.setText(String.valueOf(summary.getRunoutCount()));
            } else if(i == 2) {
                countText.setText(String.valueOf(summary.getExpiredCount()));
            } else if(i ==3) {
                countText.setText(String.valueOf(summary.getDisabledCount()));
            }
        }
    }

    @Override
    public void initViews() {
        titleView = (TitleView) findViewById(R.id.title);
        scanImage = (ImageView) findViewById(R.id.img_scan);
        searchEdit = (ClearEditText) findViewById(R.id.edit_search);
        tabLayout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (NoScrollViewPager) findViewById(R.id.view_pager);
        searchButton = (Button) findViewById(R.id.btn_search);

        // Fragment order fixes tab order and must stay aligned with tabTitles.
        fragments = new ArrayList();
        fragments.add(new CouponSelectFragment());
        fragments.add(new VerifiedCouponFragment());
        fragments.add(new ExpiredCouponFragment());
        fragments.add(new UsedCouponFragment());

        // 添加Tab
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tab = tabLayout.newTab();
            tabLayout.addTab(tab);
        }

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setScroll(false);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps all four fragments alive, so switching tabs does
        // not recreate them.
        viewPager.setOffscreenPageLimit(fragments.size());
        // setupWithViewPager rebuilds the tabs from the adapter, which is why the custom views are
        // attached only after this call; views set earlier would be thrown away.
        tabLayout.setupWithViewPager(viewPager);

        // 设置自定义Tab视图
        for (int i = 0; i < fragments.size(); i++) {
            TabLayout.Tab tabItem = tabLayout.getTabAt(i);
            tabItem.setCustomView(R.layout.item_tab_view_verify);
            // Only the first tab starts with the selected background, matching the pager's first
            // page.
            updateTabStyle(tabItem, i == 0);
        }

        searchEdit.requestFocus();
        searchEdit.postDelayed(new DispatchRunnable3(4,this,searchEdit),300L);
    }

    @Override
    public BasePresenter4 createPresenter() {
        if(presenter == null){
            return new CouponVerifyManager(this);
        }
        return (CouponVerifyManager)presenter;
    }

    public void updateTabStyle(TabLayout.Tab tab, boolean select) {
        View tabItem = tab.getCustomView();
        ConstraintLayout textBtn = (ConstraintLayout) tabItem.findViewById(R.id.tv_tab_bg);
        TextView tabTitleText = (TextView) tabItem.findViewById(R.id.tv_text);
        // The title text is reapplied from the tab's position on every style update.
        tabTitleText.setText(tabTitles[tab.getPosition()]);
        if (select) {
            textBtn.setBackgroundResource(R.drawable.state_btn_selected_white_2dp);
        } else {
            textBtn.setBackgroundResource(R.drawable.state_btn_white_2dp);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 扫码回调
        if(requestCode == 8989){  // 二维码回调
            if(resultCode == RESULT_OK) {
                // Clears any typed code whenever a scan succeeds, even if the returned data then
                // turns out to be null or empty.
                searchEdit.setText("");
                if(data != null) {
                    String result = data.getStringExtra("code_result");
                    Logger2.log(Log.INFO,tag,Logger3.concatLabel("扫码信息：",result));
                    // An empty or missing "code_result" only shows a toast; queryType and lastCode
                    // keep their earlier values.
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showToast("二维码扫描失败");
                    } else {
                        try {
                            // Encoding escapes reserved characters, e.g. "a b&c" becomes
                            // "a+b%26c"; Java always supports UTF-8, so the catch branch does not
                            // leave the code unencoded in practice.
                            result = URLEncoder.encode(result, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // Subscribers to "event_scan_code" get the encoded code before the load
                        // request is issued.
                        EventBus.getInstance().post(result,"event_scan_code");
                        ((CouponVerifyManager)presenter).loadCoupons(2,result);
                        // Remembered so that onNewIntent can repeat this scan query.
                        queryType = 2;
                        lastCode = result;
                    }
                }
            }
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 页面再次打开时，按上次的查询方式重新查询
        if(queryType == 1){
            // queryType 1 replays a manual code under "event_verify_code", 2 replays a scan under
            // "event_scan_code", and 0, the starting value, does nothing.
            EventBus.getInstance().post(lastCode,"event_verify_code");
            ((CouponVerifyManager)presenter).loadCoupons(1,lastCode);
        }
        else if(queryType == 2){
            EventBus.getInstance().post(lastCode,"event_scan_code");
            ((CouponVerifyManager)presenter).loadCoupons(2,lastCode);
        }
    }
}
