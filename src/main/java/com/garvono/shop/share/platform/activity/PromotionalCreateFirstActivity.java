/*
 * The discount variant of the first creation step. It inflates a form with amount and count inputs
 * into the container supplied by the base class, creates empty model objects, and swaps in its own
 * next-button handler after the base listeners are set.
 */
package com.garvono.shop.share.platform.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.ActivityCreateInfo;
import com.garvono.shop.share.bean.coupon.CouponConfig;
import com.garvono.shop.share.bean.coupon.CouponConfigDelivery;
import com.garvono.shop.share.widget.CustomMoneyEditText;

import unnamed.ActionClickListener;
import unnamed.CreateFirstStepActivity;

public class PromotionalCreateFirstActivity extends CreateFirstStepActivity {
    public CustomMoneyEditText amountEdit;
    public ClearEditText countEdit;
    public ActivityCreateInfo createInfo;
    public CouponConfig couponConfig;
    public CouponConfigDelivery configDelivery;
    public View contentView;

    @Override
    public final String getTypeName() {
        return "优惠减免";
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        // This must stay after super.initListeners, or the base class's handler would win.
        this.nextButton.setOnClickListener(new ActionClickListener(14, this));
    }

    @Override
    public final void initContent(ConstraintLayout constraintLayout) {
        // Returns the container because attachToRoot is true, so contentView is the layout that
        // was passed in.
        this.contentView = LayoutInflater.from(this).inflate(R.layout.view_promotional_create, constraintLayout, true);
        this.amountEdit = (CustomMoneyEditText) this.contentView.findViewById(R.id.edt_sales_amount);
        this.countEdit = (ClearEditText) this.contentView.findViewById(R.id.edt_sales_count);
        this.amountEdit.setFocusChangeTextColorNormal(false);
        this.createInfo = new ActivityCreateInfo();
        this.couponConfig = new CouponConfig();
        this.configDelivery = new CouponConfigDelivery();
    }
}
