/*
 * Drives a form for a month-card award coupon. It binds the layout's views and reads a coupon type
 * and an optional existing coupon config from the launching intent. When a config is present, it
 * prefills the toggles, amounts, validity, verification limits and platform lists from it. Choice
 * state lives in public fields (rule type, appoint types, flags and the selected item, goods and
 * platform lists), so the listener objects wired in initListeners, each given this activity and an
 * integer, can work with it. initListeners relies on initViews having bound the views first, and
 * onActivityResult merges what picker screens return, by request code, into the same state and
 * redraws the affected views.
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
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.ActionClickListener;
import unnamed.AmountInputFilter;
import unnamed.AwardMonthCardClickListener;
import unnamed.BaseActivity3;
import unnamed.CheckChangeListener2;
import unnamed.ChoiceClickListener;
import unnamed.DisplayUtils;
import unnamed.ExpandClickListener;
import unnamed.HttpRequest;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.MonthCardDisabledTimeCallback;
import unnamed.MoneyFormatter;
import unnamed.NameInputFilter;
import unnamed.PickerClickListener;
import unnamed.SelectorClickListener;
import unnamed.ShopShareApi2;
import unnamed.TabClickListener;
import unnamed.TimePickerDialog;
import unnamed.VerifyPlatformAdapter;

public class AddAwardMonthCardActivity extends BaseActivity3 {
    /**
     * Zero serves two purposes: it is the fallback when the intent carries no coupon type, and it
     * is the resource id passed to setBackgroundResource to remove a deselected option's
     * background.
     */
    public static final int defaultValue;
    public TextView discountLimitView;
    public ConstraintLayout discountNumberLayout;
    public EditText mostDiscountEdit;
    public TextView allDisableProjectView;
    public TextView allProjectView;
    public TextView appointProjectView;
    public TextView allDisableGoodsView;
    public TextView allGoodsView;
    public TextView appointGoodsView;
    public TextView discountsView;
    public TextView unDiscountsView;
    public TextView appointProjectTextView;
    public TextView appointGoodsTextView;
    public EditText effectTimeEdit;
    public TextView fixedValidDayView;
    public ConstraintLayout fixedValidDayLayout;
    public EditText validDayEdit;
    public TextView fixedDateView;
    public ConstraintLayout fixedDateLayout;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView verifyNotLimitView;
    public TextView verifyNotLimitTextView;
    public TextView verifyLimitView;
    public ConstraintLayout verifyLimitLayout;
    public EditText limitDayEdit;
    public EditText limitCountEdit;
    public TextView timeAddView;
    public TextView verifyAddView;
    public CheckBox superposeCheckBox;
    public TextView confirmButton;

    public TimePickerDialog firstPicker;
    public TimePickerDialog secondPicker;

    /**
     * Created fresh in initViews, where the shown code copies only the id of a passed-in config
     * into it.
     */
    public ActivityCouponConfigDTOSBean couponConfig;
    /**
     * Read from the intent in initViews and set to 0 when the extra is absent. Types 9, 10 and 11
     * preset the valid-day count to 30, 90 and 365 and lock that field.
     */
    public int couponType;

    public TextView ticketNameView;
    public ClearEditText awardNameEdit;
    public ConstraintLayout fullSubtractLayout;
    public ConstraintLayout discountLayout;
    public ConstraintLayout mostDiscountSetLayout;
    //默认满减
    public int discountRuleType = 1;
    public TextView fullSubtractTypeView;
    public EditText fullMoneyEdit;
    public EditText subtractMoneyEdit;

    public TextView discountTypeView;
    public EditText fullAmountEdit;
    public EditText subtractDiscountEdit;
    public TextView discountNotLimitView;
    //默认不限制最大优惠
    public boolean quantityLimitEnabled = false;
    //叠加标记：勾选时为0，未勾选时为1
    public int superposeFlag = 0;

    /**
     * Keys are the description texts returned with request code 1, and values are the matching
     * limits. Putting a description that is already present replaces its limit, so each text shows
     * as a single row.
     */
    public HashMap<String, ActivityVerifyLimitDTO> disabledTimeMap;
    /**
     * The platform adapter is built on this very list, so it is changed in place and followed by
     * notifyDataChanged rather than replaced.
     */
    public final ArrayList<VerifyPlatform> platformList = new ArrayList<>();

    public VerifyPlatformAdapter platformAdapter;

    public LinearLayout disabledContainer;
    public FlowLayout disabledVerifyFlow;
    //固定有效期为日期还是持续时间
    public boolean fixedDateSelected = false;
    //是否限制每天核销次数
    public boolean limitDaySelected = false;
    //是否参与优惠
    public boolean preferentialEnabled = false;

    //项目是否指定可用:0=全部可用；1=指定可用；2=全部不可用
    public int itemAppointType = 0;
    //商品是否指定可用:0=全部可用；1=指定可用；2=全部不可用
    public int goodsAppointType = 0;

    public final CouponDiscountRuleTemplateDTOBean discountRule = new CouponDiscountRuleTemplateDTOBean();


    /**
     * Filled from the passed config when items are appointed, and rebuilt from scratch by each
     * project picker result (request 3).
     */
    public final ArrayList<ItemBusinessRelationDTOBean> selectedItems = new ArrayList<>();
    /**
     * Filled from the passed config when goods are appointed, and rebuilt from scratch by each
     * goods picker result (request 4).
     */
    public final ArrayList<GoodsBusinessRelationDTOBean> selectedGoods = new ArrayList<>();
    public final ArrayList<ActivityVerifyLimitDTO> verifyLimits = new ArrayList<>();

    static {
        defaultValue = 0;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_award_month_card;
    }

    @Override
    public final void initViews() {
        ticketNameView = findViewById(R.id.ticket_name);
        awardNameEdit = findViewById(R.id.edit_award_name);
        fullSubtractLayout = findViewById(R.id.full_subtract_layout);
        discountLayout = findViewById(R.id.discount_layout);
        mostDiscountSetLayout = findViewById(R.id.most_discount_set_layout);

        fullSubtractTypeView = findViewById(R.id.tv_full_subtract_type);
        fullMoneyEdit = findViewById(R.id.edit_full_money);
        subtractMoneyEdit = findViewById(R.id.edit_subtract_money);

        discountTypeView = findViewById(R.id.tv_discount_type);
        fullAmountEdit = findViewById(R.id.edit_full_amount);
        subtractDiscountEdit = findViewById(R.id.edit_subtract_discount);
        discountNotLimitView = findViewById(R.id.tv_discount_not_limit);
        discountLimitView = findViewById(R.id.tv_discount_limit);
        discountNumberLayout = findViewById(R.id.discount_number_layout);
        mostDiscountEdit = findViewById(R.id.edit_most_discount);
        // Only the discount-rate field gets AmountInputFilter here; the other amount fields keep
        // whatever filters the layout gives them.
        subtractDiscountEdit.setFilters(new AmountInputFilter[]{new AmountInputFilter()});

        allDisableProjectView = findViewById(R.id.tv_all_disable_project);
        allProjectView = findViewById(R.id.tv_all_project);
        appointProjectView = findViewById(R.id.tv_appoint_project);
        appointProjectTextView = findViewById(R.id.appoint_project_view);

        allDisableGoodsView = findViewById(R.id.tv_all_disable_goods);
        allGoodsView = findViewById(R.id.tv_all_goods);
        appointGoodsView = findViewById(R.id.tv_appoint_goods);
        appointGoodsTextView = findViewById(R.id.appoint_goods_view);

        discountsView = findViewById(R.id.tv_discounts);
        unDiscountsView = findViewById(R.id.tv_un_discounts);
        effectTimeEdit = findViewById(R.id.edit_effect_time);
        fixedValidDayView = findViewById(R.id.tv_fixed_valid_day);
        fixedValidDayLayout = findViewById(R.id.fixed_valid_day_layout);
        validDayEdit = findViewById(R.id.edit_valid_day);
        fixedDateView = findViewById(R.id.tv_fixed_date);
        fixedDateLayout = findViewById(R.id.fixed_date_layout);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);

        verifyNotLimitView = findViewById(R.id.tv_verify_not_limit);
        verifyNotLimitTextView = findViewById(R.id.verify_not_limit_view);
        verifyLimitView = findViewById(R.id.tv_verify_limit);
        verifyLimitLayout = findViewById(R.id.verify_limit_view);
        limitDayEdit = findViewById(R.id.edit_limit_day);
        limitCountEdit = findViewById(R.id.edit_limit_count);

        timeAddView = findViewById(R.id.tv_time_add);
        verifyAddView = findViewById(R.id.tv_verify_add);
        superposeCheckBox = findViewById(R.id.is_check_superpose);

        confirmButton = findViewById(R.id.confirm_bt);

        disabledContainer = findViewById(R.id.ly_container_disabled);
        disabledVerifyFlow = findViewById(R.id.disabled_verify_flow);

        // setFilters replaces the whole filter array, so NameInputFilter becomes the name field's
        // only filter.
        awardNameEdit.setFilters(new InputFilter[]{new NameInputFilter()});
        couponType = getIntent().getIntExtra("key_1", defaultValue);
        Logger2.log(Log.INFO, "couponType", JsonBase.toJsonString(couponType));

        // This is null when the launcher sends no config. In that case every prefill step below is
        // skipped, and the form keeps its layout defaults plus the coupon-type settings above.
        ActivityCouponConfigDTOSBean couponInfo = (ActivityCouponConfigDTOSBean) getIntent().getSerializableExtra("key_2");

        ticketNameView.setText(Logger2.couponTypeName(couponType));

        if (couponType == 9 ||
                couponType == 10 ||
                couponType == 11) {
            //有效期天数固定，不可修改
            fixedDateView.setEnabled(false);
            validDayEdit.setEnabled(false);
        }
        // The preset runs before the prefill. For a passed config with validity type 1, it is
        // later overwritten by that config's validityPeriod, while the field stays disabled for
        // types 9 to 11.
        switch (couponType) {
            case 9:
                validDayEdit.setText(String.format(Locale.CHINA, "%d", 30));
                break;
            case 10:
                validDayEdit.setText(String.format(Locale.CHINA, "%d", 90));
                break;
            case 11:
                validDayEdit.setText(String.format(Locale.CHINA, "%d", 365));
                break;
            default:
                break;
        }
        couponConfig = new ActivityCouponConfigDTOSBean();
        // Starts empty on each initViews call; request-1 results add entries to it.
        disabledTimeMap = new HashMap<>();

        // The adapter receives platformList itself, so later in-place changes show once
        // notifyDataChanged is called.
        platformAdapter = new VerifyPlatformAdapter(platformList);
        disabledVerifyFlow.setAdapter(platformAdapter);

        //具体的二次赋值
        if (couponInfo != null) {
            // Only the id is carried into couponConfig here; the rest of the config goes straight
            // into the views and fields.
            couponConfig.id = couponInfo.id;

            //月卡名称
            awardNameEdit.setText(couponInfo.couponName);
            //固定有效期：延迟天数
            effectTimeEdit.setText("" + couponInfo.validityDelayPeriod);
            //是否参与优惠
            if (couponInfo.isParticipatePreferential == 1) {
                // Every option group follows the same pattern. The chosen view gets white text and
                // the bg_calendar_selected background, while the others get primary-colour text
                // and setBackgroundResource(0), which removes their background. An
                // isParticipatePreferential other than 1 leaves this group's initial look and
                // keeps preferentialEnabled false.
                discountsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                discountsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                unDiscountsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                unDiscountsView.setBackgroundResource(defaultValue);

                preferentialEnabled = true;
            }
            if (couponInfo.couponDiscountRuleTemplateDTO != null) {
                //满减或者折扣
                if (couponInfo.couponDiscountRuleTemplateDTO.discountRuleType == 1) {
                    fullSubtractTypeView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                    fullSubtractTypeView.setBackgroundResource(R.drawable.bg_calendar_selected);
                    discountTypeView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                    discountTypeView.setBackgroundResource(defaultValue);

                    //满减界面展示，折扣界面隐藏
                    fullSubtractLayout.setVisibility(View.VISIBLE);
                    discountLayout.setVisibility(View.GONE);
                    // Full-reduction mode hides both the discount inputs and the maximum-discount
                    // setting.
                    mostDiscountSetLayout.setVisibility(View.GONE);
                    discountRuleType = 1;
                    // Both amounts pass through intValue() before MoneyFormatter.formatAmount
                    // turns them into text.
                    fullMoneyEdit.setText(MoneyFormatter.formatAmount(couponInfo.couponDiscountRuleTemplateDTO.originalAmount.intValue()));
                    subtractMoneyEdit.setText(MoneyFormatter.formatAmount(couponInfo.couponDiscountRuleTemplateDTO.discountAmount.intValue()));
                }
                if (couponInfo.couponDiscountRuleTemplateDTO.discountRuleType == 2) {
                    discountTypeView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                    discountTypeView.setBackgroundResource(R.drawable.bg_calendar_selected);
                    fullSubtractTypeView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                    fullSubtractTypeView.setBackgroundResource(defaultValue);

                    fullSubtractLayout.setVisibility(View.GONE);
                    discountLayout.setVisibility(View.VISIBLE);
                    mostDiscountSetLayout.setVisibility(View.VISIBLE);

                    discountRuleType = 2;
                    fullAmountEdit.setText(MoneyFormatter.formatAmount(couponInfo.couponDiscountRuleTemplateDTO.originalAmount.intValue()));
                    // The stored rate is divided by 1000 and shown with one decimal, e.g. a rate
                    // of 8500 gives 8.5 and the text "8.5".
                    double discountAmount = couponInfo.couponDiscountRuleTemplateDTO.discountRate.intValue() / 1000.0;
                    subtractDiscountEdit.setText(String.format("%.1f", discountAmount));
                }
            }
            //项目是否指定可用
            if (couponInfo.isAppointItem == 0) {
                allProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                appointProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointProjectView.setBackgroundResource(defaultValue);
                allDisableProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableProjectView.setBackgroundResource(defaultValue);

                itemAppointType = 0;
                appointProjectTextView.setVisibility(View.GONE);
                selectedItems.clear();
                appointProjectTextView.setText("");
            } else if (couponInfo.isAppointItem == 1) {
                appointProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                appointProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allProjectView.setBackgroundResource(defaultValue);
                allDisableProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableProjectView.setBackgroundResource(defaultValue);

                itemAppointType = 1;
                List<ItemBusinessRelationDTOBean> itemBusinessRelationDTOBeanList = couponInfo.itemBusinessRelationDTO;
                // In mode 1 with no related items, the name view keeps the visibility the layout
                // gave it and selectedItems gets nothing.
                if (itemBusinessRelationDTOBeanList != null && !itemBusinessRelationDTOBeanList.isEmpty()) {
                    appointProjectTextView.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    for (ItemBusinessRelationDTOBean itemBusinessRelationDTOBean : itemBusinessRelationDTOBeanList) {
                        Logger2.log(Log.INFO, "ItemBusinessRelationDTOBean", JsonBase.toJsonString(itemBusinessRelationDTOBean));
                        // Each name is followed by the separator, so items A and B show as "A、B、".
                        builder.append(itemBusinessRelationDTOBean.itemName).append("、");
                    }
                    appointProjectTextView.setText(builder.toString());

                    // The config's own relation objects go into selectedItems.
                    selectedItems.addAll(itemBusinessRelationDTOBeanList);
                }
            } else if (couponInfo.isAppointItem == 2) {
                allDisableProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allDisableProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);

                allProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allProjectView.setBackgroundResource(defaultValue);

                appointProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointProjectView.setBackgroundResource(defaultValue);

                itemAppointType = 2;
                appointProjectTextView.setVisibility(View.GONE);
                selectedItems.clear();
                appointProjectTextView.setText("");
            }
            //商品是否指定可用
            if (couponInfo.isAppointGoods == 0) {
                allGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allDisableGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableGoodsView.setBackgroundResource(defaultValue);
                appointGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointGoodsView.setBackgroundResource(defaultValue);

                goodsAppointType = 0;
                appointGoodsTextView.setVisibility(View.GONE);
                selectedGoods.clear();
                appointGoodsTextView.setText("");
            } else if (couponInfo.isAppointGoods == 1) {
                appointGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                appointGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allGoodsView.setBackgroundResource(defaultValue);
                allDisableGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableGoodsView.setBackgroundResource(defaultValue);

                goodsAppointType = 1;
                List<GoodsBusinessRelationDTOBean> goodsBusinessRelationDTOBeanList = couponInfo.goodsBusinessRelationDTO;
                // In mode 1 with no related goods, the name view keeps its layout visibility and
                // selectedGoods stays empty.
                if (goodsBusinessRelationDTOBeanList != null && !goodsBusinessRelationDTOBeanList.isEmpty()) {
                    appointGoodsTextView.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    for (GoodsBusinessRelationDTOBean goodsBusinessRelationDTOBean : goodsBusinessRelationDTOBeanList) {
                        Logger2.log(Log.INFO, "ItemBusinessRelationDTOBean", JsonBase.toJsonString(goodsBusinessRelationDTOBean));
                        // Goods names are joined the same way, using each relation's itemName.
                        builder.append(goodsBusinessRelationDTOBean.itemName).append("、");
                    }
                    appointGoodsTextView.setText(builder.toString());

                    selectedGoods.addAll(goodsBusinessRelationDTOBeanList);
                }
            } else if (couponInfo.isAppointGoods == 2) {
                allDisableGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allDisableGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);

                allGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allGoodsView.setBackgroundResource(defaultValue);

                appointGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointGoodsView.setBackgroundResource(defaultValue);

                goodsAppointType = 2;
                appointGoodsTextView.setVisibility(View.GONE);
                selectedGoods.clear();
                appointGoodsTextView.setText("");

            }

            //1=固定有效期，2=固定日期
            if (couponInfo.validityType == 1) {
                fixedValidDayView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                fixedDateView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                fixedValidDayView.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedDateView.setBackgroundResource(defaultValue);
                fixedDateLayout.setVisibility(View.GONE);
                fixedValidDayLayout.setVisibility(View.VISIBLE);
                fixedDateSelected = false;

                // For coupon types 9 to 11, this replaces the 30, 90 or 365 preset with the stored
                // period.
                validDayEdit.setText(String.format(Locale.CHINA, "%d", couponInfo.validityPeriod));
            }
            if (couponInfo.validityType == 2) {
                fixedValidDayView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                fixedDateView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                fixedValidDayView.setBackgroundResource(defaultValue);
                fixedDateView.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedValidDayLayout.setVisibility(View.GONE);
                fixedDateLayout.setVisibility(View.VISIBLE);
                fixedDateSelected = true;

                // Start and end are shown exactly as the stored strings.
                startTimeView.setText(couponInfo.validityStartTime);
                endTimeView.setText(couponInfo.validityEndTime);
            }

            // The limit mode is chosen only when both eachDay and eachTime are present. If either
            // is null, the unlimited option keeps its initial look and limitDaySelected stays
            // false.
            if (couponInfo.eachDay != null && couponInfo.eachTime != null) {
                verifyNotLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                verifyLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                verifyNotLimitView.setBackgroundResource(defaultValue);
                verifyLimitView.setBackgroundResource(R.drawable.bg_calendar_selected);
                verifyNotLimitTextView.setVisibility(View.GONE);
                verifyLimitLayout.setVisibility(View.VISIBLE);
                limitDaySelected = true;

                limitDayEdit.setText(String.format(Locale.CHINA, "%d", couponInfo.eachDay));
                limitCountEdit.setText(String.format(Locale.CHINA, "%d", couponInfo.eachTime));
            }

            //isStackable为0时勾选叠加
            if (couponInfo.isStackable == 0) {
                // Any isStackable other than 0 unchecks the box and sets the flag to 1.
                superposeCheckBox.setChecked(true);
                superposeFlag = 0;
            } else {
                superposeCheckBox.setChecked(false);
                superposeFlag = 1;
            }

            //最大优惠数量限制（type 50）
            if (couponInfo.activityVerifyLimitDTO != null && !couponInfo.activityVerifyLimitDTO.isEmpty()) {
                // Every type-50 entry runs this block, so with several of them the last one's
                // quantityLimit ends up in the field.
                for (ActivityVerifyLimitDTO verifyLimitDTO : couponInfo.activityVerifyLimitDTO) {
                    if (verifyLimitDTO.type == 50) {
                        discountLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                        discountLimitView.setBackgroundResource(R.drawable.bg_calendar_selected);
                        discountNotLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                        discountNotLimitView.setBackgroundResource(defaultValue);
                        discountNumberLayout.setVisibility(View.VISIBLE);

                        quantityLimitEnabled = true;
                        // The quantity limit goes through intValue() and
                        // MoneyFormatter.formatAmount like the amounts above.
                        mostDiscountEdit.setText(MoneyFormatter.formatAmount(verifyLimitDTO.quantityLimit.intValue()));
                    }
                }
            }

            //时间段不可用
            if (couponInfo.activityVerifyLimitDTO != null && !couponInfo.activityVerifyLimitDTO.isEmpty()) {
                for (ActivityVerifyLimitDTO verifyLimitDTO : couponInfo.activityVerifyLimitDTO) {
                    // Types 20, 50 and 60 are skipped here; type 50 was already handled by the
                    // loop above.
                    if (verifyLimitDTO.type == 20 || verifyLimitDTO.type == 50 || verifyLimitDTO.type == 60) {
                        continue;
                    }

                    // One request is built and sent per remaining entry. Each result is handled by
                    // MonthCardDisabledTimeCallback, which is given this activity and the entry it
                    // belongs to.
                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).formatVerifyLimit(verifyLimitDTO);
                    HttpEngine.getInstance().request(request, new MonthCardDisabledTimeCallback(this, verifyLimitDTO));
                }
            }

            //部分平台不可用
            List<VerifyPlatform> disablePlatformList = couponInfo.disablePlatformList;
            // Entries from disablePlatformList are appended as they are. Both platform lists go
            // into platformList, one after the other, each followed by a refresh.
            if (disablePlatformList != null && disablePlatformList.size() > 0) {
                platformList.addAll(couponInfo.disablePlatformList);
                platformAdapter.notifyDataChanged();
            }

            List<VerifyPlatform> activityPlatformLimitDTO = couponInfo.activityPlatformLimitDTO;
            if (activityPlatformLimitDTO != null && activityPlatformLimitDTO.size() > 0) {
                for (VerifyPlatform platform : couponInfo.activityPlatformLimitDTO) {
                    // Before appending, each entry's code is filled from getVerifyPlatform() and
                    // its name from getPlatformName().
                    platform.setCode(platform.getVerifyPlatform());
                    platform.setName(platform.getPlatformName());
                }
                platformList.addAll(couponInfo.activityPlatformLimitDTO);
                platformAdapter.notifyDataChanged();
            }
        }
    }

    @Override
    public final void initListeners() {
        // Listener classes are shared across views and told apart by the integer. For example,
        // SelectorClickListener serves the confirm button with 0, appointed goods with 1, the
        // unlimited-verify option with 2 and the full-reduction option with 3.
        confirmButton.setOnClickListener(new SelectorClickListener(this, 0));

        timeAddView.setOnClickListener(new ExpandClickListener(this, 1));

        verifyAddView.setOnClickListener(new TabClickListener(this, 2));

        // CheckChangeListener2 takes the integer first and the activity second, the reverse of the
        // click listeners.
        superposeCheckBox.setOnCheckedChangeListener(new CheckChangeListener2(1, this));
        // Start and end times use different listener classes (PickerClickListener 2 and
        // ExpandClickListener 2), as do the two validity options below.
        startTimeView.setOnClickListener(new PickerClickListener(this, 2));

        endTimeView.setOnClickListener(new ExpandClickListener(this, 2));

        fullSubtractTypeView.setOnClickListener(new SelectorClickListener(this, 3));

        discountTypeView.setOnClickListener(new AwardMonthCardClickListener(this, 3));
        discountNotLimitView.setOnClickListener(new TabClickListener(this, 3));
        discountLimitView.setOnClickListener(new ChoiceClickListener(this, 2));
        allProjectView.setOnClickListener(new AwardMonthCardClickListener(this, 0));
        allDisableProjectView.setOnClickListener(new TabClickListener(this, 0));
        appointProjectView.setOnClickListener(new ChoiceClickListener(this, 0));
        allGoodsView.setOnClickListener(new PickerClickListener(this, 0));
        allDisableGoodsView.setOnClickListener(new ExpandClickListener(this, 0));
        appointGoodsView.setOnClickListener(new SelectorClickListener(this, 1));
        unDiscountsView.setOnClickListener(new AwardMonthCardClickListener(this, 1));
        discountsView.setOnClickListener(new TabClickListener(this, 1));
        fixedValidDayView.setOnClickListener(new ChoiceClickListener(this, 1));
        fixedDateView.setOnClickListener(new PickerClickListener(this, 1));

        verifyNotLimitView.setOnClickListener(new SelectorClickListener(this, 2));

        verifyLimitView.setOnClickListener(new AwardMonthCardClickListener(this, 2));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A screen that finishes without an intent changes nothing here, whatever its result code.
        if (data == null) {
            return;
        }

        ArrayList<ProjectInfo.ProjectSubData> projectBusiness;
        List<GoodsInfo> goodsData;

        // Request 1 adds one disabled-time entry keyed by its description, or replaces the entry
        // already under that key.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            ActivityVerifyLimitDTO verifyLimitDTO = (ActivityVerifyLimitDTO) data.getSerializableExtra("key_1");
            String timeDesc = data.getStringExtra("key_2");
            disabledTimeMap.put(timeDesc, verifyLimitDTO);

            // The container is cleared and rebuilt from the whole map on each result, so rows
            // follow HashMap iteration order rather than the order they were added.
            disabledContainer.removeAllViews();
            for (Map.Entry<String, ActivityVerifyLimitDTO> entry : disabledTimeMap.entrySet()) {
                View itemView = LayoutInflater.from(AddAwardMonthCardActivity.this).inflate(R.layout.view_disable_time_item, disabledContainer, false);
                TextView descTextView = itemView.findViewById(R.id.tv_description);
                ImageView deleteImage = itemView.findViewById(R.id.img_delete);
                descTextView.setText(entry.getKey());
                // The delete icon's tag holds the map key. ActionClickListener with 6 is given
                // this activity and the row view.
                deleteImage.setTag(entry.getKey());
                deleteImage.setOnClickListener(new ActionClickListener(6, this, itemView));
                disabledContainer.addView(itemView);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Request 2 replaces the platform list with the returned selection instead of adding
            // to it.
            List<VerifyPlatform> selectedPlatform = (List<VerifyPlatform>) data.getSerializableExtra("key_1");

            platformList.clear();
            platformList.addAll(selectedPlatform);
            platformAdapter.notifyDataChanged();
        } else if (requestCode == 3 && resultCode == 9898) {
            projectBusiness = data.getParcelableArrayListExtra("projectData");

            // The previous selection is discarded. Each picked project becomes an item relation of
            // type 1 carrying the project's id and name.
            selectedItems.clear();
            StringBuilder builder = new StringBuilder();
            for (ProjectInfo.ProjectSubData projectSubData : projectBusiness) {
                builder.append(projectSubData.getItemName()).append("、");
                Logger2.log(Log.INFO, "projectBusinessList", JsonBase.toJsonString(projectSubData));

                ItemBusinessRelationDTOBean itemBusinessRelationDTOBean = new ItemBusinessRelationDTOBean();
                itemBusinessRelationDTOBean.type = 1;
                itemBusinessRelationDTOBean.businessId = projectSubData.getItemId();
                itemBusinessRelationDTOBean.itemName = projectSubData.getItemName();

                selectedItems.add(itemBusinessRelationDTOBean);
            }
            appointProjectTextView.setText(builder.toString());
            // Logs each rebuilt relation after the whole selection has been converted.
            for (ItemBusinessRelationDTOBean itemBusinessRelationDTOBean : selectedItems) {
                Logger2.log(Log.INFO, "projectBusinessList", JsonBase.toJsonString(itemBusinessRelationDTOBean));
            }
        } else if (requestCode == 4 && resultCode == 9898) {
            goodsData = (List<GoodsInfo>) data.getSerializableExtra("goodsData");

            // The previous goods selection is discarded and rebuilt from the returned list.
            selectedGoods.clear();
            StringBuilder builder = new StringBuilder();
            for (GoodsInfo goodsSubData : goodsData) {
                builder.append(goodsSubData.getGoodsName()).append("、");
                Logger2.log(Log.INFO, "goodsBusinessList", JsonBase.toJsonString(goodsSubData));

                GoodsBusinessRelationDTOBean relationDTOBean = new GoodsBusinessRelationDTOBean();
                // Goods of type 11 map to relation type 3 and all others to type 2, e.g. picks of
                // types 11 and 5 yield relation types 3 and 2.
                if (goodsSubData.getType() == 11) {
                    relationDTOBean.type = 3;
                } else {
                    relationDTOBean.type = 2;
                }
                relationDTOBean.businessId = goodsSubData.getGoodsId();
                relationDTOBean.itemName = goodsSubData.getGoodsName();

                selectedGoods.add(relationDTOBean);
            }

            // The names are joined with the same trailing separator as the project names above.
            appointGoodsTextView.setText(builder.toString());
            for (GoodsBusinessRelationDTOBean relationDTOBean : selectedGoods) {
                Logger2.log(Log.INFO, "goodsBusinessList", JsonBase.toJsonString(relationDTOBean));
            }
        }
    }

}
