/*
 * Builds the form for creating or editing an award coupon tied to a goods item, and collects the
 * results of the screens it launches. initView binds every view, reads the coupon type and an
 * optional coupon from the launching Intent, and in edit mode fills the form, the verification
 * tabs and the platform list. Then setListeners attaches a set of listener classes, each of which
 * is handed this activity. onActivityResult merges returned disabled times, platform selections
 * and the chosen goods into public fields, which those listener and callback objects can read.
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
import com.garvono.shop.share.bean.activity.EchoProjectData;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.marketing.activities.flow.FlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.AwardGoodsTimeClickListener;
import unnamed.AwardGoodsNameClickListener;
import unnamed.AwardGoodsFixedDateClickListener;
import unnamed.SuperposeCheckListener;
import unnamed.ClickListener;
import unnamed.AwardGoodsTabClickListener;
import unnamed.AddGoodsCallback;
import unnamed.NameInputFilter;
import unnamed.JsonBase;
import unnamed.DisplayUtils;
import unnamed.ShopShareApi2;
import unnamed.BaseActivity3;
import unnamed.VerifyPlatformAdapter;
import unnamed.Logger2;
import unnamed.TimePickerDialog;
import unnamed.HttpRequest;
import unnamed.ToastUtils;
import unnamed.AddAwardGoodsClickListener;

/**
 * The overridden hooks supply the layout, the view setup and the click wiring. Fields are public
 * so that outside listener and callback objects holding this instance can reach the form state.
 */
public class AddAwardGoodsActivity extends BaseActivity3 {
    /******* 界面控件 start *******/
    public TextView goodsName;
    public TextView ticketName;
    public ClearEditText awardName;
    public EditText effectTimeEdit;
    public TextView fixedValidDayText;
    public ConstraintLayout fixedValidDayLayout;
    public EditText validDayEdit;
    public TextView fixedDateText;
    public ConstraintLayout fixedDateLayout;
    public TextView startTimeText;
    public TextView endTimeText;
    public TextView verifyNotLimitText;
    public TextView verifyNotLimitView;
    public TextView verifyLimitText;
    public ConstraintLayout verifyLimitLayout;
    public EditText limitDayEdit;
    public EditText limitCountEdit;
    public TextView timeAddText;
    public TextView verifyAddText;
    public CheckBox superposeCheck;
    public TextView confirmButton;
    public LinearLayout disabledContainer;
    public FlowLayout disabledFlow;
    public VerifyPlatformAdapter disabledAdapter;
    /******* 界面控件 end *******/
    public int couponType;
    /**
     * Coupon config under construction. It is created fresh in initView, and in edit mode only the
     * incoming coupon's id and coupon type are copied into it.
     */
    public ActivityCouponConfigDTOSBean couponConfig;
    /**
     * Mirrors the visible validity tab: true shows the start/end date range and false shows the
     * number of valid days. initView changes it only for validityType 1 or 2.
     */
    public boolean isFixedDate = false; // 是否固定时间
    /**
     * Set to true when the per-day verification limit layout is shown. initView does this only
     * when both eachDay and eachTime are present.
     */
    public boolean isLimited = false; // 是否限制
    public TimePickerDialog startDialog;
    public TimePickerDialog endDialog;
    public GoodsInfo goodsInfo;
    public ActivityVerifyLimitDTO verifyLimit;
    public EchoProjectData echoProjectData;
    /**
     * Kept in step with superposeCheck in initView as the inverse of its boolean: checked gives 0,
     * unchecked gives 1.
     */
    public int stackableState = 0; // 叠加优惠券状态，0-可叠加，1-不可叠加

    /**
     * Keys are the descriptions returned with request code 1 and values are their limits. Putting
     * an existing description replaces its limit, so each description appears once.
     */
    public HashMap disabledMap; // 不可用时间的描述与对应的核销限制
    /**
     * disabledAdapter holds this same list. Because it is final, it can only be changed in place
     * with clear and addAll, followed by notifyDataChanged for the flow to refresh.
     */
    public final ArrayList goodsList = new ArrayList<>(); // 用来存储不可用的核销平台
    public final ArrayList<ActivityVerifyLimitDTO> verifyLimitList = new ArrayList<>();

