/*
 * Edits share-reward lottery limits through three inputs: extra draws added per share, the cap on
 * extra draws, and the activity-wide draw cap. initViews reads the activity id and the three
 * existing limits from the intent, and fills the inputs only when all three were passed. The next
 * button is handled by a ClickHandler, and reward starts as an empty ShareRewardBean.
 */
package com.garvono.shop.share.marketing.activities.list;

import android.widget.Button;
import android.widget.EditText;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ShareRewardBean;

import unnamed.BaseActivity3;
import unnamed.ClickHandler;

/**
 * 描述：分享奖励
 */
public class ShareRewardsActivity extends BaseActivity3 {
    public EditText shareCountEdit;
    public EditText dayCountEdit;
    public EditText actCountEdit;
    public Button nextButton;

    public Integer addLotteryLimit;//追加抽奖次数限制
    public Integer maxLotteryLimit;//最高可追加抽奖次数限制
    public Integer activityMaxLotteryLimit;//最高可参与活动抽奖次数
    public long activityId;
    public ShareRewardBean reward;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_share_rewards;
    }

    @Override
    public final void bindListeners() {
        nextButton.setOnClickListener(new ClickHandler(17, this));
    }

    @Override
    public final void initViews() {
        shareCountEdit = findViewById(R.id.edit_share_count);
        dayCountEdit = findViewById(R.id.edit_day_count);
        actCountEdit = findViewById(R.id.edit_act_count);
        nextButton = findViewById(R.id.btn_next);

        reward = new ShareRewardBean();
        activityId = getIntent().getLongExtra("activityId", 0L);
        // -1 marks a missing extra, so a stored limit of -1 cannot be told apart from one that was
        // never passed.
        addLotteryLimit = getIntent().getIntExtra("addLotteryLimit", -1);
        maxLotteryLimit = getIntent().getIntExtra("maxLotteryLimit", -1);
        activityMaxLotteryLimit = getIntent().getIntExtra("activityMaxLotteryLimit", -1);
        // All three limits must be present. If any one is missing, every input keeps its layout
        // default; passing only addLotteryLimit=3, for example, fills nothing.
        if (addLotteryLimit != -1 && maxLotteryLimit != -1 && activityMaxLotteryLimit != -1) {
            shareCountEdit.setText(String.valueOf(addLotteryLimit));
            dayCountEdit.setText(String.valueOf(maxLotteryLimit));
            actCountEdit.setText(String.valueOf(activityMaxLotteryLimit));
        }
    }
}
