/*
 * The group-item variant of the first creation step. initContent inflates its form into the
 * container passed by the base class and binds four inputs: amount, count, group and time. It also
 * creates empty model objects. initListeners keeps the base handlers but replaces the next-button
 * handler after super runs.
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

import unnamed.ActionClickListener3;
import unnamed.CreateFirstStepActivity;

public class GroupItemCreateActivity extends CreateFirstStepActivity {
    public CustomMoneyEditText amountEdit;
    public ClearEditText countEdit;
    public ClearEditText groupEdit;
    public ClearEditText timeEdit;
    public ActivityCreateInfo createInfo;
    public CouponConfig couponConfig;
    public CouponConfigDelivery configDelivery;
    public View contentView;

    @Override
    public final String getTypeName() {
        return "拼团";
    }

    @Override
    public final void initListeners() {
        super.initListeners();
        // Assigned after super.initListeners, so this handler overrides any the base class set on
        // nextButton.
        this.nextButton.setOnClickListener(new ActionClickListener3(14, this));
    }

    @Override
    public final void initContent(ConstraintLayout constraintLayout) {
        // attachToRoot true makes inflate return the container itself. The field holds that
        // container, and the findViewById calls still reach the inflated children.
        this.contentView = LayoutInflater.from(this).inflate(R.layout.view_group_item_create, constraintLayout, true);
        this.amountEdit = (CustomMoneyEditText) this.contentView.findViewById(R.id.edt_sales_amount);
        this.countEdit = (ClearEditText) this.contentView.findViewById(R.id.edt_sales_count);
        this.groupEdit = (ClearEditText) this.contentView.findViewById(R.id.edt_group);
        this.timeEdit = (ClearEditText) this.contentView.findViewById(R.id.edt_time);
        this.amountEdit.setFocusChangeTextColorNormal(false);
        // New empty objects on each call; nothing is copied from an earlier call.
        this.createInfo = new ActivityCreateInfo();
        this.couponConfig = new CouponConfig();
        this.configDelivery = new CouponConfigDelivery();
    }
}
