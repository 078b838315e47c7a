/*
 * Lets the user set a prize's commission either through the amount input (type 1) or the
 * proportion input (type 2). initViews reads the activity id, prize config id, sale price and any
 * existing commission type and value from the intent. When both the type and value are present, it
 * selects the matching tab, shows its input and pre-fills it. Tab clicks and the next button go to
 * separate listener objects. A successful save arrives through onSaveSuccess, which returns
 * RESULT_OK and closes the screen.
 */
package com.garvono.shop.share.marketing.activities.list;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garvono.shop.share.R;

import unnamed.BaseActivity4;
import unnamed.BasePresenter4;
import unnamed.ClickHandler2;
import unnamed.CommissionSettingPresenter;
import unnamed.CommissionSettingView;
import unnamed.ContextMenuClickListener;
import unnamed.DisplayUtils;
import unnamed.Logger2;
import unnamed.SwitchClickListener;
import unnamed.ToastUtils;

public class CommissionSettingActivity extends BaseActivity4 implements CommissionSettingView {
    public TextView proportionTab;
    public TextView amountTab;
    public ConstraintLayout amountLayout;
    public EditText amountEdit;
    public ConstraintLayout proportionLayout;
    public EditText proportionEdit;
    public Button nextButton;

    /**
     * Current mode: 1 for the amount input, 2 for the proportion input. It starts at 1, and
     * initViews changes it only when an existing type is passed in.
     */
    public Integer commissionType = 1;
    public long activityId;
    public long activityPrizeConfigId;
    public String salePrice;//商品售价
    public int sellCommissionType; //返回的佣金分成类型
    public String sellCommissionValue; //返回的佣金类型的值
    public Integer pendingType;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_commission_setting;
    }

    @Override
    public final BasePresenter4 createPresenter() {
        return new CommissionSettingPresenter(this);
    }

    @Override
    public final void bindListeners() {
        amountTab.setOnClickListener(new ContextMenuClickListener(this, 10));
        proportionTab.setOnClickListener(new SwitchClickListener(16, this));
        nextButton.setOnClickListener(new ClickHandler2(13, this));

    }

    @Override
    public final void initViews() {
        proportionTab = findViewById(R.id.tv_commission_proportion);
        amountTab = findViewById(R.id.tv_commission_amount);
        amountLayout = findViewById(R.id.amount_layout);
        amountEdit = findViewById(R.id.edit_amount);
        proportionLayout = findViewById(R.id.proportion_layout);
        proportionEdit = findViewById(R.id.edit_proportion);
        nextButton = findViewById(R.id.btn_next);

        activityId = getIntent().getLongExtra("activityId", 0L);
        activityPrizeConfigId = getIntent().getLongExtra("activityPrizeConfigId", 0L);
        salePrice = getIntent().getStringExtra("salePrice");
        sellCommissionType = getIntent().getIntExtra("sellCommissionType", 0);
        sellCommissionValue = getIntent().getStringExtra("sellCommissionValue");
        Logger2.log(Log.INFO, "commissionValue", sellCommissionType + "," + sellCommissionValue);
        // Pre-filling needs a non-null value and a non-zero type. A type other than 1 or 2 leaves
        // the layout defaults in place and commissionType at 1.
        if (sellCommissionValue != null && sellCommissionType != 0) {
            // Amount mode: the amount tab gets the selected background and white text, the
            // proportion tab's background is removed, and the value is shown unchanged.
            if (sellCommissionType == 1) {
                amountTab.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                amountTab.setBackgroundResource(R.drawable.bg_calendar_selected);
                proportionTab.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                proportionTab.setBackgroundResource(0);
                proportionLayout.setVisibility(View.GONE);
                amountLayout.setVisibility(View.VISIBLE);
                commissionType = 1;
                amountEdit.setText(sellCommissionValue);
            }
            if (sellCommissionType == 2) {
                proportionTab.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                proportionTab.setBackgroundResource(R.drawable.bg_calendar_selected);
                amountTab.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                amountTab.setBackgroundResource(0);
                proportionLayout.setVisibility(View.VISIBLE);
                amountLayout.setVisibility(View.GONE);
                commissionType = 2;
                // A stored proportion may carry a percent sign, so it is stripped and trimmed
                // before editing: "15 %" becomes "15". An empty value stays empty.
                proportionEdit.setText(TextUtils.isEmpty(sellCommissionValue) ? "" : sellCommissionValue.replace("%", "").trim());
            }
        }
    }

    /**
     * Returns an empty OK result so the caller can react to the save, then closes this screen.
     */
    @Override
    public final void onSaveSuccess() {
        ToastUtils.showToast("保存成功");
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
