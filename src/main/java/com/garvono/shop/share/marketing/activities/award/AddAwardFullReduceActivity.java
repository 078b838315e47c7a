/*
 * Collects the settings of a coupon award: a spend threshold and discount amount, how long it
 * stays valid, which projects and goods it covers, verification limits, disabled times and
 * platforms, and whether it stacks with other offers. The settings are held in public fields.
 * initView binds the views and reads the coupon type and an optional existing config from the
 * launching Intent, which it uses to preselect toggles and prefill lists. initListener hands this
 * activity to listener objects so they can read and change those fields, which means it must run
 * after initView has bound the views. onActivityResult merges what child screens return under
 * request codes 1 to 4 into disableTimeMap, platformList, selectedProjects and selectedGoods.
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

import unnamed.ActionClickListener2;
import unnamed.HttpRequest;
import unnamed.AwardFullReduceClickListener;
import unnamed.AwardFullReduceClickListener2;
import unnamed.AwardOptionClickListener;
import unnamed.AwardOptionClickListener2;
import unnamed.AwardOptionClickListener3;
import unnamed.AwardOptionClickListener4;
import unnamed.BaseActivity3;
import unnamed.CheckChangeListener2;
import unnamed.ActivityVerifyLimitCallback;
import unnamed.ShopShareApi2;
import unnamed.DisplayUtils;
import unnamed.JsonBase;
import unnamed.TimePickerDialog;
import unnamed.Logger;
import unnamed.MoneyFormatter;
import unnamed.NameInputFilter;
import unnamed.VerifyPlatformAdapter;

/**
 * The form state sits in public fields rather than private ones because the listener classes built
 * in initListener receive this activity and act on these views and values directly.
 */
public class AddAwardFullReduceActivity extends BaseActivity3 {
    /**
     * Fallback for couponType when the launching Intent carries no "key_1" extra.
     */
    public static final int defaultValue = 0;
    /**
     * Set to true in initView only when the edit config has isParticipatePreferential equal to 1;
     * every other value keeps the default of false.
     */
    public boolean isParticipatePreferential = false;
    public int couponType;
    public TextView tvTicketName;
    public EditText etTicketFull;
    public EditText etTicketSubtract;
    public EditText etEffectTime;
    public TextView tvFixedValidDay;
    public TextView tvFixedDate;
    public ConstraintLayout fixedDateLayout;
    public ConstraintLayout fixedValidDayLayout;
    public EditText etValidDay;
    public TextView tvStartTime;
    public TextView tvEndTime;
    public TextView tvVerifyNotLimit;
    public ConstraintLayout verifyLimitView;
    public TextView verifyNotLimitView;
    public TextView tvVerifyLimit;
    public EditText etLimitDay;
    public EditText etLimitCount;
    public TextView tvTimeAdd;
    public TextView tvVerifyAdd;
    public TextView btnConfirm;
    public ClearEditText etAwardName;
    public CheckBox checkSuperpose;
    public FlowLayout disabledVerifyFlow;
    public TextView tvAllDisableGoods;
    public TextView tvAllGoods;
    public TextView tvAppointGoods;
    public TextView appointGoodsView;
    public TextView tvAllDisableProject;
    public TextView tvAllProject;
    public TextView tvAppointProject;
    public TextView appointProjectView;
    public LinearLayout containerDisabled;
    /**
     * Raw map from a disabled-time description string to its ActivityVerifyLimitDTO. Putting an
     * existing key again replaces the old value, so each description shows as only one row.
     */
    public HashMap disableTimeMap;
    /**
     * Built on the first open and reused; see AwardFullReduceClickListener and
     * AwardOptionClickListener.
     */
    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;
    public TextView tvDiscounts;
    public TextView tvUnDiscounts;
    public ActivityCouponConfigDTOSBean couponConfig;
    public ActivityVerifyLimitDTO verifyLimitDto;
    public VerifyPlatformAdapter flowAdapter;
    /**
     * False means a validity of a number of days (validityType 1, fixedValidDayLayout shown); true
     * means a start and end date (validityType 2, fixedDateLayout shown).
     */
    public boolean isFixedDate = false;
    /**
     * Becomes true in initView only when the edit config has both eachDay and eachTime set; if
     * either is null, the not-limited layout stays as it was.
     */
    public boolean isVerifyLimit = false;
    /**
     * Kept in step with checkSuperpose when a config is loaded: checked goes with 0 and unchecked
     * goes with 1.
     */
    public int superposeFlag = 0;// 是否允许叠加，0允许 1不允许

