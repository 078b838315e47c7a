/*
 * Builds the form for creating or editing one coupon setup. initViews finds the views, reads a
 * coupon type and an optional existing config from the launching intent, and pre-fills every tab,
 * edit box and list from that config. bindListeners attaches listener objects, each built with
 * this activity and an int, to each control. onActivityResult merges the picks returned by child
 * screens into the same public fields and views. initViews must run before any result is handled,
 * because it creates disableTimeMap and the platform adapter that onActivityResult relies on.
 */
package com.garvono.shop.share.marketing.activities.award;

import android.app.Activity;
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

import unnamed.ActionClickListener2;
import unnamed.CheckedChangeListener;
import unnamed.DisplayUtils;
import unnamed.HttpRequest;
import unnamed.JsonBase;
import unnamed.Logger2;
import unnamed.MoneyFormatter;
import unnamed.NameInputFilter;
import unnamed.PackageClickListener;
import unnamed.PackageClickListener2;
import unnamed.PackageClickListener3;
import unnamed.PackageClickListener4;
import unnamed.PackageClickListener5;
import unnamed.ShopShareApi2;
import unnamed.AwardTicketTabClickListener;
import unnamed.BaseActivity3;
import unnamed.VerifyLimitCallback;
import unnamed.VerifyPlatformAdapter;
import unnamed.TimePickerDialog;

public class AddAwardTicketPackageActivity extends BaseActivity3 {
    public static final int DEFAULT_STATE = 0;

    /**
     * Request codes that onActivityResult matches. 1 brings back a disabled time, 2 a platform
     * list, 3 a project selection and 4 a goods selection. Codes 3 and 4 are accepted only with
     * result code 9898, not with RESULT_OK.
     */
    private static final int REQUEST_CODE_1 = 0x0001;
    private static final int REQUEST_CODE_2 = 0x0002;
    private static final int REQUEST_CODE_3 = 0x0003;
    private static final int REQUEST_CODE_4 = 0x0004;

    /**
     * Defaults to false. initViews sets it true when the config's validityType is 2 and false when
     * it is 1, so any other type leaves it false.
     */
    public boolean useDateRange = false;
    /**
     * Becomes true only when the passed config carries both eachDay and eachTime.
     */
    public boolean useDailyLimit = false;
    /**
     * Set to 0 when the config's isStackable is 0, which also checks the box, and to 1 for any
     * other value. A new coupon with no config keeps 0.
     */
    public int superposeState = 0;
    /**
     * Read from the intent extra "key_1", which falls back to 0 when the extra is absent.
     */
    public int couponType;
    /**
     * Backs the platform flow adapter. Disabled platforms and platform limits from the config are
     * merged into this one list, and a platform pick result replaces its whole contents.
     */
    public final ArrayList<VerifyPlatform> platformList = new ArrayList<>();
    /**
     * Keyed by each disabled time's description text, so a second time with the same description
     * replaces the first.
     */
    public HashMap<String, ActivityVerifyLimitDTO> disableTimeMap;
    public VerifyPlatformAdapter verifyPlatformAdapter;
    /**
     * Turns true when the config holds a verification limit of type 60; that case also shows
     * mostUseLayout.
     */
    public boolean useMostCountFlag = false;
    public boolean isDiscountParticipate = false;
    /**
     * Follow the config's isAppointItem and isAppointGoods codes. A code other than 0, 1 or 2
     * matches no branch in initViews, so the value stays at its initial 0.
     */
    public int appointItemType = 0;
    public int appointGoodsType = 0;
    public TextView allDisableProjectView;
    public TextView allProjectView;
    public TextView appointProjectView;
    public TextView allDisableGoodsView;
    public TextView allGoodsView;
    public TextView appointGoodsView;
    public TimePickerDialog StartTimePicker;
    public TimePickerDialog EndTimePicker;

