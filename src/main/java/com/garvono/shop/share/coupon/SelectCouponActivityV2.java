/*
 * Coupon or voucher selection screen with two tabs, available and unavailable, chosen by the
 * couponType extra. initView gives both fragments the same couponType and attaches them to the
 * pager. It then reads the coupon or voucher part of OrderCouponStore's couponList to put counts
 * into the tab titles. initListener tells each fragment through setRefreshing when its tab is
 * selected or left.
 */
package com.garvono.shop.share.coupon;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.app.common.library.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.CouponListV2;
import com.garvono.shop.share.bean.coupon.ResponseOrderCouponList;
import com.garvono.shop.share.widget.TitleView;

import java.util.ArrayList;

import unnamed.AvailableCouponFragment;
import unnamed.BaseActivity3;
import unnamed.BaseFragment2;
import unnamed.DisplayUtils;
import unnamed.OrderCouponStore;
import unnamed.TabPagerAdapter;
import unnamed.UnavailableCouponFragment;

/**
 * 选择优惠券（兑换券）页面
 */
public class SelectCouponActivityV2 extends BaseActivity3 {

    public TitleView titleView;
    public TabLayout tabLayout;
    public NoScrollViewPager viewPager;

    /**
     * Format templates filled by initView; for example, an available count of 4 gives "可使用(4)".
     */
    public final String[] tabTitles = new String[]{"可使用(%d)", "不可使用(%d)"};
    public ArrayList<Fragment> fragments;
    public TabPagerAdapter pagerAdapter;

    public static final int INITIAL_STATE = 0;

    @Override
    public final int getLayoutId() {
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_select_coupon_v2;
    }

    @Override
    public final void initView(){
        titleView = findViewById(R.id.title);
        tabLayout = findViewById(R.id.tab_category);
        viewPager = findViewById(R.id.vp_content);

        String couponType = getIntent().getStringExtra("couponType");
        fragments = new ArrayList<>();
        Fragment availableFragment = new AvailableCouponFragment();
        Bundle disabledValue = new Bundle();
        disabledValue.putString("couponType", couponType);
        availableFragment.setArguments(disabledValue);
        fragments.add(availableFragment);

        Fragment unavailableFragment = new UnavailableCouponFragment();
        Bundle enabledValue = new Bundle();
        enabledValue.putString("couponType", couponType);
        unavailableFragment.setArguments(enabledValue);
        fragments.add(unavailableFragment);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setScroll(false);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 2 keeps both tab pages retained.
        viewPager.setOffscreenPageLimit(2);
        tabLayout.setupWithViewPager(viewPager);

        CouponListV2 coupon = null;
        // "coupon" reads the coupon part of the stored list; any other value, null included, reads
        // the voucher part.
        if ("coupon".equals(couponType)) {
            ResponseOrderCouponList response = OrderCouponStore.getInstance().couponList;
            if(response != null){
                coupon = response.getCoupon();
            }
            titleView.setTitleText("选择优惠券");
        } else {
            ResponseOrderCouponList response = OrderCouponStore.getInstance().couponList;
            if(response != null){
                coupon = response.getVoucher();
            }
            titleView.setTitleText("选择兑换券");
        }

        // Both counts stay 0 when the store holds no list or the chosen part is null.
        int availableCount = 0;
        int unavailableCount = 0;
        if (coupon != null) {
            availableCount = coupon.getAvailableCount();
            unavailableCount = coupon.getUnavailableCount();
        }
        // Tabs 0 and 1 exist because setupWithViewPager made one tab for each of the two
        // fragments.
        tabLayout.getTabAt(0).setText(String.format(tabTitles[0], availableCount));
        tabLayout.getTabAt(1).setText(String.format(tabTitles[1], unavailableCount));
    }

    @Override
    public final void initListener(){
        // tab切换刷新
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public final void onTabSelected(TabLayout.Tab tab) {
                // The tab position indexes fragments in the same order as the tabs, and each
                // fragment must be a BaseFragment2 for the cast to succeed.
                BaseFragment2 fragment = (BaseFragment2) fragments.get(tab.getPosition());
                fragment.setRefreshing(true);
            }

            @Override
            public final void onTabUnselected(TabLayout.Tab tab) {
                // The tab being left gets setRefreshing(false).
                BaseFragment2 fragment = (BaseFragment2) fragments.get(tab.getPosition());
                fragment.setRefreshing(false);
            }

            // Reselecting a tab does nothing.
            @Override
            public final void onTabReselected(TabLayout.Tab tab) {}
        });
    }
}
