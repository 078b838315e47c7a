/*
 * Runs the first screen for setting up a marketing activity's prize: the sale price, the seller
 * commission, the award or awards granted, an optional cap on how many prizes are given, and an
 * optional per-period delivery limit. initViews reads the activity (and, when editing, an existing
 * detail) from the intent and uses the activity's trigger code to choose between a single-award
 * layout and a list of awards. Award choices from AddAwardDialog open award editor screens for
 * result. onActivityResult then adds, replaces or sets the chosen coupon, or updates the
 * commission, keeping couponList and its adapter in step.
 */
package com.garvono.shop.share.marketing.activities.set;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.bean.activity.DeliveryLimitDTOBean;
import com.garvono.shop.share.marketing.activities.award.AddAwardCountCardActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardGoodsActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardProjectActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardRedPacketActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;

import java.util.ArrayList;
import java.util.Locale;

import unnamed.ActionClickListener7;
import unnamed.AwardAddClickListener;
import unnamed.BaseActivity3;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ClickHandler3;
import unnamed.DisplayUtils;
import unnamed.IntentUtils;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.PrizeSetClickListener;

public class PrizeSetOneActivity extends BaseActivity3 implements AddAwardDialog.OnAwardSelectListener {
    /**
     * Intent extra key under which this screen receives the activity detail and under which the
     * award editors return the chosen coupon.
     */
    public static final String KEY_1 = "key_1";
    public ActivityPrizeConfigDTOBean prizeConfig;
    public ActivityDetailInfo activityDetail;
    /**
     * Commission mode: 1 shows the value as it is and 2 shows it with a "%" suffix; other values
     * leave the reward text untouched.
     */
    public int commissionType = 1;

    public LinearLayout setAwardLayout;
    public TextView awardTypeText;
    public TextView awardSetText;

    public RecyclerView awardRecycler;

    public EditText salesAmountEdit;
    public EditText prizeCountEdit;
    public EditText limitDayEdit;
    public EditText limitCountEdit;

    public TextView addAwardView;
    public TextView salesRewardText;
    public TextView notLimitCountText;
    public TextView limitCountText;
    public TextView dayLimitText;
    public TextView dayNotLimitText;

    public Button nextButton;

    public ConstraintLayout prizeCountLimitLayout;
    public ConstraintLayout dayLimitLayout;

    /**
     * Set to true when an edited prize already has a total-count limit (isPrizeLimit == 1).
     */
    public boolean isPrizeLimited = false;
    /**
     * Set to true when an edited prize already has a delivery limit object.
     */
    public boolean isDayLimited = false;
    public ActivityDetailInfo editDetail;