    public TextView ticketNameView;
    public TextView discountsView;
    public TextView unDiscountsView;
    public TextView fixedValidDayView;
    public TextView fixedDateView;
    public ConstraintLayout fixedValidDayLayout;
    public ConstraintLayout fixedDateLayout;
    public ConstraintLayout verifyLimitLayout;
    public ConstraintLayout mostUseLayout;
    public EditText validDayEdit;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView verifyNotLimitView;
    public TextView verifyNotLimitHint;
    public TextView verifyLimitView;
    public EditText limitDayEdit;
    public EditText limitCountEdit;
    public TextView addTimeView;
    public TextView addVerifyView;
    public CheckBox stackCheckBox;
    public TextView confirmButton;
    /**
     * Replaced in initViews by a new bean that carries only the id of the passed config. The
     * passed config's other values go into views and fields instead.
     */
    public ActivityCouponConfigDTOSBean couponConfig;
    public LinearLayout disabledContainer;
    public FlowLayout disabledVerifyFlow;
    public EditText useCountEdit;
    public EditText mostCountEdit;
    public TextView countNotLimitView;
    public TextView countLimitView;
    public EditText ticketFullEdit;
    public EditText ticketSubtractEdit;
    public final CouponDiscountRuleTemplateDTOBean discountRule = new CouponDiscountRuleTemplateDTOBean();
    public ClearEditText awardNameEdit;
    public EditText effectTimeEdit;
    public TextView appointProjectListView;
    /**
     * Holds the appointed projects. It is filled from the config only in appointed mode (code 1),
     * and each project pick result rebuilds it from scratch.
     */
    public final ArrayList<ItemBusinessRelationDTOBean> itemRelations = new ArrayList<>();
    public TextView appointGoodsListView;
    /**
     * Holds the appointed goods, filled and rebuilt the same way as itemRelations.
     */
    public final ArrayList<GoodsBusinessRelationDTOBean> goodsRelations = new ArrayList<>();
    public final ArrayList<ActivityVerifyLimitDTO> verifyLimits = new ArrayList<>();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_award_ticket_package;
    }

    @Override
    public final void initViews() {
        //是否指定项目可用
        allDisableProjectView = (TextView) findViewById(R.id.tv_all_disable_project);
        allProjectView = (TextView) findViewById(R.id.tv_all_project);
        appointProjectView = (TextView) findViewById(R.id.tv_appoint_project);
        appointProjectListView = findViewById(R.id.appoint_project_view);

        allDisableGoodsView = (TextView) findViewById(R.id.tv_all_disable_goods);
        allGoodsView = (TextView) findViewById(R.id.tv_all_goods);
        appointGoodsView = (TextView) findViewById(R.id.tv_appoint_goods);
        appointGoodsListView = findViewById(R.id.appoint_goods_view);

        discountsView = (TextView) findViewById(R.id.tv_discounts);
        unDiscountsView = (TextView) findViewById(R.id.tv_un_discounts);

        ticketFullEdit = findViewById(R.id.edit_ticket_full);
        ticketSubtractEdit = findViewById(R.id.edit_ticket_subtract);
        useCountEdit = findViewById(R.id.edit_use_count);

        mostUseLayout = findViewById(R.id.most_use_layout);
        countNotLimitView = (TextView) findViewById(R.id.tv_count_not_limit);
        countLimitView = (TextView) findViewById(R.id.tv_count_limit);
        mostCountEdit = findViewById(R.id.edit_most_count);


        ticketNameView = (TextView) findViewById(R.id.ticket_name);
        awardNameEdit = (ClearEditText) findViewById(R.id.edit_award_name);
        effectTimeEdit = findViewById(R.id.edit_effect_time);

        fixedValidDayView = (TextView) findViewById(R.id.tv_fixed_valid_day);
        fixedValidDayLayout = (ConstraintLayout) findViewById(R.id.fixed_valid_day_layout);
        validDayEdit = findViewById(R.id.edit_valid_day);

        fixedDateView = (TextView) findViewById(R.id.tv_fixed_date);
        fixedDateLayout = (ConstraintLayout) findViewById(R.id.fixed_date_layout);
        startTimeView = (TextView) findViewById(R.id.tv_start_time);
        endTimeView = (TextView) findViewById(R.id.tv_end_time);

        // The not-limited hint and the limit layout are shown opposite each other; the daily-limit
        // branch below hides the hint and shows the layout.
        verifyNotLimitView = (TextView) findViewById(R.id.tv_verify_not_limit);
        verifyNotLimitHint = findViewById(R.id.verify_not_limit_view);
        verifyLimitView = (TextView) findViewById(R.id.tv_verify_limit);
        verifyLimitLayout = (ConstraintLayout) findViewById(R.id.verify_limit_view);
        limitDayEdit = findViewById(R.id.edit_limit_day);
        limitCountEdit = findViewById(R.id.edit_limit_count);

        addTimeView = (TextView) findViewById(R.id.tv_time_add);
        addVerifyView = (TextView) findViewById(R.id.tv_verify_add);
        stackCheckBox = (CheckBox) findViewById(R.id.is_check_superpose);
        confirmButton = (TextView) findViewById(R.id.confirm_bt);
        disabledContainer = (LinearLayout) findViewById(R.id.ly_container_disabled);
        disabledVerifyFlow = (FlowLayout) findViewById(R.id.disabled_verify_flow);

        awardNameEdit.setFilters(new InputFilter[]{new NameInputFilter()});
        couponType = getIntent().getIntExtra("key_1", 0);
        Logger2.log(Log.INFO, "couponType", JsonBase.toJsonString(couponType));

        // This local variable shadows the field of the same name. From here on, couponConfig is
        // the passed config and this.couponConfig is the new bean.
        ActivityCouponConfigDTOSBean couponConfig = (ActivityCouponConfigDTOSBean) getIntent().getSerializableExtra("key_2");

        // The label depends only on couponType, so it is set whether or not a config was passed.
        ticketNameView.setText(Logger2.toText(couponType));

        this.couponConfig = new ActivityCouponConfigDTOSBean();

        // Created before the null check, so adding disabled times and platforms works for new
        // coupons as well as for edits.
        disableTimeMap = new HashMap<String, ActivityVerifyLimitDTO>();
        verifyPlatformAdapter = new VerifyPlatformAdapter(platformList);
        disabledVerifyFlow.setAdapter(verifyPlatformAdapter);

        if (couponConfig != null) {

            this.couponConfig.id = couponConfig.id;

            awardNameEdit.setText(couponConfig.couponName);
            // Appending "" turns the numeric values into text for the edit boxes.
            useCountEdit.setText(couponConfig.totalUseCount + "");
            effectTimeEdit.setText(couponConfig.validityDelayPeriod + "");

            //满减优惠券
            if (null != couponConfig.couponDiscountRuleTemplateDTO) {
                ticketFullEdit.setText(MoneyFormatter.formatAmount(couponConfig.couponDiscountRuleTemplateDTO.originalAmount));
                ticketSubtractEdit.setText(MoneyFormatter.formatAmount(couponConfig.couponDiscountRuleTemplateDTO.discountAmount));
            }

            //是否参加折扣
            if (couponConfig.isParticipatePreferential == 1) {

                // The chosen tab gets white text on bg_calendar_selected, and the other tab
                // returns to colorPrimary with no background. Every selector in this form uses the
                // same pattern.
                discountsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                discountsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                unDiscountsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                unDiscountsView.setBackgroundResource(0);
                isDiscountParticipate = true;
            }

            //指定项目可用：0全部项目 1指定项目 2全部不可用
            if (couponConfig.isAppointItem == 0) {
                allProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                appointProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointProjectView.setBackgroundResource(0);
                allDisableProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableProjectView.setBackgroundResource(0);
                appointItemType = 0;

                // Both non-appointed branches hide and blank the name list and drop earlier
                // relations, so no appointed projects remain selected.
                appointProjectListView.setVisibility(View.GONE);
                itemRelations.clear();
                appointProjectListView.setText("");
            } else if (couponConfig.isAppointItem == 1) {
                appointProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                appointProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allProjectView.setBackgroundResource(0);
                allDisableProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableProjectView.setBackgroundResource(0);
                appointItemType = 1;

                // In appointed mode, a null or empty relation list skips this block, leaving the
                // name list's visibility and text and itemRelations unchanged.
                if (couponConfig.itemBusinessRelationDTO != null && !couponConfig.itemBusinessRelationDTO.isEmpty()) {
                    appointProjectListView.setVisibility(View.VISIBLE);
                    StringBuilder projectNameStr = new StringBuilder();
                    for (ItemBusinessRelationDTOBean projectData : couponConfig.itemBusinessRelationDTO) {

                        Logger2.log(Log.INFO, "ItemBusinessRelationDTOBean", JsonBase.toJsonString(projectData));

                        // A "、" follows every name, so two projects A and B display as "A、B、".
                        projectNameStr.append(projectData.itemName);
                        projectNameStr.append("、");

                    }
                    appointProjectListView.setText(projectNameStr.toString());
                    itemRelations.addAll(couponConfig.itemBusinessRelationDTO);
                }
            } else if (couponConfig.isAppointItem == 2) {
                allDisableProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allDisableProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allProjectView.setBackgroundResource(0);
                appointProjectView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointProjectView.setBackgroundResource(0);
                appointItemType = 2;
                appointProjectListView.setVisibility(View.GONE);
                itemRelations.clear();
                appointProjectListView.setText("");
            }


            //指定商品可用：0全部商品 1指定商品 2全部不可用
            if (couponConfig.isAppointGoods == 0) {
                // Same three-way handling as the project tabs, applied to the goods tabs,
                // goodsRelations and the goods name list.
                allGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allDisableGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableGoodsView.setBackgroundResource(0);
                appointGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointGoodsView.setBackgroundResource(0);
                appointGoodsType = 0;
                appointGoodsListView.setVisibility(View.GONE);
                goodsRelations.clear();
                appointGoodsListView.setText("");
            } else if (couponConfig.isAppointGoods == 1) {
                appointGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                appointGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allGoodsView.setBackgroundResource(0);
                allDisableGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allDisableGoodsView.setBackgroundResource(0);
                appointGoodsType = 1;

                // As with projects, a null or empty goods list in appointed mode leaves the list
                // view and goodsRelations as they were.
                if (couponConfig.goodsBusinessRelationDTO != null && !couponConfig.goodsBusinessRelationDTO.isEmpty()) {

                    appointGoodsListView.setVisibility(View.VISIBLE);
                    StringBuilder goodsNameStr = new StringBuilder();
                    for (GoodsBusinessRelationDTOBean goodsData : couponConfig.goodsBusinessRelationDTO) {

                        Logger2.log(Log.INFO, "ItemBusinessRelationDTOBean", JsonBase.toJsonString(goodsData));

                        goodsNameStr.append(goodsData.itemName);
                        goodsNameStr.append("、");
                    }
                    appointGoodsListView.setText(goodsNameStr.toString());
                    goodsRelations.addAll(couponConfig.goodsBusinessRelationDTO);
                }
            } else if (couponConfig.isAppointGoods == 2) {
                allDisableGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                allDisableGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                allGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                allGoodsView.setBackgroundResource(0);
                appointGoodsView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                appointGoodsView.setBackgroundResource(0);
                appointGoodsType = 2;
                appointGoodsListView.setVisibility(View.GONE);
                goodsRelations.clear();
                appointGoodsListView.setText("");
            }

            //有效期类型
            if (couponConfig.validityType == 1) {
                fixedValidDayView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                fixedDateView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                fixedValidDayView.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedDateView.setBackgroundResource(0);
                fixedDateLayout.setVisibility(View.GONE);
                fixedValidDayLayout.setVisibility(View.VISIBLE);
                useDateRange = false;
                // %d with Locale.CHINA writes plain digits, so a validityPeriod of 30 becomes
                // "30".
                validDayEdit.setText(String.format(Locale.CHINA, "%d", couponConfig.validityPeriod));
            }
            if (couponConfig.validityType == 2) {
                fixedValidDayView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                fixedDateView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                fixedValidDayView.setBackgroundResource(0);
                fixedDateView.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedValidDayLayout.setVisibility(View.GONE);
                fixedDateLayout.setVisibility(View.VISIBLE);

                useDateRange = true;
                // The start and end values are shown exactly as the config holds them, with no
                // reformatting.
                startTimeView.setText(couponConfig.validityStartTime);
                endTimeView.setText(couponConfig.validityEndTime);
            }


            //核销次数限制
            if (couponConfig.eachDay != null && couponConfig.eachTime != null) {
                verifyNotLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                verifyLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                verifyNotLimitView.setBackgroundResource(0);
                verifyLimitView.setBackgroundResource(R.drawable.bg_calendar_selected);
                verifyNotLimitHint.setVisibility(View.GONE);
                verifyLimitLayout.setVisibility(View.VISIBLE);

                useDailyLimit = true;

                limitDayEdit.setText(String.format(Locale.CHINA, "%d", couponConfig.eachDay));
                limitCountEdit.setText(String.format(Locale.CHINA, "%d", couponConfig.eachTime));
            }

            //是否可叠加使用
            if (couponConfig.isStackable == 0) {
                stackCheckBox.setChecked(true);
                superposeState = 0;
            } else {
                stackCheckBox.setChecked(false);
                superposeState = 1;
            }

            //最多使用次数
            if (couponConfig.activityVerifyLimitDTO != null && !couponConfig.activityVerifyLimitDTO.isEmpty()) {
                for (ActivityVerifyLimitDTO verifyLimit : couponConfig.activityVerifyLimitDTO) {
                    if (verifyLimit.type == 60) {
                        countLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                        countLimitView.setBackgroundResource(R.drawable.bg_calendar_selected);
                        countNotLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                        countNotLimitView.setBackgroundResource(0);
                        mostUseLayout.setVisibility(View.VISIBLE);
                        useMostCountFlag = true;
                        mostCountEdit.setText(String.format(Locale.CHINA, "%d", verifyLimit.quantityLimit));
                    }
                }
            }

            // A second pass sends each limit whose type is not 20, 50 or 60 to formatVerifyLimit,
            // one request per entry. Each reply goes to a VerifyLimitCallback built with this
            // activity and that entry. Type 60 was handled above, and types 20 and 50 are not
            // sent.
            if (couponConfig.activityVerifyLimitDTO != null && !couponConfig.activityVerifyLimitDTO.isEmpty()) {
                for (ActivityVerifyLimitDTO verifyLimit : couponConfig.activityVerifyLimitDTO) {
                    if (verifyLimit.type != 20
                            && verifyLimit.type != 50
                            && verifyLimit.type != 60) {
                        HttpRequest verifyLimitData = HttpEngine.getInstance().getService(ShopShareApi2.class)
                                .formatVerifyLimit(verifyLimit);
                        HttpEngine.getInstance().request(verifyLimitData, new VerifyLimitCallback(this, verifyLimit));
                    }
                }
            }

            //禁用平台
            if (couponConfig.disablePlatformList != null && couponConfig.disablePlatformList.size() > 0) {
                platformList.addAll(couponConfig.disablePlatformList);
                verifyPlatformAdapter.notifyDataChanged();
            }

            //核销平台限制
            if (couponConfig.activityPlatformLimitDTO != null && couponConfig.activityPlatformLimitDTO.size() > 0) {

                // Copies verifyPlatform into code and platformName into name, so these entries
                // hold their values in the same two fields before they share platformList with the
                // disabled platforms.
                for (VerifyPlatform verifyPlatform : couponConfig.activityPlatformLimitDTO) {
                    verifyPlatform.setCode(verifyPlatform.getVerifyPlatform());
                    verifyPlatform.setName(verifyPlatform.getPlatformName());
                }

                platformList.addAll(couponConfig.activityPlatformLimitDTO);
                verifyPlatformAdapter.notifyDataChanged();
            }
        }

    }

    @Override
    public final void bindListeners() {

        //确定
        confirmButton.setOnClickListener(new PackageClickListener(this, 0));

        //添加禁用时间
        addTimeView.setOnClickListener(new AwardTicketTabClickListener(this, 1));

        //添加核销平台
        addVerifyView.setOnClickListener(new PackageClickListener(this, 2));

        //叠加使用
        stackCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(1, this));

        //添加开始时间
        startTimeView.setOnClickListener(new PackageClickListener3(this, 2));

        //添加结束时间
        endTimeView.setOnClickListener(new PackageClickListener4(this, 2));

        //应用项目
        allProjectView.setOnClickListener(new PackageClickListener5(this, 2));
        allDisableProjectView.setOnClickListener(new AwardTicketTabClickListener(this, 2));
        appointProjectView.setOnClickListener(new PackageClickListener(this, 3));

        //应用商品
        allGoodsView.setOnClickListener(new PackageClickListener2(this, 2));
        allDisableGoodsView.setOnClickListener(new PackageClickListener2(this, 0));
        appointGoodsView.setOnClickListener(new PackageClickListener3(this, 0));

        //是否参加折扣
        unDiscountsView.setOnClickListener(new PackageClickListener4(this, 0));
        discountsView.setOnClickListener(new PackageClickListener5(this, 0));


        // The count, validity and verification tab pairs reuse the listener classes above with int
        // 0 or 1.
        countNotLimitView.setOnClickListener(new AwardTicketTabClickListener(this, 0));
        countLimitView.setOnClickListener(new PackageClickListener(this, 1));

        fixedValidDayView.setOnClickListener(new PackageClickListener2(this, 1));
        fixedDateView.setOnClickListener(new PackageClickListener3(this, 1));

        verifyNotLimitView.setOnClickListener(new PackageClickListener4(this, 1));
        verifyLimitView.setOnClickListener(new PackageClickListener5(this, 1));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent ends handling for every request code, so a child screen that returns no
        // data changes nothing here.
        if (data == null) {
            return;
        }

        // Each branch needs both its request code and its expected result code. A cancelled pick
        // or a mismatched code falls through every branch and is ignored.
        if (requestCode == REQUEST_CODE_1 && resultCode == Activity.RESULT_OK) {
            ActivityVerifyLimitDTO activityVerifyLimit = (ActivityVerifyLimitDTO) data.getSerializableExtra("key_1");
            String description = data.getStringExtra("key_2");
            disableTimeMap.put(description, activityVerifyLimit);
            // All rows are rebuilt from the map on each addition. HashMap iteration order is not
            // insertion order, so existing rows may change position after a pick.
            disabledContainer.removeAllViews();
            for (Map.Entry<String, ActivityVerifyLimitDTO> map : disableTimeMap.entrySet()) {
                // Inflating with the container as parent but false for attach gives the row the
                // container's layout params; addView then attaches it.
                View view = LayoutInflater.from(this).inflate(R.layout.view_disable_time_item, disabledContainer, false);
                TextView descriptionText = (TextView) view.findViewById(R.id.tv_description);
                ImageView deleteView = (ImageView) view.findViewById(R.id.img_delete);
                descriptionText.setText(map.getKey());
                // The map key is stored as the delete icon's tag, so each icon carries the
                // description of its own row. The click handler receives this activity and the row
                // view.
                deleteView.setTag(map.getKey());
                deleteView.setOnClickListener(new ActionClickListener2(5, this, view));
                disabledContainer.addView(view);
            }
        } else if (requestCode == REQUEST_CODE_2 && resultCode == Activity.RESULT_OK) {
            // The received list replaces every platform shown, including those loaded from the
            // config in initViews.
            List<VerifyPlatform> verifyList = (List<VerifyPlatform>) data.getSerializableExtra("key_1");
            this.platformList.clear();
            this.platformList.addAll(verifyList);
            verifyPlatformAdapter.notifyDataChanged();
        } else if (requestCode == REQUEST_CODE_3 && resultCode == 9898) {
            //项目选择

            List<ProjectInfo.ProjectSubData> projectInfos = data.getParcelableArrayListExtra("projectData");

            // Clearing first makes a pick replace the earlier appointed projects instead of adding
            // to them.
            itemRelations.clear();

            StringBuilder projectNameStr = new StringBuilder();
            for (ProjectInfo.ProjectSubData projectInfo : projectInfos) {

                projectNameStr.append(projectInfo.getItemName());
                projectNameStr.append("、");

                Logger2.log(Log.INFO, "projectBusinessList", JsonBase.toJsonString(projectInfo));

                ItemBusinessRelationDTOBean relationDTOBean = new ItemBusinessRelationDTOBean();
                relationDTOBean.type = 1;
                relationDTOBean.businessId = projectInfo.getItemId();
                relationDTOBean.itemName = projectInfo.getItemName();

                itemRelations.add(relationDTOBean);
            }

            // Uses the same "A、B、" format as the pre-fill in initViews; the list view's visibility
            // is not changed here.
            appointProjectListView.setText(projectNameStr.toString());


            // Logs the rebuilt relations only; the loop changes no state.
            for (ItemBusinessRelationDTOBean relationDTOBean : itemRelations) {
                Logger2.log(Log.INFO, "projectBusinessList", JsonBase.toJsonString(relationDTOBean));
            }

        } else if (requestCode == REQUEST_CODE_4 && resultCode == 9898) {

            //商品选择
            List<GoodsInfo> goodsInfos = (List<GoodsInfo>) data.getSerializableExtra("goodsData");

            // As with projects, a goods pick replaces the earlier goods relations rather than
            // appending to them.
            goodsRelations.clear();


            StringBuilder goodsNameStr = new StringBuilder();
            for (GoodsInfo goodsInfo : goodsInfos) {
                goodsNameStr.append(goodsInfo.getGoodsName());
                goodsNameStr.append("、");

                Logger2.log(Log.INFO, "goodsBusinessList", JsonBase.toJsonString(goodsInfo));

                GoodsBusinessRelationDTOBean relationDTOBean = new GoodsBusinessRelationDTOBean();
                // Goods of type 11 map to relation type 3 and all other goods to type 2. For
                // example, a goods type of 5 becomes relation type 2.
                if (goodsInfo.getType() == 11) {
                    relationDTOBean.type = 3;
                } else {
                    relationDTOBean.type = 2;
                }
                relationDTOBean.businessId = goodsInfo.getGoodsId();
                relationDTOBean.itemName = goodsInfo.getGoodsName();

                goodsRelations.add(relationDTOBean);
            }

            // The name string is built in pick order, so the display follows the order the picker
            // returned.
            appointGoodsListView.setText(goodsNameStr.toString());


            for (GoodsBusinessRelationDTOBean relationDTOBean : goodsRelations) {
                Logger2.log(Log.INFO, "goodsBusinessList", JsonBase.toJsonString(relationDTOBean));
            }
        }
    }

}
