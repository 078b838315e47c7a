/*
 * Binds three text views from the activity data layout and gives each its own click handler
 * object. What a click does is decided by those handlers and the number passed with this activity.
 */
package com.garvono.shop.share.marketing.activities.data;

import android.widget.TextView;

import com.garvono.shop.share.R;

import unnamed.BaseActivity;
import unnamed.ClickHandler;
import unnamed.ClickHandler3;
import unnamed.ActionClickListener7;

public class ActDataActivity extends BaseActivity {

    public TextView customerText;

    public TextView sellAmountText;

    public TextView couponNumberText;


    public static final int DEFAULT_VALUE = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_act_data;
    }

    @Override
    public final void initView() {
        customerText = this.findViewById(R.id.customer);
        sellAmountText = this.findViewById(R.id.sell_amount);
        couponNumberText = this.findViewById(R.id.tv_coupon_number);
    }

    @Override
    public final void initListener() {
        // The sales amount and coupon views both pass 14, but to different handler classes.
        customerText.setOnClickListener(new ActionClickListener7(9, this));
        sellAmountText.setOnClickListener(new ClickHandler3(14, this));
        couponNumberText.setOnClickListener(new ClickHandler(14, this));
    }
}
