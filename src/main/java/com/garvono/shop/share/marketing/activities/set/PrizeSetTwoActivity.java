/*
 * Lets the user build one prize configuration whose awards are coupons, chosen through
 * AddAwardDialog and per-type editor screens. initViews reads the activity being built from extra
 * "key_1", and when editing, the saved activity from "key_2". It picks the limit section by
 * trigger code and copies saved values into the views. Picking a type in the dialog calls
 * onPrimaryAwardSelected or onSecondaryAwardSelected, which start an editor screen. The editor's
 * result arrives in onActivityResult, which appends a new coupon to awardList or replaces the one
 * at editIndex, then refreshes awardAdapter.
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
import unnamed.AwardItemAdapter;
import unnamed.BaseActivity3;
import unnamed.ClickHandler;
import unnamed.ClickHandler2;
import unnamed.ClickHandler3;
import unnamed.ContextMenuClickListener;
import unnamed.DisplayUtils;
import unnamed.IntentUtils;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.SwitchClickListener;

/**
 * 设置奖品
 */

public class PrizeSetTwoActivity extends BaseActivity3 implements AddAwardDialog.OnAwardSelectListener {
    public TextView addAwardView;
    public Button btnNext;
    public EditText editDayCount;
    public EditText editActCount;
    public RecyclerView awardRecycler;
    public ConstraintLayout oneLimitLayout;
    public ConstraintLayout twoLimitLayout;
    public AwardItemAdapter awardAdapter;

    // 奖品数量限制
    public ConstraintLayout prizeCountLimitLayout;
    public TextView prizeCountNotLimit;
    public TextView prizeCountLimit;
    public EditText editPrizeCount;
    /**
     * Mirrors the prize-count toggle; initViews sets it true when the saved prize is limited.
     */
    public boolean prizeLimited = false;

    //   设置领取期限限制
    public TextView dayNotLimit;
    public TextView dayLimit;
    public EditText editLimitDay;
    public ConstraintLayout dayLimitLayout;
    public EditText editLimitCount;
    /**
     * Mirrors the receiving-period toggle; initViews sets it true when the saved prize has a
     * delivery limit.
     */
    public boolean dayLimited = false;

    public ActivityDetailInfo activityInfo;
    /**
     * Null for a new activity. When present, only its first prize configuration is read back into
     * the screen.
     */
    public ActivityDetailInfo originalActivityInfo;
    public final ArrayList awardList = new ArrayList<>();  // 已选的活动奖项列表

    /**
     * Position in awardList that a result with request code 2 replaces. It must point at an
     * existing item, or ArrayList.set throws IndexOutOfBoundsException.
     */
    public int editIndex;  // 当前编辑第几个
    public AddAwardDialog dialog;
    public ActivityPrizeConfigDTOBean prizeConfig;
    /**
     * Created fresh in initViews. When editing, only the saved id is copied onto it; the saved
     * bean itself is not changed here.
     */
    public DeliveryLimitDTOBean deliveryLimit; // 领取次数限制

    @Override
    public final int getLayoutId() {
        return R.layout.activity_prize_set_two;
    }