    /**
     * 获取布局id
     * @return 布局id
     */
    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_award_goods;
    }

    /**
     * 设置监听
     */
    @Override
    public final void setListeners() {
        // Every view used here is assigned in initView, which therefore has to run first. Each
        // listener class except SuperposeCheckListener is registered on two views, once with
        // DEFAULT_INDEX (0) and once with 1, so that index is all that tells its two uses apart.
        confirmButton.setOnClickListener(new AddAwardGoodsClickListener(this, DEFAULT_INDEX));
        goodsName.setOnClickListener(new AwardGoodsNameClickListener(this, DEFAULT_INDEX));
        timeAddText.setOnClickListener(new AwardGoodsFixedDateClickListener(this, DEFAULT_INDEX));
        verifyAddText.setOnClickListener(new AwardGoodsTabClickListener(this, DEFAULT_INDEX));
        // Unlike the other listeners, this one takes the index before the activity.
        superposeCheck.setOnCheckedChangeListener(new SuperposeCheckListener(DEFAULT_INDEX, this));
        startTimeText.setOnClickListener(new AddAwardGoodsClickListener(this, 1));
        endTimeText.setOnClickListener(new AwardGoodsTimeClickListener(this, 1));
        fixedValidDayText.setOnClickListener(new AwardGoodsNameClickListener(this, 1));
        fixedDateText.setOnClickListener(new AwardGoodsFixedDateClickListener(this, 1));
        verifyNotLimitText.setOnClickListener(new AwardGoodsTabClickListener(this, 1));
        verifyLimitText.setOnClickListener(new AwardGoodsTimeClickListener(this, DEFAULT_INDEX));
    }

    /**
     * 获取控件并回显优惠券数据
     */
    @Override
    public final void initView() {
        goodsName = findViewById(R.id.edit_goods_name);
        ticketName = findViewById(R.id.ticket_name);
        awardName = findViewById(R.id.edit_award_name);
        effectTimeEdit = findViewById(R.id.edit_effect_time);
        fixedValidDayText = findViewById(R.id.tv_fixed_valid_day);
        fixedValidDayLayout = findViewById(R.id.fixed_valid_day_layout);
        validDayEdit = findViewById(R.id.edit_valid_day);
        fixedDateText = findViewById(R.id.tv_fixed_date);
        fixedDateLayout = findViewById(R.id.fixed_date_layout);
        startTimeText = findViewById(R.id.tv_start_time);
        endTimeText = findViewById(R.id.tv_end_time);
        verifyNotLimitText = findViewById(R.id.tv_verify_not_limit);
        verifyNotLimitView = findViewById(R.id.verify_not_limit_view);
        verifyLimitText = findViewById(R.id.tv_verify_limit);
        verifyLimitLayout = findViewById(R.id.verify_limit_view);
        limitDayEdit = findViewById(R.id.edit_limit_day);
        limitCountEdit = findViewById(R.id.edit_limit_count);
        timeAddText = findViewById(R.id.tv_time_add);
        verifyAddText = findViewById(R.id.tv_verify_add);
        superposeCheck = findViewById(R.id.is_check_superpose);
        confirmButton = findViewById(R.id.confirm_bt);
        disabledContainer = findViewById(R.id.ly_container_disabled);
        disabledFlow = findViewById(R.id.disabled_verify_flow);
        awardName.setFilters(new InputFilter[]{new NameInputFilter()});
        // The coupon type comes from extra key_1 and falls back to DEFAULT_INDEX (0) when absent.
        // Extra key_2 carries the coupon being edited and is null when a new one is created.
        couponType = getIntent().getIntExtra("key_1", DEFAULT_INDEX);
        Logger2.log(Log.INFO,"couponType", JsonBase.toJsonString(couponType));
        ActivityCouponConfigDTOSBean echoCouponData = (ActivityCouponConfigDTOSBean) getIntent().getSerializableExtra("key_2");
        ticketName.setText(Logger2.getCouponTypeName(couponType));
        // The config and map start empty on each call. The adapter is bound to goodsList before
        // any echo data is appended, so the notifyDataChanged calls below refresh a flow that
        // already shows it.
        couponConfig = new ActivityCouponConfigDTOSBean();
        disabledMap = new HashMap();
        disabledAdapter = new VerifyPlatformAdapter(goodsList);
        disabledFlow.setAdapter(disabledAdapter);
        // With no echo data, the form keeps the layout defaults and every flag keeps its initial
        // value.
        if (echoCouponData != null) {
            couponConfig.id = echoCouponData.id;
            couponConfig.couponType = echoCouponData.couponType;
            echoProjectData = new EchoProjectData();
            echoProjectData.setItemId(echoCouponData.businessId);
            echoProjectData.setItemName(echoCouponData.couponItemName);
            echoProjectData.setPrice(echoCouponData.unitPrice);
            awardName.setText(echoCouponData.couponName);
            // String concatenation turns the numeric delay into text, so a delay of 3 is shown as
            // 3.
            effectTimeEdit.setText(echoCouponData.validityDelayPeriod +"");
            goodsName.setText(echoCouponData.couponItemName);
            // validityType 1 selects the fixed-days tab and 2 selects the fixed-date tab. The two
            // checks are independent, and any other value leaves both tabs and isFixedDate
            // untouched.
            if (echoCouponData.validityType == 1) {
                // 固定有效时长
                fixedValidDayText.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                fixedDateText.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                fixedValidDayText.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedDateText.setBackgroundResource(0);
                fixedDateLayout.setVisibility(View.GONE);
                fixedValidDayLayout.setVisibility(View.VISIBLE);
                isFixedDate = false;
                // %d with Locale.CHINA writes plain decimal digits, so a period of 30 fills the
                // box with 30.
                validDayEdit.setText(String.format(Locale.CHINA, "%d", echoCouponData.validityPeriod));
            }
            if (echoCouponData.validityType == 2) {
                // 固定有效期
                fixedValidDayText.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                fixedDateText.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                fixedValidDayText.setBackgroundResource(0);
                fixedDateText.setBackgroundResource(R.drawable.bg_calendar_selected);
                fixedValidDayLayout.setVisibility(View.GONE);
                fixedDateLayout.setVisibility(View.VISIBLE);
                isFixedDate = true;
                startTimeText.setText(echoCouponData.validityStartTime);
                endTimeText.setText(echoCouponData.validityEndTime);
            }
            // Both per-day values must be non-null to switch to the limited tab; if only one is
            // present, the unlimited tab stays.
            if (echoCouponData.eachDay != null && echoCouponData.eachTime != null) {
                verifyNotLimitText.setTextColor(DisplayUtils.getColor(this, R.color.colorPrimary));
                verifyLimitText.setTextColor(DisplayUtils.getColor(this, R.color.colorWhite));
                verifyNotLimitText.setBackgroundResource(0);
                verifyLimitText.setBackgroundResource(R.drawable.bg_calendar_selected);
                verifyNotLimitView.setVisibility(View.GONE);
                verifyLimitLayout.setVisibility(View.VISIBLE);
                isLimited = true;
                limitDayEdit.setText(String.format(Locale.CHINA, "%d", echoCouponData.eachDay));
                limitCountEdit.setText(String.format(Locale.CHINA, "%d", echoCouponData.eachTime));
            }

            // Only 0 checks the box. Every other value, not just 1, unchecks it and records 1.
            if (echoCouponData.isStackable == 0) {
                superposeCheck.setChecked(true);
                stackableState = 0;
            } else {
                superposeCheck.setChecked(false);
                stackableState = 1;
            }

            // Each stored limit whose type is not 20, 50 or 60 gets its own formatVerifyLimit
            // request, and the response goes to an AddGoodsCallback holding this activity and that
            // item. Items of those three types get no request here.
            if (echoCouponData.activityVerifyLimitDTO != null && !echoCouponData.activityVerifyLimitDTO.isEmpty()) {
                for (ActivityVerifyLimitDTO item : echoCouponData.activityVerifyLimitDTO) {
                    if (item.type != 20 && item.type != 50 && item.type != 60) {
                        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).formatVerifyLimit(item);
                        HttpEngine.getInstance().request(request, new AddGoodsCallback(this, item));
                    }
                }
            }

            // Both platform lists are appended to the same goodsList with no duplicate check, so a
            // platform present in both appears twice.
            if (echoCouponData.disablePlatformList != null && echoCouponData.disablePlatformList.size() > 0 ) {
                goodsList.addAll(echoCouponData.disablePlatformList);
                disabledAdapter.notifyDataChanged();
            }
            if (echoCouponData.activityPlatformLimitDTO != null && echoCouponData.activityPlatformLimitDTO.size() > 0 ) {
                for (VerifyPlatform verifyPlatform : echoCouponData.activityPlatformLimitDTO) {
                    // The echo objects are changed in place: code is filled from verifyPlatform
                    // and name from platformName before they join the list.
                    verifyPlatform.setCode(verifyPlatform.getVerifyPlatform());
                    verifyPlatform.setName(verifyPlatform.getPlatformName());
                }
                goodsList.addAll(echoCouponData.activityPlatformLimitDTO);
                disabledAdapter.notifyDataChanged();
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result without an Intent is dropped for every request code, including successful ones.
        if (data == null){
            return;
        }
        // Request code 1 returns one disabled-time limit in key_1 and its description in key_2;
        // the limit is also kept in the verifyLimit field.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // 不可用时间
            verifyLimit = (ActivityVerifyLimitDTO) data.getSerializableExtra("key_1");

            String name = data.getStringExtra("key_2");
            disabledMap.put(name, verifyLimit);
            // The rows are rebuilt from the whole map after every addition. HashMap does not keep
            // insertion order, so existing rows may change position.
            disabledContainer.removeAllViews();
            for (Object object : disabledMap.entrySet()) {
                Map.Entry entry = (Map.Entry) object;
                View itemView = LayoutInflater.from(this).inflate(R.layout.view_disable_time_item, disabledContainer, false);
                TextView descriptionView = itemView.findViewById(R.id.tv_description);
                ImageView deleteView = itemView.findViewById(R.id.img_delete);
                descriptionView.setText((CharSequence) entry.getKey());
                // The delete icon is tagged with the row's map key, and listener code 3 is given
                // the row view.
                deleteView.setTag(entry.getKey());
                deleteView.setOnClickListener(new ClickListener(3, this, itemView));
                disabledContainer.addView(itemView);
            }
        } else if (requestCode == 2 && resultCode == RESULT_OK) {
            // Request code 2 returns the whole platform selection, which replaces goodsList
            // instead of being added to it. The local variable shadows the field, hence the
            // explicit this.
            List goodsList = (List) data.getSerializableExtra("key_1");
            this.goodsList.clear();
            this.goodsList.addAll(goodsList);
            disabledAdapter.notifyDataChanged();
        } else if (requestCode == 3 && resultCode == RESULT_OK) {
            // Request code 3 returns the chosen goods. If it is null, the previous choice and
            // label are kept and a toast is shown.
            GoodsInfo goodsInfo = (GoodsInfo) data.getSerializableExtra("key_1");
            if (goodsInfo == null) {
                ToastUtils.showToast("未找到项目");
                return;
            }
            goodsName.setText(goodsInfo.getGoodsName());
            this.goodsInfo = goodsInfo;
        }
    }
    /**
     * Default for the coupon type extra and the index given to the first registration of each
     * listener class.
     */
    public static final int DEFAULT_INDEX = 0;


}
