/*
 * Hosts three marketing list tabs, a menu popup and a QR-scan entry. initView creates one
 * MarketingListFragment for each status (ONGOING, NOTONLINE, OFFLINE, in that order) and labels
 * the tabs by index from tabTitles. initListener attaches listeners to the menu icon, the scan
 * image and the search view. onActivityResult takes the scanned text for request code 8989,
 * URL-encodes it and opens SelectCouponActivity with it under "code".
 */
package com.garvono.shop.share.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.common.library.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.coupon.record.VerifyRecordActivity;
import com.garvono.shop.share.coupon.verify.SelectCouponActivity;
import com.garvono.shop.share.widget.TitleView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import unnamed.ActionClickListener6;
import unnamed.ActivityClickListener;
import unnamed.AppUtils;
import unnamed.BaseActivity5;
import unnamed.BasePopupWindow;
import unnamed.ClickDispatcher4;
import unnamed.ColorResources;
import unnamed.Logger2;
import unnamed.Logger3;
import unnamed.MarketingListFragment;
import unnamed.OptionsPopup;
import unnamed.TabPagerAdapter;
import unnamed.ToastUtils;

public class MarketingActivity extends BaseActivity5 {

    public static final int INITIAL_STATE = 0;

    public TitleView titleView;
    public ImageView scanImage;
    public TextView searchView;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;
    /**
     * Matched by index to the order of fragments; initView reads one title per fragment, so a
     * fragment without a title would overrun the array.
     */
    public final String[] tabTitles = new String[]{"已上线", "未上线", "已下线"};
    public ArrayList<Fragment> fragments;
    public TabPagerAdapter pagerAdapter;
    /**
     * May be null; menuListener checks it before dismissing.
     */
    public OptionsPopup menuPopup;

    /**
     * Holds only the camera permission.
     */
    public final PermissionList permissions = new PermissionList();

    /**
     * Position 1 opens VerifyRecordActivity. Every selection then dismisses the popup, if one is
     * set.
     */
    public final OptionsPopup.OnItemSelectedListener menuListener = new OptionsPopup.OnItemSelectedListener() {
        @Override
        public final void onItemSelected(int position) {
            if (position == 1) {
                AppUtils.startActivityWithAnim(MarketingActivity.this, VerifyRecordActivity.class);
            }

            BasePopupWindow popup = menuPopup;
            if (popup != null) {
                popup.onDismiss();
            }
        }
    };

    @Override
    public final int getLayoutId() {
        Object lock = ColorResources.lock;
        // Sets a white status bar before returning the layout id.
        setStatusBarColor(ColorResources.Compat.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_marketing;
    }

    @Override
    public final void initView() {
        titleView = findViewById(R.id.title);
        scanImage = findViewById(R.id.img_scan);
        searchView = findViewById(R.id.tv_search);
        tabLayout = findViewById(R.id.tab_marketing);
        viewPager = findViewById(R.id.view_pager);

        fragments = new ArrayList<>();
        Fragment onlineFragment = new MarketingListFragment();
        Bundle onlineTag = new Bundle();
        onlineTag.putString("status", "ONGOING");
        onlineFragment.setArguments(onlineTag);
        fragments.add(onlineFragment);

        Fragment notOnlineFragment = new MarketingListFragment();
        Bundle notOnlineTag = new Bundle();
        notOnlineTag.putString("status", "NOTONLINE");
        notOnlineFragment.setArguments(notOnlineTag);
        fragments.add(notOnlineFragment);

        Fragment offlineFragment = new MarketingListFragment();
        Bundle offlineTag = new Bundle();
        offlineTag.putString("status", "OFFLINE");
        offlineFragment.setArguments(offlineTag);
        fragments.add(offlineFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setScroll(true);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 keeps all three tab pages retained instead of recreating them when the tab
        // changes.
        viewPager.setOffscreenPageLimit(3);
        // setupWithViewPager creates one tab per page, so getTabAt(i) exists for each fragment
        // index; the loop then replaces the tab texts.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < fragments.size(); i++) {
            tabLayout.getTabAt(i).setText(tabTitles[i]);
        }
    }

    @Override
    public final void initListener() {
        titleView.setMenuIconListener(new ActionClickListener6(0, this));
        scanImage.setOnClickListener(new ActivityClickListener(1, this));
        searchView.setOnClickListener(new ClickDispatcher4(1, this));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with data for request code 8989 is handled; other results end
        // after the super call.
        if (requestCode == 8989 && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra("code_result");
            Logger2.log(Log.INFO, tag, Logger3.concat("扫码信息：", result));
            // A null or empty scan result shows a failure toast and does not navigate.
            if (TextUtils.isEmpty(result)) {
                ToastUtils.showToast("二维码扫描失败");
            } else {
                try {
                    // Encodes the text as UTF-8 form data; for example, "a b" becomes "a+b". UTF-8
                    // support is required on the platform, so the catch block does not run in
                    // practice.
                    result = URLEncoder.encode(result, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(this, SelectCouponActivity.class);
                intent.putExtra("code", result);
                AppUtils.startActivityAnimated(this, intent);
            }
        }
    }
}
