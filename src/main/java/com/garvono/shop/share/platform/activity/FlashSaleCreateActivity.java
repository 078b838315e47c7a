/*
 * The flash-sale variant of the first creation step. The base class calls initContent with a
 * container, and this class inflates its form there, looks up two inputs and two time fields, and
 * creates empty model objects. initListeners then adds handlers to the time fields and replaces
 * the next-button handler set by super. initContent must run before initListeners, because the
 * time views are only assigned here.
 */
package com.garvono.shop.share.platform.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.coupon.ActivityCreateInfo;
import com.garvono.shop.share.bean.coupon.CouponConfig;
import com.garvono.shop.share.bean.coupon.CouponConfigDelivery;
import com.garvono.shop.share.widget.CustomMoneyEditText;

import unnamed.ClickDispatcher;
import unnamed.ClickHandler5;
import unnamed.CreateFirstStepActivity;
import unnamed.TimePickerDialog;
import unnamed.ViewActionListener;

public class FlashSaleCreateActivity extends CreateFirstStepActivity {
    public CustomMoneyEditText amountEdit;
    public ClearEditText countEdit;
    public TextView startTimeView;
    public TextView endTimeView;
    public ActivityCreateInfo createInfo;
    public CouponConfig couponConfig;
    public CouponConfigDelivery configDelivery;
    public View contentView;
    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;

    @Override
    public final String getTypeName() {
        return "限时抢";
    }

    @Override
    public final void initListeners() {
        // super runs first, so the nextButton handler assigned below replaces whatever the base
        // class attached.
        super.initListeners();
        this.startTimeView.setOnClickListener(new ClickHandler5(6, this));
        this.endTimeView.setOnClickListener(new ClickDispatcher(4, this));
        this.nextButton.setOnClickListener(new ViewActionListener(6, this));
    }

    @Override
    public final void initContent(ConstraintLayout constraintLayout) {
        // With attachToRoot true, inflate returns the container rather than the inflated form.
        // contentView is the passed layout, and the lookups below search the whole container.
        this.contentView = LayoutInflater.from(this).inflate(R.layout.view_flash_sale_create, constraintLayout, true);
        this.amountEdit = (CustomMoneyEditText) this.contentView.findViewById(R.id.edt_sales_amount);
        this.countEdit = (ClearEditText) this.contentView.findViewById(R.id.edt_sales_count);
        this.startTimeView = (TextView) this.contentView.findViewById(R.id.tv_start_time);
        this.endTimeView = (TextView) this.contentView.findViewById(R.id.tv_end_time);
        this.amountEdit.setFocusChangeTextColorNormal(false);
        // A fresh, empty set of model objects is created on each initContent call, so any earlier
        // input held in them is lost.
        this.createInfo = new ActivityCreateInfo();
        this.couponConfig = new CouponConfig();
        this.configDelivery = new CouponConfigDelivery();
    }
}
