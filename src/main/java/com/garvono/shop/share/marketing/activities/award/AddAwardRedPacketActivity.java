/*
 * Runs a form for creating or editing a red-packet coupon award. initViews looks up every view and
 * reads the coupon type and an optional existing coupon config from the launching Intent. When
 * that config is present, initViews copies its values into the inputs and into the activity's
 * state fields. initListeners then wires each tab, picker trigger and the confirm button to
 * listener objects that are each built with this activity. initListeners reads fields that only
 * initViews assigns, so it must run after initViews. Results from other screens come back through
 * onActivityResult under request codes 1 to 4. They change the disabled-time map, the platform
 * list and the appointed project or goods lists.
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
import java.util.Set;

import unnamed.AwardRedPacketCheckListener;
import unnamed.AwardRedPacketDateListener;
import unnamed.AwardRedPacketEditListener;
import unnamed.AwardRedPacketSelectListener;
import unnamed.AwardRedPacketTabClickListener;
import unnamed.AwardRedPacketToggleListener;
import unnamed.AwardRedPacketClickListener;
import unnamed.AwardActivityDisableTimeBinder;
import unnamed.BaseActivity3;
import unnamed.ClickDispatcher6;
import unnamed.DisplayUtils;
import unnamed.HttpRequest;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.NameInputFilter;
import unnamed.ShopShareApi2;
import unnamed.TimePickerDialog;
import unnamed.VerifyPlatformAdapter;

/**
 * Each tab group's choice is stored twice: once as the highlighted text colour and background, and
 * once in a flag or type field. initViews updates each pair together, and any new code path that
 * switches a tab needs to do the same.
 */
public class AddAwardRedPacketActivity extends BaseActivity3 {

    public static final int DEFAULT_VALUE = 0;

    public TextView ticketName;
    public ClearEditText awardNameEdit;
    public EditText redPacketAmountEdit;
    public EditText fullSubtractAmountEdit;


    public TextView allDisableProjectView;
    public TextView allProjectView;
    public TextView appointProjectView;
    public TextView appointProjectText;
    public TextView allDisableGoodsView;
    public TextView allGoodsView;
    public TextView appointGoodsView;
    public TextView appointGoodsText;
    public TextView discountsView;
    public TextView unDiscountsView;

    public EditText effectTimeEdit;

    public TextView fixedValidDayView;
    public ConstraintLayout fixedValidDayLayout;

    public EditText validDayEdit;
    public TextView fixedDateView;
    public ConstraintLayout fixedDateLayout;

    public TextView startTimeView;
    public TextView endTimeView;

    public TextView verifyNotLimitView;
    public TextView verifyNotLimitText;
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
     * False means the fixed-number-of-days layout is shown, true means the start/end date layout
     * is shown. initViews sets it to true for validityType 2 and to false for validityType 1.
     */
    public boolean isDateRangeValidity = false;
    /**
     * Becomes true in edit mode only when both eachDay and eachTime are non-null. If only one of
     * them is set, the form stays in the not-limited state.
     */
    public boolean isLimitEnabled = false;
    /**
     * Inverse of the superpose check box as set in initViews: checked gives 0 and unchecked gives
     * 1. An incoming isStackable of 0 keeps 0, and every other value collapses to 1.
     */
    public int stackableFlag = 0;

    public FlowLayout disabledVerifyFlow;
    public VerifyPlatformAdapter platformAdapter;
    /**
     * The adapter is built over this same list instance, so the list is final and changed in
     * place. Each change must be followed by platformAdapter.notifyDataChanged() for the flow
     * layout to redraw.
     */
    public final ArrayList<VerifyPlatform> platformList = new ArrayList<>();

    /**
     * Raw map from a disabled-period description string to its ActivityVerifyLimitDTO. A second
     * result with the same description replaces the earlier entry instead of adding another row.
     */
    public HashMap disableTimeMap;
    /**
     * Holds only the most recent disabled period returned under request code 1; earlier ones
     * survive only as values in disableTimeMap.
     */
    public ActivityVerifyLimitDTO selectedVerifyLimit;
    public LinearLayout disabledContainer;

