/*
 * Runs the Android screen that creates or edits a discount-type award coupon. initViews binds the
 * views, reads the coupon type from extra "key_1" and an optional existing coupon from extra
 * "key_2", and when that coupon is present copies its values into the form and into the public
 * state fields. setListeners gives each control a listener object built with this activity and an
 * integer. onActivityResult takes results for request codes 1 to 4 and merges them into the
 * disabled-time map, the platform list and the item and goods relation lists. onActivityResult
 * uses disabledTimeMap and platformAdapter, which are only created in initViews.
 */
package com.garvono.shop.share.marketing.activities.award;

import android.content.Intent;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.app.http.lib.HttpEngine;
import com.app.common.library.widget.ClearEditText;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.GoodsInfo;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.CouponDiscountRuleTemplateDTOBean;
import com.garvono.shop.share.bean.activity.GoodsBusinessRelationDTOBean;
import com.garvono.shop.share.bean.activity.ItemBusinessRelationDTOBean;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.marketing.activities.flow.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.AwardDiscountClickListener;
import unnamed.MoneyFormatter;
import unnamed.OptionClickListener;
import unnamed.NameInputFilter;
import unnamed.DateClickListener;
import unnamed.JsonBase;
import unnamed.DateTabClickListener;
import unnamed.AwardDiscountClickListener2;
import unnamed.DisplayUtils;
import unnamed.DiscountClickListener;
import unnamed.CheckChangeListener;
import unnamed.VerifyRequestCallback;
import unnamed.ShopShareApi2;
import unnamed.BaseActivity3;
import unnamed.VerifyPlatformAdapter;
import unnamed.Logger2;
import unnamed.TimePickerDialog;
import unnamed.HttpRequest;
import unnamed.AmountInputFilter;
import unnamed.ClickDispatcher6;

/**
 * All form state lives in public fields, and every listener built in setListeners receives this
 * activity. A selected option is drawn with white text and the bg_calendar_selected background;
 * the other options in its group get colorPrimary text and background 0.
 */
