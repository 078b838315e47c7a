/*
 * Shows a mass-message assistant screen whose title and description text depend on the "type"
 * intent extra. initViews binds the views and picks that text. setListeners attaches the click
 * listener to massMessageText, so it needs initViews to have bound that view first.
 */
package com.garvono.shop.share.customer.pool;

import android.widget.TextView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.widget.TitleView;

import unnamed.BaseActivity5;
import unnamed.DisplayUtils;
import unnamed.OffLineFilterClickListener;

public class CallAssistantActivity extends BaseActivity5 {
    public TitleView titleView;
    public TextView labelMessageDes;
    public TextView massMessageText;
    public String type;

    @Override
    public final void setListeners() {
        massMessageText.setOnClickListener(new OffLineFilterClickListener(13, this));
    }

    @Override
    public final void initViews() {
        titleView = findViewById(R.id.title);
        labelMessageDes = findViewById(R.id.tv_label_message_des);
        massMessageText = findViewById(R.id.tv_mass_message);

        // A "type" other than "call" or "message", including a missing extra (null), leaves the
        // title and description from the layout untouched.
        type = getIntent().getStringExtra("type");
        if ("call".equals(type)) {
            titleView.setTitleText("点点助手");
            labelMessageDes.setText("通过“点点”社交，可将关怀、活动、技师上新等消息群发给客户");
        } else if ("message".equals(type)) {
            titleView.setTitleText("短信助手");
            labelMessageDes.setText("通过短信，可将关怀、活动、技师上新等消息群发给客户");
        }
    }

    @Override
    public final int getLayoutId() {
        setStatusBarColor(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_call_assistant;
    }
}