    /**
     * Raw list that is handed to flowAdapter when the adapter is created. Every change made to it
     * in this class is followed by flowAdapter.notifyDataChanged().
     */
    public final ArrayList platformList = new ArrayList();
    /**
     * Uses the same codes as isAppointItem: 0 highlights tvAllProject, 1 highlights
     * tvAppointProject, and 2 highlights tvAllDisableProject. Only with 1 are appointProjectView
     * shown and selectedProjects filled.
     */
    public int projectAppointType = 0;
    /**
     * Uses the same codes as isAppointGoods and the same 0/1/2 pattern as projectAppointType,
     * applied to the goods buttons, appointGoodsView and selectedGoods.
     */
    public int goodsAppointType = 0;
    public final CouponDiscountRuleTemplateDTOBean discountRule = new CouponDiscountRuleTemplateDTOBean();
    /**
     * Filled either from the edit config's itemBusinessRelationDTO or from the request 3 result.
     * It is cleared whenever the project choice is 0 or 2.
     */
    public final ArrayList<ItemBusinessRelationDTOBean> selectedProjects = new ArrayList<>();
    /**
     * Filled either from the edit config's goodsBusinessRelationDTO or from the request 4 result.
     * It is cleared whenever the goods choice is 0 or 2.
     */
    public final ArrayList<GoodsBusinessRelationDTOBean> selectedGoods = new ArrayList<>();
    public final ArrayList<ActivityVerifyLimitDTO> verifyLimitList = new ArrayList<>();
    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_award_full_reduce;
    }

    @Override
    public final void initListener() {
        // Every view used below is assigned in initView; if this ran first, each
        // setOnClickListener call would throw NullPointerException.
        btnConfirm.setOnClickListener(new AwardFullReduceClickListener(this, 0));
        tvTimeAdd.setOnClickListener(new AwardOptionClickListener3(this,1));
        tvVerifyAdd.setOnClickListener(new AwardFullReduceClickListener2(this, 1));
        checkSuperpose.setOnCheckedChangeListener(new CheckChangeListener2(0, this));
        tvStartTime.setOnClickListener(new AwardFullReduceClickListener(this, 2));
        tvEndTime.setOnClickListener(new AwardOptionClickListener(this, 2));
        //项目
        tvAllProject.setOnClickListener(new AwardOptionClickListener2(this, 2));
        tvAllDisableProject.setOnClickListener(new AwardOptionClickListener3(this, 2));
        tvAppointProject.setOnClickListener(new AwardFullReduceClickListener2(this, 2));
        //goods
        tvAllGoods.setOnClickListener(new AwardOptionClickListener4(this,1));
        tvAllDisableGoods.setOnClickListener(new AwardOptionClickListener(this,0));
        tvAppointGoods.setOnClickListener(new AwardOptionClickListener2(this,0));
        //是否与其他优惠共用
        tvUnDiscounts.setOnClickListener(new AwardOptionClickListener3(this,0));
        tvDiscounts.setOnClickListener(new AwardFullReduceClickListener2(this,0));
        //定时
        tvFixedValidDay.setOnClickListener(new AwardOptionClickListener4(this,0));
        tvFixedDate.setOnClickListener(new AwardFullReduceClickListener(this,1));
        //验证
        tvVerifyNotLimit.setOnClickListener(new AwardOptionClickListener(this,1));
        tvVerifyLimit.setOnClickListener(new AwardOptionClickListener2(this,1));
    }

    @Override
    public final void initView() {
        tvTicketName = findViewById(R.id.ticket_name);
        etAwardName = findViewById(R.id.edit_award_name);
        etTicketFull = findViewById(R.id.edit_ticket_full);
        etTicketSubtract = findViewById(R.id.edit_ticket_subtract);
        //项目
        tvAllDisableProject = findViewById(R.id.tv_all_disable_project);
        tvAllProject = findViewById(R.id.tv_all_project);
        tvAppointProject = findViewById(R.id.tv_appoint_project);
        appointProjectView = findViewById(R.id.appoint_project_view);
        //goods
        tvAllDisableGoods = findViewById(R.id.tv_all_disable_goods);
        tvAllGoods = findViewById(R.id.tv_all_goods);
        tvAppointGoods = findViewById(R.id.tv_appoint_goods);
        appointGoodsView = findViewById(R.id.appoint_goods_view);
        //是否与其他优惠共用
        tvDiscounts = findViewById(R.id.tv_discounts);
        tvUnDiscounts = findViewById(R.id.tv_un_discounts);
        //有效期
        etEffectTime = findViewById(R.id.edit_effect_time);
        tvFixedValidDay = findViewById(R.id.tv_fixed_valid_day);
        fixedValidDayLayout = findViewById(R.id.fixed_valid_day_layout);
        etValidDay = findViewById(R.id.edit_valid_day);
        tvFixedDate = findViewById(R.id.tv_fixed_date);
        fixedDateLayout = findViewById(R.id.fixed_date_layout);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndTime = findViewById(R.id.tv_end_time);
        //验证
        tvVerifyNotLimit = findViewById(R.id.tv_verify_not_limit);
        verifyNotLimitView = findViewById(R.id.verify_not_limit_view);
        tvVerifyLimit = findViewById(R.id.tv_verify_limit);
        verifyLimitView = findViewById(R.id.verify_limit_view);
        etLimitDay = findViewById(R.id.edit_limit_day);
        etLimitCount = findViewById(R.id.edit_limit_count);
        tvTimeAdd = findViewById(R.id.tv_time_add);
        tvVerifyAdd = findViewById(R.id.tv_verify_add);
        //叠加使用
        checkSuperpose = findViewById(R.id.is_check_superpose);
        btnConfirm = findViewById(R.id.confirm_bt);
        containerDisabled = findViewById(R.id.ly_container_disabled);
        disabledVerifyFlow = findViewById(R.id.disabled_verify_flow);
        // setFilters replaces the whole filter array, so any filter set on this field beforehand,
        // including one from XML, is dropped.
        etAwardName.setFilters(new InputFilter[]{new NameInputFilter()});
        //获取传递的数据
        couponType = getIntent().getIntExtra("key_1", defaultValue);
        Logger.log(Log.INFO, "couponType", JsonBase.toJsonString(couponType));
        // A null result means a new award is being created; a non-null result puts the screen into
        // edit mode and runs the prefill block below.
        ActivityCouponConfigDTOSBean couponEditConfig = (ActivityCouponConfigDTOSBean) getIntent().getSerializableExtra("key_2");
        tvTicketName.setText(Logger.getCouponTypeName(couponType));
        // Always a fresh object; in edit mode only id is copied from the incoming config, so every
        // other setting has to come back from the form fields.
        couponConfig = new ActivityCouponConfigDTOSBean();
        disableTimeMap = new HashMap();
        flowAdapter = new VerifyPlatformAdapter(platformList);
        disabledVerifyFlow.setAdapter(flowAdapter);
        // Edit mode. Each section below only changes the views whose stored value matches a known
        // case, and any other value leaves the layout defaults untouched.
        if (couponEditConfig != null) {
            //赋值ID
            couponConfig.id = couponEditConfig.id;
            etAwardName.setText(couponEditConfig.couponName);
            // Appending an empty string turns the delay number into text for the EditText.
            etEffectTime.setText(couponEditConfig.validityDelayPeriod + "");
            if (couponEditConfig.isParticipatePreferential == 1) {
                tvDiscounts.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                tvDiscounts.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvUnDiscounts.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvUnDiscounts.setBackgroundResource(0);
                isParticipatePreferential = true;
            }

            // When the rule is null, both amount fields stay empty; otherwise the stored amounts
            // pass through MoneyFormatter before being shown.
            CouponDiscountRuleTemplateDTOBean couponDiscountRuleTemplateDTO = couponEditConfig.couponDiscountRuleTemplateDTO;
            if (couponDiscountRuleTemplateDTO != null) {
                etTicketFull.setText(MoneyFormatter.formatAmount(couponDiscountRuleTemplateDTO.originalAmount));
                etTicketSubtract.setText(MoneyFormatter.formatAmount(couponDiscountRuleTemplateDTO.discountAmount));
            }
            //项目
            if (couponEditConfig.isAppointItem == 0) {
                tvAllProject.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                tvAllProject.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAppointProject.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAppointProject.setBackgroundResource(0);
                tvAllDisableProject.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAllDisableProject.setBackgroundResource(0);
                projectAppointType = 0;
                appointProjectView.setVisibility(View.GONE);
                selectedProjects.clear();
                appointProjectView.setText("");
            } else if (couponEditConfig.isAppointItem == 1) {
                tvAppointProject.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                tvAppointProject.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAllProject.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAllProject.setBackgroundResource(0);
                tvAllDisableProject.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAllDisableProject.setBackgroundResource(0);
                projectAppointType = 1;
                List<ItemBusinessRelationDTOBean> itemBusinessRelationDTOList = couponEditConfig.itemBusinessRelationDTO;
                // If the stored list is null or empty, projectAppointType is still 1, but
                // appointProjectView keeps its layout visibility and selectedProjects stays empty.
                if(itemBusinessRelationDTOList!=null&&!itemBusinessRelationDTOList.isEmpty()){
                    appointProjectView.setVisibility(View.VISIBLE);
                    StringBuilder tmp_name_builder = new StringBuilder();
                    for (ItemBusinessRelationDTOBean item : itemBusinessRelationDTOList) {
                        Logger.log(Log.INFO,"ItemBusinessRelationDTOBean",JsonBase.toJsonString(item));
                        // Every name is followed by "、", so the names A and B display as "A、B、".
                        tmp_name_builder.append(item.itemName).append("、");
                    }
                    appointProjectView.setText(tmp_name_builder.toString());
                    selectedProjects.addAll(itemBusinessRelationDTOList);
                }

            } else if (couponEditConfig.isAppointItem == 2) {
                tvAllDisableProject.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                tvAllDisableProject.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAllProject.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAllProject.setBackgroundResource(0);
                tvAppointProject.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAppointProject.setBackgroundResource(0);
                projectAppointType = 2;
                appointProjectView.setVisibility(View.GONE);
                selectedProjects.clear();
                appointProjectView.setText("");
            }

            //goods
            if (couponEditConfig.isAppointGoods == 0) {
                tvAllGoods.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                tvAllGoods.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAllDisableGoods.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAllDisableGoods.setBackgroundResource(0);
                tvAppointGoods.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAppointGoods.setBackgroundResource(0);
                goodsAppointType = 0;
                appointGoodsView.setVisibility(View.GONE);
                selectedGoods.clear();
                appointGoodsView.setText("");
            } else if (couponEditConfig.isAppointGoods == 1) {
                tvAppointGoods.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                tvAppointGoods.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAllGoods.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAllGoods.setBackgroundResource(0);
                tvAllDisableGoods.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAllDisableGoods.setBackgroundResource(0);
                goodsAppointType = 1;
                List<GoodsBusinessRelationDTOBean> goodsBusinessRelationDTOList = couponEditConfig.goodsBusinessRelationDTO;
                if(goodsBusinessRelationDTOList!=null&&!goodsBusinessRelationDTOList.isEmpty()){
                    appointGoodsView.setVisibility(View.VISIBLE);
                    StringBuilder tmp_name_builder = new StringBuilder();
                    for (GoodsBusinessRelationDTOBean item : goodsBusinessRelationDTOList) {
                        Logger.log(Log.INFO,"ItemBusinessRelationDTOBean",JsonBase.toJsonString(item));
                        tmp_name_builder.append(item.itemName).append("、");
                    }
                    appointGoodsView.setText(tmp_name_builder.toString());
                    selectedGoods.addAll(goodsBusinessRelationDTOList);
                }
            } else if (couponEditConfig.isAppointGoods == 2) {
                tvAllDisableGoods.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                tvAllDisableGoods.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvAllGoods.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAllGoods.setBackgroundResource(0);
                tvAppointGoods.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvAppointGoods.setBackgroundResource(0);
                goodsAppointType = 2;
                appointGoodsView.setVisibility(View.GONE);
                selectedGoods.clear();
                appointGoodsView.setText("");
            }

            //有效期
            if (couponEditConfig.validityType == 1) {
                tvFixedValidDay.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                tvFixedDate.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvFixedValidDay.setBackgroundResource(R.drawable.bg_calendar_selected);
                tvFixedDate.setBackgroundResource(0);
                fixedDateLayout.setVisibility(View.GONE);
                fixedValidDayLayout.setVisibility(View.VISIBLE);
                isFixedDate = false;
                // Formatting with %d requires validityPeriod to be an integer type; any other type
                // makes String.format throw IllegalFormatConversionException.
                etValidDay.setText(String.format(Locale.CHINA, "%d", couponEditConfig.validityPeriod));
            }
            if (couponEditConfig.validityType == 2) {
                tvFixedValidDay.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvFixedDate.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                tvFixedValidDay.setBackgroundResource(0);
                tvFixedDate.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedValidDayLayout.setVisibility(View.GONE);
                fixedDateLayout.setVisibility(View.VISIBLE);
                isFixedDate = true;
                // The start and end times are shown exactly as the config stores them, with no
                // reformatting.
                tvStartTime.setText(couponEditConfig.validityStartTime);
                tvEndTime.setText(couponEditConfig.validityEndTime);
            }
            //验证限制
            if (couponEditConfig.eachDay != null && couponEditConfig.eachTime != null) {
                tvVerifyNotLimit.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                tvVerifyLimit.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                tvVerifyNotLimit.setBackgroundResource(0);
                tvVerifyLimit.setBackgroundResource(R.drawable.bg_calendar_selected);
                verifyNotLimitView.setVisibility(View.GONE);
                verifyLimitView.setVisibility(View.VISIBLE);
                isVerifyLimit = true;
                etLimitDay.setText(String.format(Locale.CHINA, "%d", couponEditConfig.eachDay));
                etLimitCount.setText(String.format(Locale.CHINA, "%d", couponEditConfig.eachTime));
            }
            //叠加使用
            if (couponEditConfig.isStackable == 0) {
                checkSuperpose.setChecked(true);
                superposeFlag = 0;
            } else {
                checkSuperpose.setChecked(false);
                superposeFlag = 1;
            }

            List<ActivityVerifyLimitDTO> activityVerifyLimitDTO = couponEditConfig.activityVerifyLimitDTO;
            if (activityVerifyLimitDTO != null && !activityVerifyLimitDTO.isEmpty()) {
                for (ActivityVerifyLimitDTO tmp_limit_bean : couponEditConfig.activityVerifyLimitDTO) {
                    // Entries of type 20, 50 or 60 are skipped. Each other entry is sent to
                    // formatVerifyLimit, and its own bean is passed to the callback. Because the
                    // calls are asynchronous, responses may arrive in a different order from the
                    // list.
                    if (tmp_limit_bean.type != 20 && tmp_limit_bean.type != 50 && tmp_limit_bean.type != 60) {
                        HttpRequest call = HttpEngine.getInstance().getService(ShopShareApi2.class).formatVerifyLimit(tmp_limit_bean);
                        HttpEngine.getInstance().request(call, new ActivityVerifyLimitCallback(this, tmp_limit_bean));
                    }
                }
            }
            //验证平台
            List<VerifyPlatform> disableCpsPlatformList = couponEditConfig.disablePlatformList;
            if (disableCpsPlatformList != null && disableCpsPlatformList.size() > 0) {
                // Disabled platforms are appended first, so in edit mode they come before the
                // entries from activityPlatformLimitDTO in platformList.
                platformList.addAll(couponEditConfig.disablePlatformList);
                flowAdapter.notifyDataChanged();
            }
            List<VerifyPlatform> couponPlatform = couponEditConfig.activityPlatformLimitDTO;
            if (couponPlatform != null && couponPlatform.size() > 0) {
                for (VerifyPlatform platform : couponEditConfig.activityPlatformLimitDTO) {
                    // The beans of the incoming config are changed in place: verifyPlatform is
                    // copied into code and platformName into name before the entries join
                    // platformList.
                    platform.setCode(platform.getVerifyPlatform());
                    platform.setName(platform.getPlatformName());
                }
                platformList.addAll(couponEditConfig.activityPlatformLimitDTO);
                flowAdapter.notifyDataChanged();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Returning early on null data means a result without an Intent changes nothing. Requests
        // 1 and 2 only act on RESULT_OK, and requests 3 and 4 only act on result code 9898.
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if(requestCode == 1&&resultCode==RESULT_OK) {
            //禁用时间
            verifyLimitDto = (ActivityVerifyLimitDTO) data.getSerializableExtra("key_1");
            String key = data.getStringExtra("key_2");
            disableTimeMap.put(key,verifyLimitDto);
            // Every row is rebuilt from the map after each put. HashMap iteration order is not
            // insertion order, so existing rows can change position when a new one is added.
            containerDisabled.removeAllViews();
            for (Map.Entry item : (Set<Map.Entry>) disableTimeMap.entrySet()) {
                View inflate = LayoutInflater.from(this).inflate(R.layout.view_disable_time_item, containerDisabled, false);
                TextView tv_description = inflate.findViewById(R.id.tv_description);
                ImageView img_delete = inflate.findViewById(R.id.img_delete);
                tv_description.setText((CharSequence) item.getKey());
                // The delete icon carries the map key as its tag, and its listener receives the
                // inflated row, so the handler can match the row to its entry.
                img_delete.setTag(item.getKey());

                img_delete.setOnClickListener(new ActionClickListener2(4, this, inflate));

                containerDisabled.addView(inflate);
            }


        }else if(requestCode == 2&&resultCode==RESULT_OK) {
            //禁用平台
            List<VerifyPlatform> list = (List<VerifyPlatform>) data.getSerializableExtra("key_1");
            // The returned list replaces the current platforms completely instead of being merged
            // with them, and the adapter is then told to refresh.
            platformList.clear();
            platformList.addAll(list);
            flowAdapter.notifyDataChanged();
        }else if(requestCode == 3&&resultCode==9898) {
            //项目确定
            List<ProjectInfo.ProjectSubData> projectBusinessList = data.getParcelableArrayListExtra("projectData");
            selectedProjects.clear();
            StringBuilder tmp_name_builder = new StringBuilder();
            for (ProjectInfo.ProjectSubData item : projectBusinessList) {
                tmp_name_builder.append(item.getItemName()).append("、");
                Logger.log(Log.INFO,"projectBusinessList",JsonBase.toJsonString(item));
                ItemBusinessRelationDTOBean businessRelationDTOBean = new ItemBusinessRelationDTOBean();
                businessRelationDTOBean.type = 1;
                businessRelationDTOBean.businessId = item.getItemId();
                businessRelationDTOBean.itemName = item.getItemName();
                selectedProjects.add(businessRelationDTOBean);
            }
            appointProjectView.setText(tmp_name_builder.toString());
        }else if(requestCode == 4&&resultCode==9898) {
            //goods确定
            List<GoodsInfo> goodsBusinessList = (List<GoodsInfo>) data.getSerializableExtra("goodsData");
            selectedGoods.clear();
            StringBuilder tmp_name_builder = new StringBuilder();
            for (GoodsInfo item : goodsBusinessList) {
                tmp_name_builder.append(item.getGoodsName()).append("、");
                Logger.log(Log.INFO,"goodsBusinessList",JsonBase.toJsonString(item));
                GoodsBusinessRelationDTOBean businessRelationDTOBean = new GoodsBusinessRelationDTOBean();
                // Goods whose type is 11 map to relation type 3 and all others map to 2; for
                // example, a goods item of type 5 is stored with type 2.
                if (item.getType() == 11) {
                    businessRelationDTOBean.type = 3;
                } else {
                    businessRelationDTOBean.type = 2;
                }
                businessRelationDTOBean.businessId = item.getGoodsId();
                businessRelationDTOBean.itemName = item.getGoodsName();
                selectedGoods.add(businessRelationDTOBean);
            }
            // The names are joined with a trailing "、" in the same way as the project names, and
            // appointGoodsView's visibility is left as it was.
            appointGoodsView.setText(tmp_name_builder.toString());
        }

    }


}