public class AddAwardDiscountActivity extends BaseActivity3 {
    public static  final int defaultIndex = 0;
    //抵扣券名字
    public TextView tvTicketName;
    //奖励名称
    public ClearEditText etAwardName;
    //抵扣券规则设置
    public EditText etDiscountFull, etDiscountSubtract,etMostDiscount;
    /**
     * Toggle pair for the most-discount limit; only a limit entry of type 50 in the incoming
     * coupon switches the display to tvDiscountLimit.
     */
    public TextView tvDiscountNotLimit, tvDiscountLimit;
    /**
     * Hidden unless a type 50 limit is found during pre-fill, in which case it is made visible and
     * etMostDiscount is filled.
     */
    public ConstraintLayout discountNumberLayout;
    //适用项目，疗程
    public TextView tvAllDisableProject, tvAllProject, tvAppointProject,appointProjectView;
    //适用商品
    public TextView tvAllDisableGoods, tvAllGoods, tvAppointGoods,appointGoodsView;
    //叠加规则
    public TextView tvDiscounts, tvUnDiscounts;
    //生效时间
    public EditText etEffectTime;
    //抵扣券有效期
    public TextView tvFixedValidDay, tvFixedDate;
    /**
     * Only one of these is visible at a time: validityType 1 shows fixedValidDayLayout, 2 shows
     * fixedDateLayout, and any other value leaves both as the layout defines them.
     */
    public ConstraintLayout fixedValidDayLayout, fixedDateLayout;
    //固定有效时间输入
    public EditText etValidDay;
    //时间选择器
    public TextView tvStartTime, tvEndTime;
    public TimePickerDialog timePickerStart, timePickerEnd;
    //核销限制  每日 每次核销
    public TextView tvVerifyNotLimit, tvVerifyLimit, verifyNotLimitView;
    /**
     * Replaces verifyNotLimitView on screen when the incoming coupon has both eachDay and eachTime
     * set.
     */
    public ConstraintLayout verifyLimitView;
    //每日 每次核销框
    public EditText etLimitDay, etLimitCount;
    public TextView tvTimeAdd, tvVerifyAdd;
    public CheckBox cbSuperpose;
    //按钮
    public TextView btnConfirm;
    //存储数据
    public boolean isFixedDate = false;
    /**
     * Set to true only when both eachDay and eachTime are non-null; if just one of them is set, it
     * stays false.
     */
    public boolean isVerifyLimited = false;
    /**
     * Set to true when the incoming coupon has a limit entry of type 50.
     */
    public boolean isQuantityLimited = false;
    /**
     * Follows cbSuperpose: a checked box goes with mode 0 and an unchecked box with mode 1, as
     * pre-fill sets both together.
     */
    public int superposeMode = 0; //0  可叠加，1不可叠加
    //不允许使用平台
    public FlowLayout disabledVerifyFlow;
    /**
     * Raw list of VerifyPlatform entries, handed to platformAdapter at construction; the field is
     * final so it stays one object, and every change to it in this class is followed by
     * notifyDataChanged.
     */
    public final ArrayList platformList = new ArrayList();
    public VerifyPlatformAdapter platformAdapter;
    //禁用时间段
    public HashMap disabledTimeMap;
    /**
     * Cleared and refilled from disabledTimeMap on each request code 1 result, one inflated row
     * per map entry.
     */
    public LinearLayout containerDisabled;
    //适用项目
    public int itemAppointMode = 0; //0 全部项目。1.指定项目。2.指定项目不参与优惠
    //是否参与优惠
    public boolean isParticipatePreferential = false;
    //适用商品
    public int goodsAppointMode = 0; //0 全部商品。1.指定商品。2.指定商品不参与优惠
    /**
     * Created empty in initViews; of the incoming coupon's fields, only id is copied into it here.
     */
    public ActivityCouponConfigDTOSBean couponConfig;
    public final CouponDiscountRuleTemplateDTOBean  discountRuleTemplate = new CouponDiscountRuleTemplateDTOBean();
    /**
     * Filled from the incoming coupon when isAppointItem is 1, or rebuilt from a request code 3
     * result; modes 0 and 2 clear it.
     */
    public final ArrayList<ItemBusinessRelationDTOBean> itemRelations = new ArrayList<>();
    /**
     * Filled from the incoming coupon when isAppointGoods is 1, or rebuilt from a request code 4
     * result; modes 0 and 2 clear it.
     */
    public final ArrayList<GoodsBusinessRelationDTOBean> goodsRelations = new ArrayList<>();
    public final ArrayList<ActivityVerifyLimitDTO> verifyLimits = new ArrayList<>();

