/*
 * First setup step for a marketing activity, which collects its name, description and start and
 * end times. The intent's "key_1" type decides whether to load an existing activity. Types 1 and 2
 * show loading and fetch the detail with the id in "key_2" through ActivityInfoCallback; any other
 * type starts blank. An optional "arguments" JSON string supplies entranceId and triggerCode.
 * showLoading and hideLoading signal loading by changing the title view's icon background.
 */
package com.garvono.shop.share.marketing.activities.set;

import android.content.Intent;
import android.text.InputFilter;
import android.util.Log;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;
import com.garvono.shop.share.widget.TitleView;

import unnamed.ActivityInfoCallback;
import unnamed.BaseActivity;
import unnamed.ContextMenuClickListener;
import unnamed.HttpRequest;
import unnamed.JsonBase;
import unnamed.JsonObject;
import unnamed.Logger;
import unnamed.NameInputFilter;
import unnamed.ShopShareApi;
import unnamed.ShopShareApi2;
import unnamed.SwitchClickListener;
import unnamed.TimePickerDialog;
import unnamed.ClickHandler2;

public class BasicSetActivity extends BaseActivity {

    public ActivityDetailInfo detailInfo;

    /**
     * Used when the intent has no "key_1", which makes initViews skip the detail fetch.
     */
    public static final int DEFAULT_TYPE = 0;
    public TitleView setTitle;
    public TextView activityName,activityDesc,startTime,endTime,nextStep;
    public String startTime2,endTime2,actName,actDesc;
    public TimePickerDialog startPicker, endPicker;
    public String triggerCode;
    public Integer entranceId;

    public int type;
    /**
     * A fresh, final instance that is separate from the nullable detailInfo field.
     */
    public final ActivityDetailInfo activityDetailInfo = new ActivityDetailInfo();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_act_basic_set;
    }

    @Override
    public final void bindListeners() {
        startTime.setOnClickListener(new ContextMenuClickListener(this, 14));
        endTime.setOnClickListener(new SwitchClickListener(20, this));
        nextStep.setOnClickListener(new ClickHandler2(17, this));
    }

    @Override
    public final void initViews() {
        setTitle = findViewById(R.id.set_title);
        activityName = findViewById(R.id.edt_activity_name);
        activityDesc = findViewById(R.id.edit_activity_des);
        startTime = findViewById(R.id.start_time);
        endTime = findViewById(R.id.end_time);
        nextStep = findViewById(R.id.btn_next);
        // Both text fields share the same NameInputFilter, so name and description follow one
        // input rule.
        activityName.setFilters(new InputFilter[]{new NameInputFilter()});
        activityDesc.setFilters(new InputFilter[]{new NameInputFilter()});
        type = getIntent().getIntExtra("key_1",DEFAULT_TYPE);
        // Falls back to 0 when absent; it is only read for types 1 and 2.
        long detailId = getIntent().getLongExtra("key_2",0L);
        switch (type) {
            case 1:
            case 2:
                showLoading();
                HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).getActivityDetail(detailId);
                HttpEngine.getInstance().request(request, new ActivityInfoCallback(this));
                break;
        }
        getIntent().getStringExtra("pageName");

        String arguments = getIntent().getStringExtra("arguments");
        if (arguments!=null){
            Logger.log(Log.INFO, "arguments",arguments);
            JsonObject jsonObject = JsonBase.parseObject(arguments);
            // The value is converted to text before parsing, so a JSON number 12 or the string
            // "12" both give 12; non-numeric text makes parseInt throw NumberFormatException.
            entranceId = Integer.parseInt(String.valueOf(jsonObject.get("entranceId")));
            triggerCode = String.valueOf(jsonObject.get("triggerCode"));
            Logger.log(Log.INFO, "arguments",entranceId+","+triggerCode);
        }
    }

    @Override
    public final void hideLoading() {
        setTitle.clearIconBackground();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public final void showLoading() {
        setTitle.setIconBackground();
    }
}