    @Override
    public final void bindListeners() {
        // 添加奖品
        addAwardView.setOnClickListener(new ContextMenuClickListener(this, 15));
        //  下一步
        btnNext.setOnClickListener(new SwitchClickListener(21, this));
        // 奖品数量   不限
        prizeCountNotLimit.setOnClickListener(new ClickHandler2(19, this));
        // 奖品数量   限制
        prizeCountLimit.setOnClickListener(new ActionClickListener7(17, this));
        //  领取期限   不限
        dayNotLimit.setOnClickListener(new ClickHandler3(21, this));
        // 领取期限   限制
        dayLimit.setOnClickListener(new ClickHandler(23, this));
        //  领取期限限制, <=365
        editLimitDay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String day = editable.toString().trim();
                if (!TextUtils.isEmpty(day)) {
                    // Caps the value at 365. Typing 400 makes the text "365", and that setText
                    // calls afterTextChanged again. There 365 is not above the cap, so the
                    // recursion stops after one round. setSelection(3) puts the cursor after the
                    // three digits.
                    if (Integer.parseInt(day) > 365) {
                        editLimitDay.setText(String.format(Locale.CHINA, "%s", "365"));
                        editLimitDay.setSelection(3);
                    }

                }
            }
        });
    }

    @Override
    public final void initViews() {
        addAwardView = findViewById(R.id.tv_award_add);
        oneLimitLayout = findViewById(R.id.act_one_limit_layout);
        twoLimitLayout = findViewById(R.id.act_two_limit_layout);
        editDayCount = findViewById(R.id.edit_day_count);
        editActCount = findViewById(R.id.edit_act_count);
        awardRecycler = findViewById(R.id.award_add_recycler);
        prizeCountLimitLayout = findViewById(R.id.prize_count_limit_layout);
        prizeCountNotLimit = findViewById(R.id.tv_prize_count_not_limit);
        prizeCountLimit = findViewById(R.id.tv_prize_count_limit);
        editPrizeCount = findViewById(R.id.edit_prize_count);
        dayNotLimit = findViewById(R.id.day_not_limit);
        dayLimit = findViewById(R.id.day_limit);
        dayLimitLayout = findViewById(R.id.day_limit_layout);
        editLimitDay = findViewById(R.id.edit_limit_day);
        editLimitCount = findViewById(R.id.edit_limit_count);
        btnNext = findViewById(R.id.btn_next);
        activityInfo = (ActivityDetailInfo) getIntent().getSerializableExtra("key_1");
        originalActivityInfo = (ActivityDetailInfo) getIntent().getSerializableExtra("key_2");
        // Without "key_1" nothing below runs, so the dialog, adapter and beans stay null.
        if (activityInfo != null) {

            prizeConfig = new ActivityPrizeConfigDTOBean();
            deliveryLimit = new DeliveryLimitDTOBean();
            // Only the FreeCoupon trigger uses the second limit section. The editing branch below
            // fills the daily and total lottery limits for that trigger and the delivery limit for
            // every other trigger.
            if (activityInfo.triggerCode.equals("FreeCoupon::FreeCoupon")) {

                twoLimitLayout.setVisibility(View.VISIBLE);
                oneLimitLayout.setVisibility(View.GONE);
            } else {
                twoLimitLayout.setVisibility(View.GONE);
                oneLimitLayout.setVisibility(View.VISIBLE);
            }
            // The activity is both the dialog's owner and its selection listener, and the dialog
            // also receives the trigger code.
            dialog = new AddAwardDialog(this, activityInfo.triggerCode, this);
            awardRecycler.setLayoutManager(new GridLayoutManager(this, 1));
            awardAdapter = new AwardItemAdapter(this, awardList);
            awardRecycler.setAdapter(awardAdapter);

            // 编辑的回显
            if (originalActivityInfo != null) {

                // Only the first saved prize configuration is read back; an empty list would make
                // get(0) throw.
                ActivityPrizeConfigDTOBean activityPrizeConfigDTOBean = originalActivityInfo.activityPrizeConfigDTO.get(0);


                // Only the id and name are copied onto the new bean; its other fields keep the new
                // bean's defaults.
                prizeConfig.id = activityPrizeConfigDTOBean.id;

                // 设置的名称
                prizeConfig.name = activityPrizeConfigDTOBean.name;


                // 奖品数量设置,1限制
                if (activityPrizeConfigDTOBean.isPrizeLimit == 1) {
                    // Sets the limited look by hand. The not-limited option loses its background
                    // and takes the primary colour, the limited option gets white text on the
                    // selected background, and the count row becomes visible. Any saved value
                    // other than 1 leaves the layout's initial state.
                    prizeCountNotLimit.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                    prizeCountNotLimit.setBackgroundResource(0);
                    prizeCountLimit.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                    prizeCountLimit.setBackgroundResource(R.drawable.bg_calendar_selected);
                    prizeCountLimitLayout.setVisibility(View.VISIBLE);
                    prizeLimited = true;
                    // The saved total is formatted with %d, so 50 becomes "50".
                    editPrizeCount.setText(String.format(Locale.CHINA, "%d", activityPrizeConfigDTOBean.totalCount));

                }

                //  领取次数设置
                if (activityInfo.triggerCode.equals("FreeCoupon::FreeCoupon")) {
                    editDayCount.setText(String.format(Locale.CHINA, "%d", originalActivityInfo.dailyLotteryLimit));
                    editActCount.setText(String.format(Locale.CHINA, "%d", originalActivityInfo.totalLotteryLimit));
                } else {
                    //  领取期限设置 deliveryLimitDTO
                    DeliveryLimitDTOBean deliveryLimitDTO = activityPrizeConfigDTOBean.deliveryLimitDTO;
                    if (deliveryLimitDTO != null) {
                        // A saved delivery limit means the period was limited. The same colour
                        // swap is applied to the day toggles before the period and maximum count
                        // are filled in; without one, the day toggles stay as laid out.
                        dayNotLimit.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                        dayLimit.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                        dayNotLimit.setBackgroundResource(0);
                        dayLimit.setBackgroundResource(R.drawable.bg_calendar_selected);
                        dayLimitLayout.setVisibility(View.VISIBLE);
                        dayLimited = true;

                        editLimitDay.setText(String.format(Locale.CHINA, "%d", deliveryLimitDTO.period));
                        editLimitCount.setText(String.format(Locale.CHINA, "%d", deliveryLimitDTO.maxCount));
                        // Only the id is copied onto deliveryLimit; the period and count live in
                        // the text fields.
                        deliveryLimit.id = deliveryLimitDTO.id;
                    }
                }


                //   活动下的优惠券
                awardList.addAll(activityPrizeConfigDTOBean.activityCouponConfigDTOS);
                // The saved coupons were added to awardList, the list given to awardAdapter, so a
                // full refresh shows them.
                awardAdapter.notifyDataSetChanged();


            }

        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent is ignored, whatever the request and result codes.
        if (data == null) {
            return;
        }
        ActivityCouponConfigDTOSBean activityCouponConfigDTOSBean;
        // Request code 1 appends the returned coupon. Its amount is forced to 1 before it is
        // logged as JSON and added, so a new award starts at one unit.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            activityCouponConfigDTOSBean = (ActivityCouponConfigDTOSBean) data.getSerializableExtra("key_1");
            if (activityCouponConfigDTOSBean != null) {
                activityCouponConfigDTOSBean.couponAmount = 1;
                Logger2.log(Log.INFO, "coupon", JsonBase.toJsonString(activityCouponConfigDTOSBean));
                awardList.add(activityCouponConfigDTOSBean);
                awardAdapter.notifyDataSetChanged();
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Request code 2 replaces the entry at editIndex in place, and it also resets the
            // amount to 1.
            activityCouponConfigDTOSBean = (ActivityCouponConfigDTOSBean) data.getSerializableExtra("key_1");
            if (activityCouponConfigDTOSBean == null) {
                return;
            }
            activityCouponConfigDTOSBean.couponAmount = 1;
            awardList.set(editIndex, activityCouponConfigDTOSBean);
            awardAdapter.notifyDataSetChanged();

        }

    }


    /**
     * @param name 选择的奖品类型
     */
    @Override
    public void onPrimaryAwardSelected(String name, ActivityPrizeConfigDTOBean activityPrizeConfigDTOBean) {
        // The labels come from AddAwardDialog's first list, and each opens its own editor screen.
        // All three calls pass 1 as the third argument and use last arguments 1 to 3. A label
        // matching none of the three does nothing.
        if (name.equals("项目券")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardProjectActivity.class, 1, 1);
        } else if (name.equals("次卡")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardCountCardActivity.class, 1, 3);
        } else if (name.equals("商品券")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardGoodsActivity.class, 1, 2);
        }
    }

    @Override
    public void onSecondaryAwardSelected(String name, ActivityPrizeConfigDTOBean activityPrizeConfigDTOBean) {
        // The nine secondary labels lead to six editor screens. 月卡, 季卡, 年卡 and 时效卡 all open
        // AddAwardMonthCardActivity and differ only in the last argument, 9 to 12, which continues
        // on from the 1 to 3 used by the primary types.
        if (name.equals("满减券")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardFullReduceActivity.class, 1, 4);
        } else if (name.equals("红包")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardRedPacketActivity.class, 1, 5);
        } else if (name.equals("折扣券")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardDiscountActivity.class, 1, 6);
        } else if (name.equals("套票")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardTicketPackageActivity.class, 1, 7);
        } else if (name.equals("代金券")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardVoucherActivity.class, 1, 8);
        } else if (name.equals("月卡")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardMonthCardActivity.class, 1, 9);
        } else if (name.equals("季卡")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardMonthCardActivity.class, 1, 10);
        } else if (name.equals("年卡")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardMonthCardActivity.class, 1, 11);
        } else if (name.equals("时效卡")) {
            IntentUtils.startActivityForResultWithArgs(PrizeSetTwoActivity.this, AddAwardMonthCardActivity.class, 1, 12);
        }
    }
}
