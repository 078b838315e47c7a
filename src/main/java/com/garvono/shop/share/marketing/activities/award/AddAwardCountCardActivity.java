/*
 * Form for creating or editing an award coupon. It covers picking a project, validity given as a
 * number of days or a fixed date range, an optional per-period verify limit, a most-use count,
 * stacking, and lists of disabled time ranges and verify platforms. initView binds the views,
 * names the ticket after the coupon type from the intent and, when the intent also carries an
 * existing coupon config, prefills each section and switches its pair of selector tabs.
 * initListener hands every control to small listener classes that receive this activity and an
 * integer code. Sub-screens report back through onActivityResult, which updates the disabled-time
 * rows, the platform list or the chosen project in the public fields those listeners can also
 * reach.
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
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.EchoProjectData;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.marketing.activities.flow.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import unnamed.CountSelectClickListener;
import unnamed.SuperposeCheckListener;
import unnamed.TimeSelectClickListener;
import unnamed.VerifyLimitCallback;
import unnamed.NameInputFilter;
import unnamed.JsonBase;
import unnamed.SwitchClickListener;
import unnamed.DisplayUtils;
import unnamed.ShopShareApi2;
import unnamed.BaseActivity3;
import unnamed.VerifyPlatformAdapter;
import unnamed.Logger2;
import unnamed.TimePickerDialog;
import unnamed.HttpRequest;
import unnamed.AwardCouponClickListener;
import unnamed.ItemClickHandler;
import unnamed.ToastUtils;
import unnamed.VerifySelectClickListener;
import unnamed.VerifyLimitClickListener;

public class AddAwardCountCardActivity extends BaseActivity3 {
    public static final int DEFAULT_VALUE = 0;
    
    public ConstraintLayout mostUseLayout;
    public ConstraintLayout verifyLimitLayout;
    public ConstraintLayout fixedValidDayLayout;
    public ConstraintLayout fixedDateLayout;

    public EditText limitDayEdit;
    public EditText limitCountEdit;
    public EditText validDayEdit;
    public EditText useCountEdit;
    public EditText mostCountEdit;
    public EditText effectTimeEdit;

    public TextView verifyLimitButton;
    public TextView verifyNotLimitButton;
    public TextView ticketNameView;
    public TextView projectNameView;
    public TextView countNotLimitView;
    public TextView countLimitView;
    public TextView fixedValidDayView;
    public TextView fixedDateView;
    public TextView verifyNotLimitView;
    public TextView startTimeView;
    public TextView endTimeView;
    public TextView timeAddView;
    public TextView verifyAddView;
    public TextView confirmButton;

    public ClearEditText awardNameEdit;
    public CheckBox superposeCheckBox;
    public LinearLayout disabledContainer;
    public FlowLayout disabledVerifyFlow;


    /**
     * Read from the intent's key_1 with 0 as default; it picks the text shown in ticketNameView
     * and is logged on open.
     */
    public int couponType;
    /**
     * True when validity is a fixed start and end date (echo validityType 2), false when it is a
     * number of valid days (validityType 1).
     */
    public boolean fixedDateSelected = false;
    /**
     * Prefilled as true only when the echo data has both eachDay and eachTime; the per-period
     * limit inputs are then visible.
     */
    public boolean verifyLimitSelected = false;
    /**
     * Mirrors the superpose checkbox in reverse as prefilled: checked gives 0, unchecked gives 1.
     */
    public int stackableFlag = 0;

    public ProjectInfo.ProjectSubData selectedProject;
    public final ArrayList<VerifyPlatform> platforms = new ArrayList<>();
    /**
     * Set during prefill when a verify limit of type 60 exists, which also reveals the most-use
     * layout and fills its count.
     */
    public boolean mostUseChecked = false;

    /**
     * Raw map from a disabled-time description string to its ActivityVerifyLimitDTO. The
     * description is both the row text and the map key, so a repeated description replaces the
     * earlier entry instead of adding a second row.
     */
    public HashMap disableTimeMap;

    public VerifyPlatformAdapter platformAdapter;

    public TimePickerDialog startTimePicker;
    public TimePickerDialog endTimePicker;
    public ActivityVerifyLimitDTO selectedVerifyLimit;
    public final ArrayList<ActivityVerifyLimitDTO> verifyLimits = new ArrayList<>();
    public ActivityCouponConfigDTOSBean couponConfig;
    public EchoProjectData echoProjectData;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_award_count_card;
    }

    @Override
    public final void initView() {
        findViewById(R.id.tv_verify_limit);
        ConstraintLayout selectProjectLayout = findViewById(R.id.select_project_layout);
        
        mostUseLayout = findViewById(R.id.most_use_layout);
        ConstraintLayout availableCountLayout = findViewById(R.id.available_count_layout);
        useCountEdit = findViewById(R.id.edit_use_count);
        countNotLimitView = findViewById(R.id.tv_count_not_limit);
        countLimitView = findViewById(R.id.tv_count_limit);
        mostCountEdit = findViewById(R.id.edit_most_count);
        projectNameView = findViewById(R.id.edit_project_name);
        ticketNameView = findViewById(R.id.ticket_name);
        awardNameEdit = findViewById(R.id.edit_award_name);
        effectTimeEdit = findViewById(R.id.edit_effect_time);
        fixedValidDayView = findViewById(R.id.tv_fixed_valid_day);
        fixedValidDayLayout = findViewById(R.id.fixed_valid_day_layout);
        validDayEdit = findViewById(R.id.edit_valid_day);
        fixedDateView = findViewById(R.id.tv_fixed_date);
        fixedDateLayout = findViewById(R.id.fixed_date_layout);
        startTimeView = findViewById(R.id.tv_start_time);
        endTimeView = findViewById(R.id.tv_end_time);

        verifyNotLimitButton = findViewById(R.id.tv_verify_not_limit);
        verifyNotLimitView = findViewById(R.id.verify_not_limit_view);
        verifyLimitButton = findViewById(R.id.tv_verify_limit);
        verifyLimitLayout = findViewById(R.id.verify_limit_view);
        limitDayEdit = findViewById(R.id.edit_limit_day);
        limitCountEdit = findViewById(R.id.edit_limit_count);
        timeAddView = findViewById(R.id.tv_time_add);
        verifyAddView = findViewById(R.id.tv_verify_add);

        superposeCheckBox = findViewById(R.id.is_check_superpose);
        confirmButton = findViewById(R.id.confirm_bt);
        disabledContainer = findViewById(R.id.ly_container_disabled);
        disabledVerifyFlow = findViewById(R.id.disabled_verify_flow);

        awardNameEdit.setFilters(new InputFilter[]{new NameInputFilter()});

        Intent intent = getIntent();
        couponType = intent.getIntExtra("key_1", DEFAULT_VALUE);
        Logger2.log(Log.INFO, "couponType", JsonBase.toJsonString(couponType));

        // Optional. When it is null, no field is prefilled, every section keeps its layout
        // defaults and couponConfig starts without a copied id.
        ActivityCouponConfigDTOSBean echoData = (ActivityCouponConfigDTOSBean) getIntent().getSerializableExtra("key_2");

        ticketNameView.setText((Logger2.getCouponTypeName(couponType)));

        couponConfig = new ActivityCouponConfigDTOSBean();
        disableTimeMap = new HashMap();

        platformAdapter = new VerifyPlatformAdapter(platforms);
        disabledVerifyFlow.setAdapter(platformAdapter);

        // prefill the form when an existing coupon is edited
        if (echoData != null) {
            couponConfig.id = echoData.id;
            awardNameEdit.setText(echoData.couponName);
            effectTimeEdit.setText(echoData.validityDelayPeriod + "");
            projectNameView.setText(echoData.couponItemName);
            useCountEdit.setText(echoData.totalUseCount + "");
            echoProjectData = new EchoProjectData();
            echoProjectData.setItemId(echoData.businessId);
            echoProjectData.setItemName(echoData.couponItemName);
            echoProjectData.setPrice(echoData.unitPrice);


            // Each validity branch selects one of the two tabs: the chosen tab gets white text and
            // the selected background, the other gets primary text and no background, and only the
            // chosen tab's input layout stays visible. A validityType other than 1 or 2 leaves
            // both tabs as laid out.
            if (echoData.validityType == 1) {
                fixedValidDayView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                fixedDateView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                fixedValidDayView.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedDateView.setBackgroundResource(0);
                fixedDateLayout.setVisibility(View.GONE);
                fixedValidDayLayout.setVisibility(View.VISIBLE);
                fixedDateSelected = false;
                validDayEdit.setText(String.format(Locale.CHINA, "%d", echoData.validityPeriod));
            }
            if (echoData.validityType == 2) {
                fixedValidDayView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                fixedDateView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                fixedValidDayView.setBackgroundResource(0);
                fixedDateView.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedValidDayLayout.setVisibility(View.GONE);
                fixedDateLayout.setVisibility(View.VISIBLE);
                fixedDateSelected = true;
                startTimeView.setText(echoData.validityStartTime);
                endTimeView.setText(echoData.validityEndTime);
            }
            // Both values must be present. If either is null, the limit tabs stay as laid out and
            // verifyLimitSelected stays false.
            if (echoData.eachDay != null && echoData.eachTime != null) {
                verifyNotLimitButton.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                verifyLimitButton.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                verifyNotLimitButton.setBackgroundResource(0);
                verifyLimitButton.setBackgroundResource(R.drawable.bg_calendar_selected);
                verifyNotLimitView.setVisibility(View.GONE);
                verifyLimitLayout.setVisibility(View.VISIBLE);
                verifyLimitSelected = true;

                limitDayEdit.setText(String.format(Locale.CHINA, "%d", echoData.eachDay));
                limitCountEdit.setText(String.format(Locale.CHINA, "%d", echoData.eachTime));
            }

            // Only 0 counts as stackable here; any other value, for example 1 or 2, unchecks the
            // box and stores 1.
            if (echoData.isStackable == 0) {
                superposeCheckBox.setChecked(true);
                stackableFlag = 0;
            } else {
                superposeCheckBox.setChecked(false);
                stackableFlag = 1;
            }
            if (echoData.activityVerifyLimitDTO != null && !echoData.activityVerifyLimitDTO.isEmpty()) {
                for (ActivityVerifyLimitDTO limitDTO : echoData.activityVerifyLimitDTO) {
                    // If several entries have type 60, each one rewrites the edit text, so the
                    // last entry's quantityLimit is what is shown.
                    if (60 == limitDTO.type) {
                        countLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                        countLimitView.setBackgroundResource(R.drawable.bg_calendar_selected);
                        countNotLimitView.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                        countNotLimitView.setBackgroundResource(0);
                        mostUseLayout.setVisibility(View.VISIBLE);
                        mostUseChecked = true;
                        mostCountEdit.setText(String.format(Locale.CHINA, "%d", limitDTO.quantityLimit));
                    }
                }
            }

            // Entries of types 20, 50 and 60 are skipped. Every other entry starts its own
            // formatVerifyLimit request with a VerifyLimitCallback that is given that entry, so
            // three such entries mean three requests.
            if (echoData.activityVerifyLimitDTO != null && !echoData.activityVerifyLimitDTO.isEmpty()) {
                for (ActivityVerifyLimitDTO limitDTO : echoData.activityVerifyLimitDTO) {
                    if (20 != limitDTO.type && 50 != limitDTO.type && 60 != limitDTO.type) {
                        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).formatVerifyLimit(limitDTO);
                        HttpEngine.getInstance().request(request, new VerifyLimitCallback(this,limitDTO));
                    }
                }
            }

            // Both platform sources append to the same list without a duplicate check, and the
            // adapter is notified after each append.
            if (echoData.disablePlatformList != null && echoData.disablePlatformList.size() > 0) {
                platforms.addAll(echoData.disablePlatformList);
                platformAdapter.notifyDataChanged();
            }

            if (echoData.activityPlatformLimitDTO != null && echoData.activityPlatformLimitDTO.size() > 0) {
                // Copies each entry's verifyPlatform into code and its platformName into name
                // before the entries join the list.
                for (VerifyPlatform verifyPlatform : echoData.activityPlatformLimitDTO) {
                    verifyPlatform.setCode(verifyPlatform.getVerifyPlatform());
                    verifyPlatform.setName(verifyPlatform.getPlatformName());
                }
                platforms.addAll(echoData.activityPlatformLimitDTO);
                platformAdapter.notifyDataChanged();
            }
        }

    }

    @Override
    public final void initListener() {
        // The same listener class is used with different codes on different controls;
        // AwardCouponClickListener, for instance, gets 0 on confirm, 1 on verify-add and 2 on the
        // fixed-valid-day tab. The code is what tells these uses apart, so a code must stay paired
        // with its control.
        confirmButton.setOnClickListener(new AwardCouponClickListener(this, 0));
        projectNameView.setOnClickListener(new CountSelectClickListener(this, 0));
        timeAddView.setOnClickListener(new TimeSelectClickListener(this, 0));
        verifyAddView.setOnClickListener(new AwardCouponClickListener(this, 1));
        superposeCheckBox.setOnCheckedChangeListener(new SuperposeCheckListener(1, this));
        startTimeView.setOnClickListener(new VerifySelectClickListener(this, 1));
        endTimeView.setOnClickListener(new VerifyLimitClickListener(this, 1));
        countNotLimitView.setOnClickListener(new CountSelectClickListener(this, 1));
        countLimitView.setOnClickListener(new TimeSelectClickListener(this, 1));
        fixedValidDayView.setOnClickListener(new AwardCouponClickListener(this, 2));
        fixedDateView.setOnClickListener(new SwitchClickListener(9, this));
        verifyNotLimitButton.setOnClickListener(new VerifySelectClickListener(this, 0));
        verifyLimitButton.setOnClickListener(new VerifyLimitClickListener(this, 0));
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch below reads extras, so a result that comes back without an Intent is
        // ignored whatever its codes.
        if (data == null) {
            return;
        }
        // 1: disabled time range, 2: disabled platforms, 8989/9898: selected project
        if (requestCode == 1 && resultCode == RESULT_OK) {
            selectedVerifyLimit = (ActivityVerifyLimitDTO) data.getSerializableExtra("key_1");
            String limitTimeString = data.getStringExtra("key_2");
            // A description that is already in the map overwrites its entry. The container is then
            // cleared and rebuilt from the whole map, so the rows follow HashMap iteration order
            // rather than the order they were added.
            disableTimeMap.put(limitTimeString, selectedVerifyLimit);
            disabledContainer.removeAllViews();
            for (Map.Entry entry : (Set<Map.Entry>) disableTimeMap.entrySet()) {
                View itemView = LayoutInflater.from(this).inflate(R.layout.view_disable_time_item, disabledContainer, false);
                TextView descriptionView = itemView.findViewById(R.id.tv_description);
                ImageView deleteView = itemView.findViewById(R.id.img_delete);
                descriptionView.setText((CharSequence) entry.getKey());
                // The row's map key is stored on the delete icon as its tag, and the handler also
                // receives the row view itself.
                deleteView.setTag(entry.getKey());
                deleteView.setOnClickListener(new ItemClickHandler(6, this, itemView));
                disabledContainer.addView(itemView);
            }

        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            List verifyLimit = (List) data.getSerializableExtra("key_1");
            // Unlike the prefill, which appends, a returned list replaces all current platforms.
            platforms.clear();
            platforms.addAll(verifyLimit);
            platformAdapter.notifyDataChanged();
        } else if (requestCode == 8989 && resultCode == 9898) {
            ProjectInfo.ProjectSubData projectData = data.getParcelableExtra("projectData");
            if (projectData == null) {
                ToastUtils.showToast("未找到项目");
                return;
            }
            projectNameView.setText(projectData.getItemName());
            selectedProject = projectData;
        }
    }
}
