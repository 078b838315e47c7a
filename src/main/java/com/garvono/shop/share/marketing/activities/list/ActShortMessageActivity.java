/*
 * Shows an activity's SMS message screen. initViews binds the text views and the background image,
 * then reads the activity id ("key_1", 0 when absent) and a string key ("key_2"). It requests the
 * message through ShopShareApi2 with a ShortMessageCallback built on this activity. Clicks on
 * bgImage go to a ClickHandler.
 */
package com.garvono.shop.share.marketing.activities.list;

import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActShortMessage;
import com.garvono.shop.share.widget.TitleView;

import unnamed.BaseActivity3;
import unnamed.ClickHandler;
import unnamed.DisplayUtils;
import unnamed.HttpRequest;
import unnamed.ShopShareApi2;
import unnamed.ShortMessageCallback;

public class ActShortMessageActivity extends BaseActivity3 {
    public static final int DEFAULT_VALUE = 0;
    public TextView nameText;
    public TextView actTypeText;
    public TextView descriptionText;
    public TextView timeText;
    public TextView shareText;
    public TextView smsAmountText;
    public ImageView bgImage;

    public ActShortMessage message;

    public long actId;
    public String extraKey;

    @Override
    public final int getLayoutId() {
        // The status bar colour is set inside getLayoutId, so it is applied whenever the base
        // class asks for the layout.
        setStatusBar(DisplayUtils.getColor(this, R.color.colorWhite), true);
        return R.layout.activity_act_short_mesasge;
    }

    @Override
    public final void bindListeners() {
        bgImage.setOnClickListener(new ClickHandler(15, this));
    }

    @Override
    public final void initViews() {
        TitleView titleView = findViewById(R.id.title);
        nameText = findViewById(R.id.tv_name);
        actTypeText = findViewById(R.id.tv_act_type);
        descriptionText = findViewById(R.id.tv_description);
        timeText = findViewById(R.id.tv_time);
        shareText = findViewById(R.id.tv_share);
        smsAmountText = findViewById(R.id.tv_sms_amount);
        bgImage = findViewById(R.id.view_bg);

        actId = getIntent().getLongExtra("key_1", 0L);
        extraKey = getIntent().getStringExtra("key_2");

        // Without the "key_2" extra no request is sent, and the views keep whatever the layout
        // gives them.
        if (extraKey == null) {
            return;
        }
        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getActivitySmsMessage(actId, extraKey);
        HttpEngine.getInstance().request(request, new ShortMessageCallback(this));
    }

}
