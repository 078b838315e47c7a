/*
 * Lists invalid coupons or vouchers for the keyword held in OrderCouponStore. initView binds the
 * views, sets up the RecyclerView and picks the title from the couponType extra. When no keyword
 * is stored, it shows the no-content view. Otherwise it requests getInvalidCoupons and hands the
 * reply to InvalidCouponCallback with this activity. showLoading and hideLoading switch the title
 * icon's background.
 */
package com.garvono.shop.share.coupon;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TitleView;
import com.garvono.shop.share.widget.view.ViewNoContent;

import unnamed.AccountService;
import unnamed.BaseActivity3;
import unnamed.CommonHelper;
import unnamed.CouponListAdapter2;
import unnamed.DisplayUtils;
import unnamed.HttpRequest;
import unnamed.InvalidCouponCallback;
import unnamed.OrderCouponStore;

public class InvalidCouponActivity extends BaseActivity3{

    public TitleView titleView;
    public RecyclerView recyclerView;
    public CouponListAdapter2 adapter;
    public ViewNoContent noContentView;

    public static final int INITIAL_STATE = 0;

    @Override
    public final int getLayoutId(){
        // Sets a white status bar before returning the layout id.
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_invalid_coupon;
    }

    @Override
    public final void initView(){
        titleView = findViewById(R.id.title);
        recyclerView = findViewById(R.id.exchange_recycler);
        noContentView = findViewById(R.id.view_no_content);

        adapter = new CouponListAdapter2(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        CommonHelper.useDefaultItemAnimator(recyclerView);
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter);

        String couponType = getIntent().getStringExtra("couponType");
        // Only "coupon" selects the coupon title; any other value, null included, selects the
        // voucher title.
        if ("coupon".equals(couponType)) {
            titleView.setTitleText("选择优惠券");
        } else {
            titleView.setTitleText("选择兑换券");
        }
        String code = OrderCouponStore.getInstance().keyword;
        // A null or empty keyword stops here with the no-content view shown, and no request is
        // sent.
        if (TextUtils.isEmpty(code)) {
            noContentView.setVisibility(View.VISIBLE);
            return;
        }

        // The type code is 1 for "coupon" and 3 otherwise; for example, a null couponType sends 3.
        int type = "coupon".equals(couponType) ? 1 : 3;
        showLoading();
        HttpRequest request = HttpEngine.getInstance().getService(AccountService.class).getInvalidCoupons(code, type);
        HttpEngine.getInstance().request(request, new InvalidCouponCallback(this));
    }

    @Override
    public final void initListener(){
        //ignore this method.
    }

    /**
     * Loading is shown by setting the title's icon background, and hideLoading clears it again.
     */
    @Override
    public final void showLoading(){
        titleView.setIconBackground();
    }

    @Override
    public final void hideLoading(){
        titleView.clearIconBackground();
    }
}