    /**
     * Read from extra "key_1", and 0 when the extra is missing.
     */
    public int couponType;
    /**
     * Holds the last value received with request code 1; earlier values stay reachable only
     * through disabledTimeMap.
     */
    public ActivityVerifyLimitDTO selectedVerifyLimit;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_award_discount;
    }

    /**
     * Binds every view first, because the pre-fill block below writes to them. When "key_2" is
     * absent the form keeps its layout defaults and the fields keep their initial values.
     */
    @Override
    public final void initViews() {
        tvTicketName = findViewById(R.id.ticket_name);
        etAwardName = findViewById(R.id.edit_award_name);
        etDiscountFull = findViewById(R.id.edit_discount_full);
        etDiscountSubtract = findViewById(R.id.edit_discount_subtract);
        // etDiscountSubtract is the field that pre-fill sets to the discount rate, not to an
        // amount.
        etDiscountSubtract.setFilters(new InputFilter[]{new AmountInputFilter()});
        tvDiscountNotLimit = findViewById(R.id.tv_discount_not_limit);
        tvDiscountLimit = findViewById(R.id.tv_discount_limit);
        discountNumberLayout = findViewById(R.id.discount_number_layout);
        etMostDiscount = findViewById(R.id.edit_most_discount);
        tvAllDisableProject = findViewById(R.id.tv_all_disable_project);
        tvAllProject = findViewById(R.id.tv_all_project);
        tvAppointProject = findViewById(R.id.tv_appoint_project);
        appointProjectView = findViewById(R.id.appoint_project_view);
        tvAllDisableGoods = findViewById(R.id.tv_all_disable_goods);
        tvAllGoods = findViewById(R.id.tv_all_goods);
        tvAppointGoods = findViewById(R.id.tv_appoint_goods);
        appointGoodsView = findViewById(R.id.appoint_goods_view);
        tvDiscounts = findViewById(R.id.tv_discounts);
        tvUnDiscounts = findViewById(R.id.tv_un_discounts);
        etEffectTime = findViewById(R.id.edit_effect_time);
        tvFixedValidDay = findViewById(R.id.tv_fixed_valid_day);
        fixedValidDayLayout = findViewById(R.id.fixed_valid_day_layout);
        etValidDay = findViewById(R.id.edit_valid_day);
        tvFixedDate = findViewById(R.id.tv_fixed_date);
        fixedDateLayout = findViewById(R.id.fixed_date_layout);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        tvVerifyNotLimit = findViewById(R.id.tv_verify_not_limit);
        verifyNotLimitView = findViewById(R.id.verify_not_limit_view);
        tvVerifyLimit = findViewById(R.id.tv_verify_limit);
        verifyLimitView = findViewById(R.id.verify_limit_view);
        etLimitDay = findViewById(R.id.edit_limit_day);
        etLimitCount = findViewById(R.id.edit_limit_count);
        tvTimeAdd = findViewById(R.id.tv_time_add);
        tvVerifyAdd = findViewById(R.id.tv_verify_add);
        cbSuperpose = findViewById(R.id.is_check_superpose);
        btnConfirm = findViewById(R.id.confirm_bt);

        containerDisabled = findViewById(R.id.ly_container_disabled);
        disabledVerifyFlow = findViewById(R.id.disabled_verify_flow);
        etAwardName.setFilters(new InputFilter[]{new NameInputFilter()});

        //传参过来
        Intent intent = getIntent();
        // Missing extra yields 0 for the coupon type.
        couponType = intent.getIntExtra("key_1",0);
        Logger2.log(Log.INFO, "couponType" ,JsonBase.toJsonString(couponType));
        // Null when no coupon was passed, which skips the whole pre-fill block.
        ActivityCouponConfigDTOSBean ticketInfo = (ActivityCouponConfigDTOSBean)intent.getSerializableExtra("key_2");
        tvTicketName.setText(Logger2.couponTypeName(Integer.valueOf(couponType)));
        // A new config is made on every call, so any id carried over comes only from ticketInfo
        // below.
        couponConfig = new ActivityCouponConfigDTOSBean();

        // The map and adapter must exist before pre-fill, since pre-fill appends platforms and
        // calls notifyDataChanged on the adapter.
        disabledTimeMap = new HashMap();
        platformAdapter = new VerifyPlatformAdapter(platformList);
        disabledVerifyFlow.setAdapter(platformAdapter);
        //设置参数
        if(ticketInfo != null) {
            couponConfig.id = ticketInfo.id ;
            etAwardName.setText(ticketInfo.couponName);
            // String concatenation turns the delay into text, e.g. 3 becomes "3".
            etEffectTime.setText(""+ticketInfo.validityDelayPeriod);
            // Only the value 1 selects tvDiscounts; any other value leaves the layout's default
            // selection and isParticipatePreferential stays false.
            if(ticketInfo.isParticipatePreferential == 1) {
                tvDiscounts.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                tvDiscounts.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvUnDiscounts.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvUnDiscounts.setBackgroundResource(0);
                this.isParticipatePreferential = true;
            }

            // Defaults used when the coupon has no rule template; in that case the two discount
            // fields are left untouched.
            int discountPrice = 0;
            double discountRate = 0.0;
            if(ticketInfo.couponDiscountRuleTemplateDTO != null) {
                CouponDiscountRuleTemplateDTOBean ruleTemplateDTOBean = ticketInfo.couponDiscountRuleTemplateDTO;
                // intValue drops any fraction of originalAmount before MoneyFormatter receives it.
                discountPrice = ruleTemplateDTOBean.originalAmount.intValue();
                // The stored rate is divided by 1000 as a double, so 8500 becomes 8.5. Formatting
                // with "%.1f" then rounds half up to one decimal, e.g. 8750 gives 8.75 and shows
                // as "8.8".
                discountRate = (double)(ruleTemplateDTOBean.discountRate.intValue())/1000;
                etDiscountFull.setText(MoneyFormatter.format(discountPrice));
                etDiscountSubtract.setText(String.format("%.1f",discountRate));
            }
            //适用项目：指定项目
            if(ticketInfo.isAppointItem == 0) {
                tvAllProject.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                tvAllProject.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAppointProject.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvAppointProject.setBackgroundResource(0);
                tvAllDisableProject.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvAllDisableProject.setBackgroundResource(0);
                itemAppointMode = 0;
                appointProjectView.setVisibility(View.GONE);
                itemRelations.clear();
                appointProjectView.setText("");
            }else if(ticketInfo.isAppointItem == 1) {
                tvAppointProject.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                tvAppointProject.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAllProject.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvAllProject.setBackgroundResource(0);
                tvAllDisableProject.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvAllDisableProject.setBackgroundResource(0);
                itemAppointMode = 1;
                List<ItemBusinessRelationDTOBean> itemDTOS = ticketInfo.itemBusinessRelationDTO;
                // With no items, mode 1 is still selected but appointProjectView keeps its current
                // visibility and itemRelations is left as it was.
                if(itemDTOS == null|| itemDTOS.isEmpty()) {
                } else {
                    appointProjectView.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    // Every name is followed by "、", so the shown text ends with a separator, e.g.
                    // items A and B show as "A、B、".
                    for(ItemBusinessRelationDTOBean dto : itemDTOS) {
                        Logger2.log(Log.INFO, "ItemBusinessRelationDTOBean" ,JsonBase.toJsonString(dto));
                        stringBuilder.append(dto.itemName);
                        stringBuilder.append("、");
                    }
                    appointProjectView.setText(stringBuilder.toString());
                    // The incoming relation objects are kept as they are, not rebuilt the way a
                    // request code 3 result rebuilds them.
                    itemRelations.addAll(itemDTOS);
                }
            }else if(ticketInfo.isAppointItem == 2) {
                tvAllDisableProject.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                tvAllDisableProject.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAllProject.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAllProject.setBackgroundResource(0);
                tvAppointProject.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAppointProject.setBackgroundResource(0);
                itemAppointMode = 2;
                appointProjectView.setVisibility(View.GONE);
                itemRelations.clear();
                appointProjectView.setText("");
            }
            //适用商品：指定商品
            if(ticketInfo.isAppointGoods == 0) {
                tvAllGoods.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                tvAllGoods.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAllDisableGoods.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvAllDisableGoods.setBackgroundResource(0);
                tvAppointGoods.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvAppointGoods.setBackgroundResource(0);
                goodsAppointMode = 0;
                appointGoodsView.setVisibility(View.GONE);
                goodsRelations.clear();
                appointGoodsView.setText("");
            }else if(ticketInfo.isAppointGoods == 1) {
                tvAppointGoods.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                tvAppointGoods.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAllGoods.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvAllGoods.setBackgroundResource(0);
                tvAllDisableGoods.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvAllDisableGoods.setBackgroundResource(0);
                goodsAppointMode = 1;
                List<GoodsBusinessRelationDTOBean> goodsDTOS = ticketInfo.goodsBusinessRelationDTO;
                // With no goods, mode 1 is still selected but appointGoodsView and goodsRelations
                // are left as they were.
                if(goodsDTOS == null|| goodsDTOS.isEmpty()) {
                } else {
                    appointGoodsView.setVisibility(View.VISIBLE);
                    StringBuilder stringBuilder = new StringBuilder();
                    for(GoodsBusinessRelationDTOBean dto : goodsDTOS) {
                        Logger2.log(Log.INFO, "ItemBusinessRelationDTOBean" ,JsonBase.toJsonString(dto));

                        stringBuilder.append(dto.itemName);
                        stringBuilder.append("、");
                    }
                    appointGoodsView.setText(stringBuilder.toString());
                    goodsRelations.addAll(goodsDTOS);
                }
            }else if(ticketInfo.isAppointGoods == 2) {
                tvAllDisableGoods.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                tvAllDisableGoods.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAllGoods.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvAllGoods.setBackgroundResource(0);
                tvAppointGoods.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvAppointGoods.setBackgroundResource(0);
                goodsAppointMode = 2;
                appointGoodsView.setVisibility(View.GONE);
                goodsRelations.clear();
                appointGoodsView.setText("");
            }

            //抵扣券有效时间
            if(ticketInfo.validityType == 1) {
                tvFixedValidDay.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                tvFixedDate.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvFixedValidDay.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvFixedDate.setBackgroundResource(0);
                fixedDateLayout.setVisibility(View.GONE);
                fixedValidDayLayout.setVisibility(View.VISIBLE);
                isFixedDate = false;
                // "%d" needs an integral value; validityPeriod 30 shows as "30".
                etValidDay.setText(String.format(Locale.CHINA,"%d",ticketInfo.validityPeriod));
            }
            if(ticketInfo.validityType == 2) {
                tvFixedValidDay.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvFixedDate.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                tvFixedValidDay.setBackgroundResource(0);
                tvFixedDate.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedValidDayLayout.setVisibility(View.GONE);
                fixedDateLayout.setVisibility(View.VISIBLE);
                isFixedDate = true;
                tvStartTime.setText(ticketInfo.validityStartTime);
                tvEndTime.setText(ticketInfo.validityEndTime);
            }

            //核销限制：每日，每次
            if(ticketInfo.eachDay != null
                    && ticketInfo.eachTime != null ) {
                tvVerifyNotLimit.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                tvVerifyLimit.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                tvVerifyNotLimit.setBackgroundResource(0);
                tvVerifyLimit.setBackgroundResource(R.drawable.bg_calendar_selected);
                verifyNotLimitView.setVisibility(View.GONE);
                verifyLimitView.setVisibility(View.VISIBLE);
                isVerifyLimited = true;
                etLimitDay.setText(String.format(Locale.CHINA,"%d",ticketInfo.eachDay));
                etLimitCount.setText(String.format(Locale.CHINA,"%d",ticketInfo.eachTime));
            }

            // Any isStackable value other than 0, including 1, unchecks the box and sets mode 1.
            if(ticketInfo.isStackable == 0) {
                cbSuperpose.setChecked(true);
                superposeMode = 0;
            }else {
                cbSuperpose.setChecked(false);
                superposeMode = 1;
            }
            //最多抵扣限制
            List<ActivityVerifyLimitDTO> activityVerifyLimitDTOS = ticketInfo.activityVerifyLimitDTO;
            if (activityVerifyLimitDTOS == null|| activityVerifyLimitDTOS.isEmpty()) {
            } else {
                // If more than one entry has type 50, each one rewrites etMostDiscount, so the
                // last one wins.
                for(ActivityVerifyLimitDTO dto: activityVerifyLimitDTOS) {
                    if(dto.type == 50) {
                        tvDiscountLimit.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                        tvDiscountLimit.setBackgroundResource(R.drawable.bg_calendar_selected);
                        tvDiscountNotLimit.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                        tvDiscountNotLimit.setBackgroundResource(0);
                        discountNumberLayout.setVisibility(View.VISIBLE);
                        isQuantityLimited = true;
                        // intValue truncates quantityLimit before formatting, e.g. 12.9 becomes
                        // 12.
                        etMostDiscount.setText(MoneyFormatter.format(dto.quantityLimit.intValue()));

                    }
                }
            }
            //其余限制类型交由服务端处理
            List<ActivityVerifyLimitDTO> incomingLimits = ticketInfo.activityVerifyLimitDTO;
            // A second pass over the same limit list: types 20, 50 and 60 are skipped, and each
            // remaining entry sends its own formatVerifyLimit request.
            if (incomingLimits == null|| incomingLimits.isEmpty()) {
            } else {
                for(ActivityVerifyLimitDTO dto: ticketInfo.activityVerifyLimitDTO) {
                    if(dto.type == 20
                            || dto.type == 50
                            || dto.type == 60) {

                    } else {
                        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class)
                                .formatVerifyLimit(dto);
                        // Each request gets a VerifyRequestCallback holding this activity and that
                        // entry, so the outcome is handled there and not in this method.
                        HttpEngine.getInstance().request(request,new VerifyRequestCallback(this,dto));
                    }
                }
            }

            List<VerifyPlatform> disabledPlatforms = ticketInfo.disablePlatformList;
            if(disabledPlatforms != null && disabledPlatforms.size()>0) {
                // These entries are appended as they come; entries from activityPlatformLimitDTO
                // are appended after them with no check for duplicates.
                platformList.addAll(ticketInfo.disablePlatformList);
                platformAdapter.notifyDataChanged();
            }
            List<VerifyPlatform> disabledTimes = ticketInfo.activityPlatformLimitDTO;
            if (disabledTimes != null && disabledTimes.size()>0) {
                // Copies verifyPlatform into code and platformName into name so these entries
                // carry the same fields as those from disablePlatformList before they share the
                // list.
                for(VerifyPlatform platform : ticketInfo.activityPlatformLimitDTO) {
                    platform.setCode(platform.getVerifyPlatform());
                    platform.setName(platform.getPlatformName());
                }
                platformList.addAll(ticketInfo.activityPlatformLimitDTO);
                platformAdapter.notifyDataChanged();
            }
        }

    }

    /**
     * Each listener is built with this activity and an integer, and several listener classes are
     * reused with different integers on unrelated views, so each view is matched by the exact
     * class-and-integer pair it is given here.
     */
    @Override
    public final void setListeners() {
        //确认
        btnConfirm.setOnClickListener(new AwardDiscountClickListener(this, 0));
        //限制核销禁用时段
        tvTimeAdd.setOnClickListener(new DiscountClickListener(this, 1));
        //限制核销禁用平台
        tvVerifyAdd.setOnClickListener(new AwardDiscountClickListener(this, 2));
        //是否可叠加
        cbSuperpose.setOnCheckedChangeListener(new CheckChangeListener(this, 0));
        //选择生效开始时间
        tvStartTime.setOnClickListener(new DateClickListener(this, 2));
        //选择生效结束时间
        tvEndTime.setOnClickListener(new DateTabClickListener(this, 2));
        //无限制
        tvDiscountNotLimit.setOnClickListener(new AwardDiscountClickListener2(this, 2));
        //限制抵扣费用
        tvDiscountLimit.setOnClickListener(new DiscountClickListener(this, 2));
        //所有项目
        tvAllProject.setOnClickListener(new AwardDiscountClickListener(this, 3));
        //指定项目不参与优惠
        tvAllDisableProject.setOnClickListener(new OptionClickListener(this, 2));
        //指定项目
        tvAppointProject.setOnClickListener(new OptionClickListener(this, 0));
        //所有商品
        tvAllGoods.setOnClickListener(new DateClickListener(this, 0));
        //指定商品不参与优惠
        tvAllDisableGoods.setOnClickListener(new DateTabClickListener(this, 0));
        //指定商品
        tvAppointGoods.setOnClickListener(new AwardDiscountClickListener2(this, 0));
        //不参与优惠
        tvUnDiscounts.setOnClickListener(new DiscountClickListener(this, 0));
        //参与优惠
        tvDiscounts.setOnClickListener(new AwardDiscountClickListener(this, 1));
        //固定有效天数
        tvFixedValidDay.setOnClickListener(new OptionClickListener(this, 1));
        //固定日期
        tvFixedDate.setOnClickListener(new DateClickListener(this, 1));
        //核销不限制
        tvVerifyNotLimit.setOnClickListener(new DateTabClickListener(this, 1));
        //核销限制
        tvVerifyLimit.setOnClickListener(new AwardDiscountClickListener2(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends handling for every request code, whatever the result code.
        if (data == null) return;
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    selectedVerifyLimit = (ActivityVerifyLimitDTO) data.getSerializableExtra("key_1");
                    //把字段显示到UI上
                    String timeDescription = data.getStringExtra("key_2");
                    // HashMap accepts a null description as a key, and an equal description
                    // overwrites the earlier entry.
                    disabledTimeMap.put(timeDescription, selectedVerifyLimit);

                    //通过遍历 map ，展示数据
                    containerDisabled.removeAllViews();
                    Set disabledTimeEntryset = disabledTimeMap.entrySet();
                    // HashMap iteration order is not the order of insertion, so rows may change
                    // position after each new result.
                    Iterator<Map.Entry> iterator = disabledTimeEntryset.iterator();
                    while (iterator.hasNext()) {
                        Map.Entry entry = iterator.next();
                        LayoutInflater inflater = LayoutInflater.from(this);
                        View view = inflater.inflate(R.layout.view_disable_time_item, containerDisabled, false);
                        TextView tvDescription = view.findViewById(R.id.tv_description);
                        ImageView imgDelete = view.findViewById(R.id.img_delete);
                        tvDescription.setText((CharSequence) entry.getKey());
                        // The delete icon keeps the map key as its tag and gets a ClickDispatcher6
                        // built with code 5, this activity and the row view.
                        imgDelete.setTag(entry.getKey());
                        imgDelete.setOnClickListener(new ClickDispatcher6(5, this, view));

                        containerDisabled.addView(view);
                    }

                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    List verifyPlatform = (List) data.getSerializableExtra("key_1");
                    //禁用核销平台
                    platformList.clear();
                    platformList.addAll(verifyPlatform);
                    platformAdapter.notifyDataChanged();
                }
                break;
            case 3:
                //指定项目
                if(resultCode == 9898){
                    List<ProjectInfo.ProjectSubData> projectBusinessList = data.getParcelableArrayListExtra("projectData");
                    StringBuilder stringBuilder = new StringBuilder();
                    // Cleared before rebuilding, so a new selection replaces the previous one
                    // instead of adding to it.
                    itemRelations.clear();
                    for (ProjectInfo.ProjectSubData dto : projectBusinessList) {
                        //存储数据
                        stringBuilder.append(dto.getItemName());
                        stringBuilder.append("、");

                        Logger2.log(Log.INFO, "projectBusinessList", JsonBase.toJsonString(dto));
                        //组建数据
                        ItemBusinessRelationDTOBean itemBusinessRelationDTO = new ItemBusinessRelationDTOBean();
                        // Project relations are always built with type 1, and only businessId and
                        // itemName are filled.
                        itemBusinessRelationDTO.type = 1;
                        itemBusinessRelationDTO.businessId = dto.getItemId();
                        itemBusinessRelationDTO.itemName = dto.getItemName();
                        itemRelations.add(itemBusinessRelationDTO);
                    }
                    //显示条款
                    appointProjectView.setText(stringBuilder.toString());
                }
                break;
            case 4:
                //指定商品
                if(resultCode == 9898){
                    List<GoodsInfo> goodsBusinessList = (List<GoodsInfo>) data.getSerializableExtra("goodsData");
                    StringBuilder stringBuilder = new StringBuilder();
                    // Cleared before rebuilding, so a new goods selection replaces the previous
                    // one.
                    goodsRelations.clear();
                    for (GoodsInfo dto : goodsBusinessList) {
                        //存储数据
                        stringBuilder.append(dto.getGoodsName());
                        stringBuilder.append("、");

                        Logger2.log(Log.INFO, "goodsBusinessList", JsonBase.toJsonString(dto));
                        //组建数据
                        GoodsBusinessRelationDTOBean goodsBusinessRelationDTO = new GoodsBusinessRelationDTOBean();
                        // Goods of type 11 map to relation type 3; every other goods type maps to
                        // 2.
                        if (dto.getType() == 11) {
                            goodsBusinessRelationDTO.type = 3;
                        } else {
                            goodsBusinessRelationDTO.type = 2;
                        }

                        goodsBusinessRelationDTO.businessId = dto.getGoodsId();
                        goodsBusinessRelationDTO.itemName = dto.getGoodsName();
                        goodsRelations.add(goodsBusinessRelationDTO);
                    }
                    //显示条款
                    appointGoodsView.setText(stringBuilder.toString());
                }
                break;

        }
    }

}