    public AddAwardDialog presenter;
    public DeliveryLimitDTOBean deliveryLimit;
    /**
     * The adapter is given this same list instance, so every change here must be followed by
     * notifyDataSetChanged for the rows to refresh. In single-award modes it holds at most the one
     * chosen coupon.
     */
    public final ArrayList<ActivityCouponConfigDTOSBean> couponList = new ArrayList<>();
    public AwardCouponAdapter awardAdapter;
    /**
     * Row index that a request-code-2 result overwrites. It must still point at the edited row
     * when that result arrives.
     */
    public int editPosition;
    /**
     * Only assigned in single-award modes; the mixed and flash-sale modes keep their awards in
     * couponList instead.
     */
    public ActivityCouponConfigDTOSBean selectedCoupon;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_prize_set_one;
    }

    @Override
    public final void setListeners() {
        setAwardLayout.setOnClickListener(new AwardAddClickListener(this, 0));
        salesRewardText.setOnClickListener(new PrizeSetClickListener(this, 0));
        addAwardView.setOnClickListener(new ClickHandler2(18, this));
        nextButton.setOnClickListener(new ActionClickListener7(16, this));
        notLimitCountText.setOnClickListener(new ClickHandler3(20, this));
        limitCountText.setOnClickListener(new ClickHandler(22, this));
        dayNotLimitText.setOnClickListener(new AwardAddClickListener(this, 1));
        dayLimitText.setOnClickListener(new PrizeSetClickListener(this, 1));

        limitDayEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String limitDayStr = s.toString().trim();
                if (!TextUtils.isEmpty(limitDayStr)) {
                    // Only the upper bound is enforced here; an empty field is skipped, so the
                    // user can clear the input without an error.
                    int maxDay = Integer.parseInt(limitDayStr);
                    if (maxDay > 365) {
                        // setText re-enters this watcher, but "365" does not exceed the limit, so
                        // the second pass changes nothing and the recursion ends. For example,
                        // typing "400" leaves "365" in the field.
                        limitDayEdit.setText(String.format(Locale.CHINA, "%s", "365"));
                        // Moves the cursor to the end of the three-character "365" instead of
                        // leaving it where setText put it.
                        limitDayEdit.setSelection(3);
                    }
                }
            }
        });
    }

    @Override
    public final void initViews() {

        ConstraintLayout limitLayout = findViewById(R.id.act_one_limit_layout);
        ConstraintLayout priceLayout = findViewById(R.id.prize_price_commission);
        prizeCountLimitLayout = findViewById(R.id.prize_count_limit_layout);
        dayLimitLayout = findViewById(R.id.day_limit_layout);
        setAwardLayout = findViewById(R.id.set_award_layout);
        addAwardView = findViewById(R.id.tv_award_add);
        awardRecycler = findViewById(R.id.award_add_recycler);
        salesAmountEdit = findViewById(R.id.edt_sales_amount);
        salesRewardText = findViewById(R.id.tv_sales_reward);

        notLimitCountText = findViewById(R.id.tv_prize_count_not_limit);
        limitCountText = findViewById(R.id.tv_prize_count_limit);
        prizeCountEdit = findViewById(R.id.edit_prize_count);

        awardTypeText = findViewById(R.id.tv_award_type);
        awardSetText = findViewById(R.id.tv_award_set);

        dayNotLimitText = findViewById(R.id.day_not_limit);
        dayLimitText = findViewById(R.id.day_limit);
        limitDayEdit = findViewById(R.id.edit_limit_day);
        limitCountEdit = findViewById(R.id.edit_limit_count);

        nextButton = findViewById(R.id.btn_next);

        // The activity being configured comes from KEY_1; "key_2" carries an existing detail only
        // when an already saved prize is edited.
        activityDetail = (ActivityDetailInfo) getIntent().getSerializableExtra(KEY_1);
        editDetail = (ActivityDetailInfo) getIntent().getSerializableExtra("key_2");

        // All model objects, the award dialog and the adapter are created only when the activity
        // detail is present.
        if (activityDetail != null) {
            prizeConfig = new ActivityPrizeConfigDTOBean();
            deliveryLimit = new DeliveryLimitDTOBean();
            presenter = new AddAwardDialog(this, activityDetail.triggerCode, this);

            // A span count of 1 lays the award rows out as a single column.
            awardRecycler.setLayoutManager(new GridLayoutManager(this, 1));
            awardAdapter = new AwardCouponAdapter(this, couponList);
            awardRecycler.setAdapter(awardAdapter);
            // Single-award trigger codes keep set_award_layout and only relabel it with the award
            // type, its colour and the matching "set" prompt. The two multi-award codes further
            // down swap that layout for the add button and the recycler list. Any other code
            // leaves the layout as inflated.
            if (activityDetail.triggerCode.equals("PackageTicket::PackageTicket")) {
                awardTypeText.setText("套票");
                awardTypeText.setTextColor(0xfff68948);
                awardTypeText.setBackgroundResource(R.drawable.common_bg_orange_round_4dp);
                awardSetText.setText("设置套票");
            } else if (activityDetail.triggerCode.equals("ServicePackageCard::ServicePackageCard")) {
                awardTypeText.setText("次卡");
                awardTypeText.setTextColor(0xff3d60cc);
                awardTypeText.setBackgroundResource(R.drawable.common_bg_blue_round_4dp);
                awardSetText.setText("设置次卡");
            } else if (activityDetail.triggerCode.equals("MonthlyCard::TimeEffectiveCard")) {
                awardTypeText.setText("月卡");
                awardTypeText.setTextColor(0xfff68948);
                awardTypeText.setBackgroundResource(R.drawable.common_bg_orange_round_4dp);
                awardSetText.setText("设置月卡");
            } else if (activityDetail.triggerCode.equals("QuarterlyCard::TimeEffectiveCard")) {
                awardTypeText.setText("季卡");
                awardTypeText.setTextColor(0xfff68948);
                awardTypeText.setBackgroundResource(R.drawable.common_bg_orange_round_4dp);
                awardSetText.setText("设置季卡");
            } else if (activityDetail.triggerCode.equals("AnnualCard::TimeEffectiveCard")) {
                awardTypeText.setText("年卡");
                awardTypeText.setTextColor(0xfff68948);
                awardTypeText.setBackgroundResource(R.drawable.common_bg_orange_round_4dp);
                awardSetText.setText("设置年卡");
            } else if (activityDetail.triggerCode.equals("CustomizeCard::TimeEffectiveCard")) {
                awardTypeText.setText("时效卡");
                awardTypeText.setTextColor(0xfff68948);
                awardTypeText.setBackgroundResource(R.drawable.common_bg_orange_round_4dp);
                awardSetText.setText("设置时效卡");
            } else if (activityDetail.triggerCode.equals("CashCoupon::CashCoupon")) {
                awardTypeText.setText("代金券");
                awardTypeText.setTextColor(0xfff68948);
                awardTypeText.setBackgroundResource(R.drawable.common_bg_orange_round_4dp);
                awardSetText.setText("设置代金券");
            } else if (activityDetail.triggerCode.equals("MixedPackage::MixedPackage")) {
                setAwardLayout.setVisibility(View.GONE);
                addAwardView.setVisibility(View.VISIBLE);
                awardRecycler.setVisibility(View.VISIBLE);
            } else if (activityDetail.triggerCode.equals("FlashSaleItem::FlashSaleItem")) {
                setAwardLayout.setVisibility(View.GONE);
                addAwardView.setVisibility(View.VISIBLE);
                awardRecycler.setVisibility(View.VISIBLE);
            }

            if (editDetail != null) {

                // Only the first prize config of the edited detail is read. Its id and name are
                // carried into the new prizeConfig so they stay with the edited prize.
                ActivityPrizeConfigDTOBean fieldOneEdit = editDetail.activityPrizeConfigDTO.get(0);
                prizeConfig.id = fieldOneEdit.id;
                prizeConfig.name = fieldOneEdit.name;

                // set sale amount
                salesAmountEdit.setText(MoneyFormatter.format(fieldOneEdit.salePrice));
                // set award commission type
                commissionType = fieldOneEdit.sellCommissionType;
                // Matches the commission display in onActivityResult: mode 2 appends "%" to the
                // formatted value, and mode 1 shows the value alone.
                if (commissionType == 1) {
                    salesRewardText.setText(MoneyFormatter.format(fieldOneEdit.sellCommissionValue));
                } else if (commissionType == 2) {
                    String effect = String.format(Locale.CHINA, "%s%s", MoneyFormatter.format(fieldOneEdit.sellCommissionValue), "%");
                    salesRewardText.setText(effect);
                }

                // set limit count
                if (fieldOneEdit.isPrizeLimit == 1) {
                    notLimitCountText.setTextColor(DisplayUtils.getColor(PrizeSetOneActivity.this, R.color.colorPrimary));
                    limitCountText.setTextColor(DisplayUtils.getColor(PrizeSetOneActivity.this, R.color.colorWhite));
                    notLimitCountText.setBackgroundResource(0);
                    limitCountText.setBackgroundResource(R.drawable.bg_calendar_selected);
                    prizeCountLimitLayout.setVisibility(View.VISIBLE);
                    isPrizeLimited = true;

                    String prize = String.format(Locale.CHINA, "%d", fieldOneEdit.totalCount);
                    prizeCountEdit.setText(prize);
                }
                // set limit day
                DeliveryLimitDTOBean limitEdit = fieldOneEdit.deliveryLimitDTO;
                // A non-null delivery limit means the day limit was on. Its period and maxCount go
                // into the two edit fields. Only its id is copied into deliveryLimit; the other
                // values are taken back from the inputs.
                if (limitEdit != null) {
                    dayNotLimitText.setTextColor(DisplayUtils.getColor(PrizeSetOneActivity.this, R.color.colorPrimary));
                    dayLimitText.setTextColor(DisplayUtils.getColor(PrizeSetOneActivity.this, R.color.colorWhite));
                    dayNotLimitText.setBackgroundResource(0);
                    dayLimitText.setBackgroundResource(R.drawable.bg_calendar_selected);
                    dayLimitLayout.setVisibility(View.VISIBLE);
                    isDayLimited = true;

                    String limitDay = String.format(Locale.CHINA,"%d", limitEdit.period);
                    limitDayEdit.setText(limitDay);
                    String limitCount = String.format(Locale.CHINA,"%d", limitEdit.maxCount);
                    limitCountEdit.setText(limitCount);
                    deliveryLimit.id = limitEdit.id;
                }

                // init award or coupon
                if (activityDetail.triggerCode.equals("MixedPackage::MixedPackage") || activityDetail.triggerCode.equals("FlashSaleItem::FlashSaleItem")) {
                    // Multi-award modes restore every stored coupon into the shared list. The
                    // clear keeps a repeated initViews call from duplicating rows.
                    couponList.clear();
                    couponList.addAll(fieldOneEdit.activityCouponConfigDTOS);
                    awardAdapter.notifyDataSetChanged();
                } else {
                    // Single-award modes take just the first stored coupon, show its name in the
                    // darker colour used for a chosen value, and record it as selectedCoupon.
                    ActivityCouponConfigDTOSBean prizeCouponEdit = fieldOneEdit.activityCouponConfigDTOS.get(0);
                    couponList.add(prizeCouponEdit);
                    awardSetText.setText(prizeCouponEdit.couponName);
                    awardSetText.setTextColor(0xff333333);
                    selectedCoupon = prizeCouponEdit;
                }

            }
        }
    }

    @Override
    public final void onPrimaryAwardSelected(String awardName, ActivityPrizeConfigDTOBean prizeConfig) {
        // Each primary award opens its own editor with request code 1, so the result lands in the
        // "new award" branch of onActivityResult. Only the final argument differs between types,
        // and an unmatched name opens nothing.
        if (awardName.equals("项目券")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardProjectActivity.class, 1, 1);
        } else if (awardName.equals("次卡")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardCountCardActivity.class, 1, 3);
        } else if (awardName.equals("商品券")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardGoodsActivity.class, 1, 2);
        }
    }

    @Override
    public final void onSecondaryAwardSelected(String awardName, ActivityPrizeConfigDTOBean prizeConfig) {
        // Also uses request code 1. The monthly, quarterly, annual and custom time cards all share
        // AddAwardMonthCardActivity and differ only in the final argument, 9 to 12.
        if (awardName.equals("满减券")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardFullReduceActivity.class, 1, 4);
        } else if (awardName.equals("红包")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardRedPacketActivity.class, 1, 5);
        } else if (awardName.equals("折扣券")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardDiscountActivity.class, 1, 6);
        } else if (awardName.equals("套票")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardTicketPackageActivity.class, 1, 7);
        } else if (awardName.equals("代金券")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardVoucherActivity.class, 1, 8);
        } else if (awardName.equals("月卡")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardMonthCardActivity.class, 1, 9);
        } else if (awardName.equals("季卡")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardMonthCardActivity.class, 1, 10);
        } else if (awardName.equals("年卡")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardMonthCardActivity.class, 1, 11);
        } else if (awardName.equals("时效卡")) {
            IntentUtils.startActivityForResultWithArgs(this, AddAwardMonthCardActivity.class, 1, 12);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An empty result returns early for every request code, including cancelled editors.
        if (data == null) {
            return;
        }

        // Request code 1 is a newly chosen award, code 2 replaces an edited row, and code 0
        // carries the commission settings. Each is handled only with RESULT_OK.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ActivityCouponConfigDTOSBean prizeCoupon = (ActivityCouponConfigDTOSBean) data.getSerializableExtra(KEY_1);
            if (prizeCoupon == null) {
                return;
            }

            // Every award added or replaced from an editor has its quantity set to 1, whatever the
            // editor returned.
            prizeCoupon.couponAmount = 1;
            // Serializes the coupon only so it can be written to the info log.
            Logger2.log(Log.INFO, "coupon", JsonBase.toJsonString(prizeCoupon));

            // mixed package
            if (activityDetail.triggerCode.equals("MixedPackage::MixedPackage") || activityDetail.triggerCode.equals("FlashSaleItem::FlashSaleItem")) {
                couponList.add(prizeCoupon);
                awardAdapter.notifyDataSetChanged();
            } else {
                // not mixed package
                awardSetText.setText(prizeCoupon.couponName);
                awardSetText.setTextColor(0xff333333);
                couponList.clear();
                couponList.add(prizeCoupon);
                selectedCoupon = prizeCoupon;
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            // replace the edited award in the list
            ActivityCouponConfigDTOSBean prizeCoupon = (ActivityCouponConfigDTOSBean) data.getSerializableExtra(KEY_1);
            if (prizeCoupon == null) {
                return;
            }

            prizeCoupon.couponAmount = 1;
            // Throws if editPosition is no longer a valid index. For example, editing row 2 of a
            // three-row list writes the result over index 2 and keeps the list size.
            couponList.set(editPosition, prizeCoupon);
            awardAdapter.notifyDataSetChanged();

            // Logs every coupon in the list after the replacement, not only the edited one.
            for (ActivityCouponConfigDTOSBean bean : couponList) {
                Logger2.log(Log.INFO, "CouponConfig", JsonBase.toJsonString(bean));
            }

        } else if (requestCode == 0 && resultCode == RESULT_OK) {
            // A type of 0 is the default when the extra is missing, so it and a null value both
            // leave the current commission unchanged.
            int type = data.getIntExtra("commissionType", 0);
            String reward = data.getStringExtra("commissionValue");
            if (reward == null) {
                return;
            }
            if (type == 0) {
                return;
            }
            commissionType = type;
            // The reward arrives as text and is shown as it is. For example, type 2 with "15"
            // displays "15%", while type 1 with "15" displays "15".
            if (commissionType == 1) {
                salesRewardText.setText(reward);
            } else if (commissionType == 2) {
                String effect = String.format(Locale.CHINA, "%s%s", reward, "%");
                salesRewardText.setText(effect);
            }
        }
    }

}
