/*
 * Edits the four lottery limits of an activity: total and daily draws, and total and daily wins.
 * When the intent carries both "key_1" and "key_2" details, the fields are pre-filled from the
 * "key_2" one. These are the values ActDetailActivity shows for the lottery trigger codes.
 */
package com.garvono.shop.share.marketing.activities.set;

import android.widget.Button;
import android.widget.EditText;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;

import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.ActionClickListener7;

public class LotteryLimitActivity extends BaseActivity {

    public EditText totalDraw,dayDraw,totalWinning,dayWinning;
    public Button nextStep;
    public ActivityDetailInfo detailInfo;
    public ActivityDetailInfo upgradeDetail;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_lottery_set;
    }

    @Override
    public final void bindListeners() {
        nextStep.setOnClickListener(new ActionClickListener7(15, this));
    }

    @Override
    public final void initViews() {
        totalDraw = findViewById(R.id.edit_total_draw);
        dayDraw = findViewById(R.id.edit_day_draw);
        totalWinning = findViewById(R.id.edit_total_winning);
        dayWinning = findViewById(R.id.edit_day_winning);
        nextStep = findViewById(R.id.btn_next);
        detailInfo = (ActivityDetailInfo) getIntent().getSerializableExtra("key_1");
        upgradeDetail = (ActivityDetailInfo) getIntent().getSerializableExtra("key_2");
        // Pre-filling needs both extras; the second detail alone is not enough.
        if (detailInfo != null && upgradeDetail != null){
            totalDraw.setText(String.format(Locale.CHINA,"%d",upgradeDetail.totalLotteryLimit));
            dayDraw.setText(String.format(Locale.CHINA,"%d",upgradeDetail.dailyLotteryLimit));
            totalWinning.setText(String.format(Locale.CHINA,"%d",upgradeDetail.totalWinLimit));
            dayWinning.setText(String.format(Locale.CHINA,"%d",upgradeDetail.dailyWinLimit));
        }
    }
}
