/*
 * Edits the daily and total participation counts of an activity. Both the "key_1" and "key_2"
 * details must be present before the fields are pre-filled from the second one. Its
 * dailyLotteryLimit and totalLotteryLimit are the same fields ActDetailActivity shows as
 * participation limits.
 */
package com.garvono.shop.share.marketing.activities.set;

import android.widget.Button;
import android.widget.EditText;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;

import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.ActionClickListener7;

public class CountLimitActivity extends BaseActivity {

    public EditText dayCount,totalCount;
    public Button nextStep;
    public ActivityDetailInfo detailInfo;
    public ActivityDetailInfo upgradeDetail;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_count_limit;
    }

    @Override
    public final void bindListeners() {
        nextStep.setOnClickListener(new ActionClickListener7(14, this));
    }

    @Override
    public final void initViews() {
        dayCount = findViewById(R.id.edit_day_count);
        totalCount = findViewById(R.id.edit_act_count);
        nextStep = findViewById(R.id.btn_next);
        detailInfo = (ActivityDetailInfo) getIntent().getSerializableExtra("key_1");
        upgradeDetail = (ActivityDetailInfo) getIntent().getSerializableExtra("key_2");
        // If either extra is missing, both fields keep their layout defaults.
        if (detailInfo != null && upgradeDetail != null){
            dayCount.setText(String.format(Locale.CHINA,"%d",upgradeDetail.dailyLotteryLimit));
            totalCount.setText(String.format(Locale.CHINA,"%d",upgradeDetail.totalLotteryLimit));
        }
    }
}
