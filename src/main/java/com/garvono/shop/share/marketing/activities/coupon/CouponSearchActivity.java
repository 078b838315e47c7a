/*
 * Screen that only inflates the coupon search layout. Its view setup and listener hooks are empty,
 * so it binds nothing.
 */
package com.garvono.shop.share.marketing.activities.coupon;

import com.garvono.shop.share.R;

import unnamed.BaseActivity3;

/**
 * 查询卡券
 */
public class CouponSearchActivity extends BaseActivity3 {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_coupon_search;
    }

    @Override
    public final void initViews() {

    }

    @Override
    public final void initListeners() {

    }
}