    /**
     * Read from the Intent extra key_1, defaulting to 0 when the extra is absent, and turned into
     * the ticket name text by Logger2.describe.
     */
    public int couponType;
    public boolean isParticipatePreferential = false;
    /**
     * Created empty in initViews on every launch; in edit mode only the id is copied over from the
     * incoming config.
     */
    public ActivityCouponConfigDTOSBean couponConfig;
    /**
     * Mirrors the project tab group: 0 for the all-projects tab, 1 for the appoint tab and 2 for
     * the all-disable tab. An incoming isAppointItem outside 0 to 2 leaves it at 0 with no tab
     * restyled.
     */
    public int appointItemType = 0;
    /**
     * Same three-way mapping as appointItemType, driven by isAppointGoods and the goods tab group.
     */
    public int appointGoodsType = 0;

    public final CouponDiscountRuleTemplateDTOBean discountRule = new CouponDiscountRuleTemplateDTOBean();
    /**
     * Filled from the incoming config when isAppointItem is 1 and replaced entirely by each
     * request code 3 result. It is cleared when the project tab resolves to 0 or 2.
     */
    public final ArrayList<ItemBusinessRelationDTOBean> appointItemList = new ArrayList<>();
    /**
     * Filled from the incoming config when isAppointGoods is 1 and replaced entirely by each
     * request code 4 result. It is cleared when the goods tab resolves to 0 or 2.
     */
    public final ArrayList<GoodsBusinessRelationDTOBean> appointGoodsList = new ArrayList<>();
    public final ArrayList<ActivityVerifyLimitDTO> verifyLimitList = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        // Every id looked up in initViews must exist in this layout; otherwise findViewById
        // returns null and the later setter calls fail.
        return R.layout.activity_add_award_red_packet;
    }

    @Override
    public final void initViews() {
        // All views are looked up before anything else because the rest of initViews and all of
        // initListeners dereference these fields.
        ticketName = findViewById(R.id.ticket_name);
        awardNameEdit = findViewById(R.id.edit_award_name);
        redPacketAmountEdit = findViewById(R.id.edit_red_packet_amount);
        fullSubtractAmountEdit = findViewById(R.id.edit_full_subtract_amount);
        allDisableProjectView = findViewById(R.id.tv_all_disable_project);
        allProjectView = findViewById(R.id.tv_all_project);
        appointProjectView = findViewById(R.id.tv_appoint_project);
        appointProjectText = findViewById(R.id.appoint_project_view);
        allDisableGoodsView = findViewById(R.id.tv_all_disable_goods);
        allGoodsView = findViewById(R.id.tv_all_goods);
        appointGoodsView = findViewById(R.id.tv_appoint_goods);
        appointGoodsText = findViewById(R.id.appoint_goods_view);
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
        verifyNotLimitText = findViewById(R.id.verify_not_limit_view);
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

        // setFilters replaces the whole filter array, so any length limit declared in the layout
        // XML for this field no longer applies.
        awardNameEdit.setFilters(new InputFilter[]{new NameInputFilter()});
        couponType = getIntent().getIntExtra("key_1", 0);
        Logger2.log(Log.INFO, "couponType", JsonBase.toJsonString(couponType));

        // Everything inside the data != null block below depends on this extra. Without the extra,
        // only the ticket name, empty state objects and the adapter are set up, and the layout
        // defaults stay visible.
        ActivityCouponConfigDTOSBean data = (ActivityCouponConfigDTOSBean) getIntent().getSerializableExtra("key_2");

        ticketName.setText(Logger2.describe(couponType));
        couponConfig = new ActivityCouponConfigDTOSBean();

        // Starts empty in both add and edit mode. Edit-mode disabled periods are not put in it
        // here; each one is sent off in a request further down instead.
        disableTimeMap = new HashMap();

        // The adapter must be attached before the pre-fill below appends platforms, because those
        // appends only notify the adapter and never re-attach it.
        platformAdapter = new VerifyPlatformAdapter(platformList);
        disabledVerifyFlow.setAdapter(platformAdapter);

        if (data != null) {
            // 如果data不为空，说明当前是编辑状态，需设置值（如果data为空，则说明当前是添加状态，不需要设置值）
            couponConfig.id = data.id;
            awardNameEdit.setText(data.couponName);
            // String concatenation turns validityDelayPeriod into text without any number
            // formatting.
            effectTimeEdit.setText("" + data.validityDelayPeriod);

            // Only the value 1 moves the highlight to the discounts tab. Any other value keeps the
            // layout's initial styling and leaves isParticipatePreferential false.
            if (data.isParticipatePreferential == 1) {
                discountsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                discountsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                unDiscountsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                unDiscountsView.setBackgroundResource(0);
                isParticipatePreferential = true;
            }


            // The threshold goes into the full-subtract field and the deduction into the
            // red-packet field, both through MoneyFormatter. When the rule is null, both fields
            // stay empty.
            CouponDiscountRuleTemplateDTOBean discountRuleTemplateDTO = data.couponDiscountRuleTemplateDTO;
            if (discountRuleTemplateDTO != null) {
                fullSubtractAmountEdit.setText(MoneyFormatter.format(discountRuleTemplateDTO.originalAmount));
                redPacketAmountEdit.setText(MoneyFormatter.format(discountRuleTemplateDTO.discountAmount));
            }

            // Each branch highlights exactly one of the three project tabs with white text on
            // bg_calendar_selected. It resets the other two to primary-colour text, and
            // setBackgroundResource(0) removes their background.
            if (data.isAppointItem == 0) {
                allProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                appointProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointProjectView.setBackgroundResource(0);
                allDisableProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableProjectView.setBackgroundResource(0);

                appointItemType = 0;
                appointProjectText.setVisibility(View.GONE);  // 当未选中指定项目时，需要将指定项目文本状态清空
                appointItemList.clear();
                appointProjectText.setText("");
            } else if (data.isAppointItem == 1) {
                appointProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                appointProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allProjectView.setBackgroundResource(0);
                allDisableProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableProjectView.setBackgroundResource(0);

                // 选中指定项目时，需要显示指定项目文本
                appointItemType = 1;
                List<ItemBusinessRelationDTOBean> itemBusinessRelationDTO = data.itemBusinessRelationDTO;
                // Each name is followed by a separator, so items A and B display as A、B、 with a
                // trailing mark. With a null or empty list, the text view's visibility is
                // untouched and appointItemList stays empty even though the type is 1.
                if (itemBusinessRelationDTO != null && !itemBusinessRelationDTO.isEmpty()) {
                    appointProjectText.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    for (ItemBusinessRelationDTOBean itemBusinessRelationDTOBean : itemBusinessRelationDTO) {
                        Logger2.log(Log.INFO, "ItemBusinessRelationDTOBean", JsonBase.toJsonString(itemBusinessRelationDTOBean));

                        builder.append(itemBusinessRelationDTOBean.itemName);
                        builder.append("、");
                    }

                    appointProjectText.setText(builder.toString());
                    // addAll copies references, so appointItemList holds the same bean objects
                    // that the incoming config holds.
                    appointItemList.addAll(itemBusinessRelationDTO);
                }
            } else if (data.isAppointItem == 2) {
                allDisableProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allDisableProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allProjectView.setBackgroundResource(0);
                appointProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointProjectView.setBackgroundResource(0);

                appointItemType = 2;
                appointProjectText.setVisibility(View.GONE); // 当未选中指定项目时，需要将指定项目文本状态清空
                appointItemList.clear();
                appointProjectText.setText("");
            }

            // Same three-way restyling as the project tabs, applied to the goods tabs and ending
            // with appointGoodsType and appointGoodsList set to match.
            if (data.isAppointGoods == 0) {
                allGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allDisableGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableGoodsView.setBackgroundResource(0);
                appointGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointGoodsView.setBackgroundResource(0);

                appointGoodsType = 0;
                appointGoodsText.setVisibility(View.GONE); // 当未选中指定商品时，需要将指定商品文本状态清空
                appointGoodsList.clear();
                appointGoodsText.setText("");
            } else if (data.isAppointGoods == 1) {
                appointGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                appointGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allGoodsView.setBackgroundResource(0);
                allDisableGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableGoodsView.setBackgroundResource(0);

                // 选中指定商品时，需要显示指定商品文本
                appointGoodsType = 1;
                List<GoodsBusinessRelationDTOBean> goodsBusinessRelationDTO = data.goodsBusinessRelationDTO;
                if (goodsBusinessRelationDTO != null && !goodsBusinessRelationDTO.isEmpty()) {
                    appointGoodsText.setVisibility(View.VISIBLE);
                    StringBuilder builder = new StringBuilder();
                    for (GoodsBusinessRelationDTOBean goodsBusinessRelationDTOBean : goodsBusinessRelationDTO) {
                        Logger2.log(Log.INFO, "ItemBusinessRelationDTOBean", JsonBase.toJsonString(goodsBusinessRelationDTOBean));

                        builder.append(goodsBusinessRelationDTOBean.itemName);
                        builder.append("、");
                    }

                    appointGoodsText.setText(builder.toString());
                    appointGoodsList.addAll(goodsBusinessRelationDTO);
                }
            } else if (data.isAppointGoods == 2) {
                allDisableGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allDisableGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allGoodsView.setBackgroundResource(0);
                appointGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointGoodsView.setBackgroundResource(0);

                appointGoodsType = 2;
                appointGoodsText.setVisibility(View.GONE); // 当未选中指定商品时，需要将指定商品文本状态清空
                appointGoodsList.clear();
                appointGoodsText.setText("");
            }

            // 有效期
            if (data.validityType == 1) {
                // Fixed-days mode shows the day count field and hides the date range layout; the
                // hidden start and end texts are not cleared.
                fixedValidDayView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                fixedDateView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                fixedValidDayView.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedDateView.setBackgroundResource(0);
                fixedDateLayout.setVisibility(View.GONE);
                fixedValidDayLayout.setVisibility(View.VISIBLE);

                isDateRangeValidity = false;
                validDayEdit.setText(String.format(Locale.CHINA, "%d", data.validityPeriod));
            }

            // Both validity checks are separate ifs, but one validityType value can match at most
            // one of them. Any value other than 1 or 2 leaves both layouts as the XML defines
            // them.
            if (data.validityType == 2) {
                fixedValidDayView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                fixedDateView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                fixedValidDayView.setBackgroundResource(0);
                fixedDateView.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedValidDayLayout.setVisibility(View.GONE);
                fixedDateLayout.setVisibility(View.VISIBLE);

                isDateRangeValidity = true;
                startTimeView.setText(data.validityStartTime);
                endTimeView.setText(data.validityEndTime);
            }

            // 核销限制
            if (data.eachDay != null && data.eachTime != null) {
                // Both daily-limit values must be present to switch to the limited layout. The day
                // and count are then written back as plain decimals with %d.
                verifyNotLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                verifyLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                verifyNotLimitView.setBackgroundResource(0);
                verifyLimitView.setBackgroundResource(R.drawable.bg_calendar_selected);
                verifyNotLimitText.setVisibility(View.GONE);
                verifyLimitLayout.setVisibility(View.VISIBLE);

                isLimitEnabled = true;
                limitDayEdit.setText(String.format(Locale.CHINA, "%d", data.eachDay));
                limitCountEdit.setText(String.format(Locale.CHINA, "%d", data.eachTime));
            }

            // 是否与其他优惠叠加
            if (data.isStackable == 0) {
                // The check state is set here before initListeners attaches the check listener, so
                // stackableFlag is assigned by hand in the same branch to stay in step with the
                // box.
                superposeCheckBox.setChecked(true);
                stackableFlag = 0;
            } else {
                superposeCheckBox.setChecked(false);
                stackableFlag = 1;
            }

            // 不可用时间段
            List<ActivityVerifyLimitDTO> timeLimitDTOS = data.activityVerifyLimitDTO;
            // One request is made per remaining entry, and AwardActivityDisableTimeBinder is given
            // both this activity and that original entry to handle its response.
            if (timeLimitDTOS != null && !timeLimitDTOS.isEmpty()) {
                for (ActivityVerifyLimitDTO activityVerifyLimitDTO : data.activityVerifyLimitDTO) {
                    // Entries of type 20, 50 or 60 are skipped and get no request at all.
                    if (activityVerifyLimitDTO.type == 20 || activityVerifyLimitDTO.type == 50
                            || activityVerifyLimitDTO.type == 60) {
                        continue;
                    }

                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class)
                            .formatVerifyLimit(activityVerifyLimitDTO);
                    HttpEngine.getInstance().request(request, new AwardActivityDisableTimeBinder(this, activityVerifyLimitDTO));
                }
            }

            // 不可用核销渠道
            List<VerifyPlatform> verifyPlatforms = data.disablePlatformList;
            // Disabled platforms are appended first and the activity platform limits second, so
            // platformList ends up as the two lists concatenated in that order.
            if (verifyPlatforms != null && verifyPlatforms.size() > 0) {
                platformList.addAll(data.disablePlatformList);
                platformAdapter.notifyDataChanged();
            }

            // 活动平台限制：以平台编码和平台名称填充后加入列表
            List<VerifyPlatform> availableVerifyPlatforms = data.activityPlatformLimitDTO;
            if (availableVerifyPlatforms != null && availableVerifyPlatforms.size() > 0) {
                // Each limit entry is changed in place so that its code and name come from its
                // verify-platform and platform-name values. This also changes the objects still
                // held by data.
                for (VerifyPlatform verifyPlatform : data.activityPlatformLimitDTO) {
                    verifyPlatform.setCode(verifyPlatform.getVerifyPlatform());
                    verifyPlatform.setName(verifyPlatform.getPlatformName());
                }

                platformList.addAll(data.activityPlatformLimitDTO);
                platformAdapter.notifyDataChanged();
            }
        }
    }

    @Override
    public final void initListeners() {

        // The same listener class is reused with different int arguments across unrelated views,
        // so the class together with its int selects the handler, not the class alone. When
        // rewiring a view, keep both.
        confirmButton.setOnClickListener(new AwardRedPacketClickListener(this, 0));

        timeAddView.setOnClickListener(new AwardRedPacketDateListener(this, 1));

        verifyAddView.setOnClickListener(new AwardRedPacketTabClickListener(this, 1));

        // Attached after initViews has already called setChecked, so that initial programmatic
        // change does not reach this listener.
        superposeCheckBox.setOnCheckedChangeListener(new AwardRedPacketCheckListener(this));

        startTimeView.setOnClickListener(new AwardRedPacketClickListener(this, 2));

        endTimeView.setOnClickListener(new AwardRedPacketToggleListener(this, 2));


        allProjectView.setOnClickListener(new AwardRedPacketSelectListener(this, 2));

        allDisableProjectView.setOnClickListener(new AwardRedPacketDateListener(this, 2));

        appointProjectView.setOnClickListener(new AwardRedPacketTabClickListener(this, 2));

        allGoodsView.setOnClickListener(new AwardRedPacketEditListener(this, 1));

        allDisableGoodsView.setOnClickListener(new AwardRedPacketToggleListener(this, 0));

        appointGoodsView.setOnClickListener(new AwardRedPacketSelectListener(this, 0));

        unDiscountsView.setOnClickListener(new AwardRedPacketDateListener(this, 0));

        discountsView.setOnClickListener(new AwardRedPacketTabClickListener(this, 0));

        fixedValidDayView.setOnClickListener(new AwardRedPacketEditListener(this, 0));
        fixedDateView.setOnClickListener(new AwardRedPacketClickListener(this, 1));
        verifyNotLimitView.setOnClickListener(new AwardRedPacketToggleListener(this, 1));
        verifyLimitView.setOnClickListener(new AwardRedPacketSelectListener(this, 1));

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with no Intent, such as a picker closed with the back button, are dropped before
        // the request code is checked.
        if (data == null) {
            return;
        }
        // Codes 1 and 2 require RESULT_OK, while codes 3 and 4 accept only the result code 9898. A
        // screen that returns RESULT_OK for 3 or 4 is ignored here.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 不可用时间段：以描述文字为键保存，并重建列表
            selectedVerifyLimit = (ActivityVerifyLimitDTO) data.getSerializableExtra("key_1");
            String description = data.getStringExtra("key_2");
            // Inserting before the rebuild means a repeated description overwrites its row instead
            // of duplicating it.
            disableTimeMap.put(description, selectedVerifyLimit);
            // The whole list is rebuilt from the map on every result. HashMap iteration order is
            // unspecified, so rows can move to a different position after each addition.
            disabledContainer.removeAllViews();
            for (Map.Entry entry : (Set<Map.Entry>) disableTimeMap.entrySet()) {
                // Inflating with attachToRoot false gives the row layout parameters from the
                // container while leaving the actual attach to addView below.
                View itemView = LayoutInflater.from(this)
                        .inflate(R.layout.view_disable_time_item, disabledContainer, false);
                TextView descriptionTextView = itemView.findViewById(R.id.tv_description);
                ImageView deleteImageView = itemView.findViewById(R.id.img_delete);
                descriptionTextView.setText((CharSequence) entry.getKey());
                // The delete icon carries the map key as its tag, and ClickDispatcher6 receives
                // this activity and the row view. Those are the only handles the delete click has
                // on the entry.
                deleteImageView.setTag(entry.getKey());
                deleteImageView.setOnClickListener(new ClickDispatcher6(6, this, itemView));
                disabledContainer.addView(itemView);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // 不可用核销渠道
            List<VerifyPlatform> platforms = (List<VerifyPlatform>) data.getSerializableExtra("key_1");
            // The returned list replaces everything, including the disabled and activity-limit
            // platforms loaded in edit mode. The picker's result is therefore the full selection,
            // not an addition.
            platformList.clear();
            platformList.addAll(platforms);
            platformAdapter.notifyDataChanged();
        } else if (requestCode == 3 && resultCode == 9898) {
            // 指定项目
            List<ProjectInfo.ProjectSubData> projectList = data.getParcelableArrayListExtra("projectData");
            // Cleared first so that a new project selection replaces the old one rather than
            // merging with it. Each returned project becomes a bean with type 1, its item id and
            // its name.
            appointItemList.clear();
            StringBuilder builder = new StringBuilder();
            for (ProjectInfo.ProjectSubData projectSubData : projectList) {
                builder.append(projectSubData.getItemName());
                builder.append("、");
                Logger2.log(Log.INFO, "projectBusinessList", JsonBase.toJsonString(projectSubData));
                ItemBusinessRelationDTOBean itemBean = new ItemBusinessRelationDTOBean();
                itemBean.type = 1;
                itemBean.businessId = projectSubData.getItemId();
                itemBean.itemName = projectSubData.getItemName();
                appointItemList.add(itemBean);
            }
            // Only the text is set here; appointProjectText keeps whatever visibility it already
            // had.
            appointProjectText.setText(builder.toString());
            // Logs the converted beans, one entry per selected project, after the conversion loop
            // has finished.
            for (ItemBusinessRelationDTOBean itemBean : appointItemList) {
                Logger2.log(Log.INFO, "projectBusinessList", JsonBase.toJsonString(itemBean));
            }
        } else if (requestCode == 4 && resultCode == 9898) {
            // 指定商品
            List<GoodsInfo> goodsList = (List<GoodsInfo>) data.getSerializableExtra("goodsData");
            // Cleared first so that a new goods selection replaces the old one, in the same way as
            // the project result.
            appointGoodsList.clear();
            StringBuilder builder = new StringBuilder();
            for (GoodsInfo goodsInfo : goodsList) {
                builder.append(goodsInfo.getGoodsName());
                builder.append("、");
                Logger2.log(Log.INFO, "goodsBusinessList", JsonBase.toJsonString(goodsInfo));
                GoodsBusinessRelationDTOBean goodsBean = new GoodsBusinessRelationDTOBean();
                // Goods of type 11 are stored with relation type 3 and every other goods type with
                // 2. For example, a returned type of 11 gives 3 and a type of 5 gives 2.
                if (goodsInfo.getType() == 11) {
                    goodsBean.type = 3;
                } else {
                    goodsBean.type = 2;
                }
                goodsBean.businessId = goodsInfo.getGoodsId();
                goodsBean.itemName = goodsInfo.getGoodsName();
                appointGoodsList.add(goodsBean);
            }
            // Only the text changes here; appointGoodsText keeps its current visibility, and the
            // trailing separator rule is the same as for projects.
            appointGoodsText.setText(builder.toString());
            for (GoodsBusinessRelationDTOBean goodsBean : appointGoodsList) {
                Logger2.log(Log.INFO, "goodsBusinessList", JsonBase.toJsonString(goodsBean));
            }
        }
    }

}
