/*
 * Builds the form for creating or editing one award voucher. initView binds the views, reads the
 * coupon type from the intent, and prefills every section when the intent carries an existing
 * coupon bean under "key_2". initData attaches a listener to each option button. Each choice group
 * is drawn as a set of toggles: the chosen option gets white text on bg_calendar_selected, and the
 * others get the primary color with no background. The choice itself is stored in plain fields
 * such as appointItemType, isDateValidity and isVerifyLimited. Results from other screens return
 * through onActivityResult, which refills the lists of appointed projects, appointed goods,
 * disabled verify times and platforms that the form holds.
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

import unnamed.AwardActionClickListener;
import unnamed.AwardOptionClickListener;
import unnamed.AwardVoucherClickListener;
import unnamed.AwardVoucherClickListener2;
import unnamed.AwardVoucherClickListener3;
import unnamed.BaseActivity3;
import unnamed.CalendarTabClickListener;
import unnamed.CheckChangeListener;
import unnamed.ClickDispatcher6;
import unnamed.DisableTimeCallback;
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
 * Holds the form's views and the selections made in them, and the listeners built in initData and
 * the callbacks started in initView each receive this instance.
 */
public class AddAwardVoucherActivity extends BaseActivity3 {
    public TextView ticketNameView;
    public ClearEditText awardNameEdit;
    public EditText voucherAmountEdit;
    public TextView allProjectView,allDisableProjectView,appointProjectView,appointProjectLabel;
    public TextView allGoodsView,allDisableGoodsView,appointGoodsView,appointGoodsLabel;
    public TextView discountsView,unDiscountsView;
    public EditText effectTimeEdit,validDayEdit,limitDayEdit,limitCountEdit;
    public TextView fixedValidDayView,fixedDateView,startTimeView,endTimeView;
    /**
     * False while the day-count layout is shown and true while the start/end date layout is shown;
     * prefill sets it for validityType 1 or 2 and leaves it false for any other value.
     */
    public boolean isDateValidity = false;
    public ConstraintLayout fixedValidDayLayout,fixedDateLayout;
    public TextView verifyNotLimitView,verifyNotLimitLabel,verifyLimitView;
    public ConstraintLayout verifyLimitLayout;
    /**
     * Becomes true during prefill only when the bean has both eachDay and eachTime, and otherwise
     * stays false.
     */
    public boolean isVerifyLimited = false;
    public TextView timeAddView,verifyAddView,confirmButton;
    public CheckBox superposeCheckBox;
    public LinearLayout disabledContainer;
    public int superposeState = 0; // 是否允许叠加 0为允许 其他为不允许
    public TimePickerDialog timePickerStart,timePickerEnd;
    public VerifyPlatformAdapter adapter;
    /**
     * Raw list of platform entries handed to the adapter of disabledVerifyFlow; each change to it
     * in this class is followed by adapter.notifyDataChanged so the flow redraws.
     */
    public final ArrayList platformList = new ArrayList();
    public FlowLayout disabledVerifyFlow;
    /**
     * Disabled verify times keyed by their description string. Putting an existing key replaces
     * its entry, and because this is a HashMap, the rebuilt rows follow hash order rather than the
     * order in which entries arrived.
     */
    public HashMap disabledVerifyMap;
    public int couponType;
    /**
     * Created fresh in initView; when editing, only the id of the passed bean is copied into it
     * there.
     */
    public ActivityCouponConfigDTOSBean couponConfig;
    public static final int defaultCode = 0;
    /**
     * Set true during prefill only when isParticipatePreferential is 1.
     */
    public boolean isPreferentialSelected = false;
    /**
     * Project scope: 0 when allProjectView is chosen, 1 for appointProjectView and 2 for
     * allDisableProjectView, matching the bean's isAppointItem values.
     */
    public int appointItemType = 0;
    /**
     * Goods scope: 0 when allGoodsView is chosen, 1 for appointGoodsView and 2 for
     * allDisableGoodsView, matching the bean's isAppointGoods values.
     */
    public int appointGoodsType = 0;
    public final CouponDiscountRuleTemplateDTOBean discountRule = new CouponDiscountRuleTemplateDTOBean();
    /**
     * Projects for scope 1; filled from the bean during prefill and replaced as a whole by results
     * for request code 3.
     */
    public final ArrayList<ItemBusinessRelationDTOBean> appointItems = new ArrayList();
    /**
     * Goods for scope 1; filled from the bean during prefill and replaced as a whole by results
     * for request code 4.
     */
    public final ArrayList<GoodsBusinessRelationDTOBean> appointGoodsList = new ArrayList();
    public final ArrayList<ActivityVerifyLimitDTO> verifyLimitList = new ArrayList();

    @Override
    public final int getLayoutId() {
        return R.layout.activity_add_award_voucher;
    }

    /**
     * Every view used here is assigned in initView, so that method must already have run, or these
     * calls hit null fields. Each listener gets this activity plus an integer, and several
     * listener classes are used with more than one integer: AwardVoucherClickListener, for
     * example, is given 0 for the confirm button, 1 for fixedDateView and 2 for startTimeView.
     */
    @Override
    public final void initData() {
        this.confirmButton.setOnClickListener(new AwardVoucherClickListener(this, 0));
        this.timeAddView.setOnClickListener(new AwardVoucherClickListener3(this,1 ));
        this.verifyAddView.setOnClickListener(new AwardActionClickListener(this, 1));
        this.superposeCheckBox.setOnCheckedChangeListener(new CheckChangeListener(this, 2));
        this.startTimeView.setOnClickListener(new AwardVoucherClickListener(this, 2));
        this.endTimeView.setOnClickListener(new AwardVoucherClickListener2(this,2));
        this.allProjectView.setOnClickListener(new AwardOptionClickListener(this, 2));
        this.allDisableProjectView.setOnClickListener(new AwardVoucherClickListener3(this, 2));
        this.appointProjectView.setOnClickListener(new AwardActionClickListener(this, 2));
        this.allGoodsView.setOnClickListener(new CalendarTabClickListener(this,1 ));
        this.allDisableGoodsView.setOnClickListener(new AwardVoucherClickListener2(this, 0));
        this.appointGoodsView.setOnClickListener(new AwardOptionClickListener(this, 0));
        this.unDiscountsView.setOnClickListener(new AwardVoucherClickListener3(this,0 ));
        this.discountsView.setOnClickListener(new AwardActionClickListener(this, 0));
        this.fixedValidDayView.setOnClickListener(new CalendarTabClickListener(this,0 ));
        this.fixedDateView.setOnClickListener(new AwardVoucherClickListener(this, 1));
        this.verifyNotLimitView.setOnClickListener(new AwardVoucherClickListener2(this,1));
        this.verifyLimitView.setOnClickListener(new AwardOptionClickListener(this, 1));
    }

    /**
     * Binds every view and reads the coupon type from the int extra "key_1", defaulting to 0, and
     * an optional bean from the serializable extra "key_2". The platform adapter is set up before
     * any prefill so the bean's platforms can be added to it. With no bean, only the ticket name
     * is set and every option keeps the state the layout gives it.
     */
    @Override
    public final void initView() {
        this.ticketNameView = findViewById(R.id.ticket_name);
        this.awardNameEdit = findViewById(R.id.edit_award_name);
        this.voucherAmountEdit = findViewById(R.id.edit_voucher_amount);
        this.allDisableProjectView = findViewById(R.id.tv_all_disable_project);
        this.allProjectView = findViewById(R.id.tv_all_project);
        this.appointProjectView = findViewById(R.id.tv_appoint_project);
        this.appointProjectLabel = findViewById(R.id.appoint_project_view);
        this.allDisableGoodsView = findViewById(R.id.tv_all_disable_goods);
        this.allGoodsView = findViewById(R.id.tv_all_goods);
        this.appointGoodsView = findViewById(R.id.tv_appoint_goods);
        this.appointGoodsLabel = findViewById(R.id.appoint_goods_view);
        this.discountsView = findViewById(R.id.tv_discounts);
        this.unDiscountsView = findViewById(R.id.tv_un_discounts);
        this.effectTimeEdit = findViewById(R.id.edit_effect_time);
        this.fixedValidDayView = findViewById(R.id.tv_fixed_valid_day); // 按天数
        this.fixedValidDayLayout = findViewById(R.id.fixed_valid_day_layout);
        this.validDayEdit = findViewById(R.id.edit_valid_day); // 有效天数输入框
        this.fixedDateView = findViewById(R.id.tv_fixed_date); // 按日期
        this.fixedDateLayout = findViewById(R.id.fixed_date_layout);
        this.startTimeView = findViewById(R.id.tv_start_time);
        this.endTimeView = findViewById(R.id.tv_end_time);
        this.verifyNotLimitView = findViewById(R.id.tv_verify_not_limit);
        this.verifyNotLimitLabel = findViewById(R.id.verify_not_limit_view);
        this.verifyLimitView = findViewById(R.id.tv_verify_limit);
        this.verifyLimitLayout = findViewById(R.id.verify_limit_view);
        this.limitDayEdit = findViewById(R.id.edit_limit_day);
        this.limitCountEdit = findViewById(R.id.edit_limit_count);
        this.timeAddView = findViewById(R.id.tv_time_add);
        this.verifyAddView = findViewById(R.id.tv_verify_add);
        this.superposeCheckBox = findViewById(R.id.is_check_superpose);
        this.confirmButton = findViewById(R.id.confirm_bt);
        this.disabledContainer = findViewById(R.id.ly_container_disabled);
        this.disabledVerifyFlow = findViewById(R.id.disabled_verify_flow);
        // Set before the prefill below, so the bean's couponName also passes through this filter,
        // since setText applies a TextView's input filters.
        this.awardNameEdit.setFilters(new InputFilter[]{new NameInputFilter()});
        this.couponType = getIntent().getIntExtra("key_1", 0);
        Logger2.log(Log.INFO, "couponType", JsonBase.toJsonString(this.couponType));
        ActivityCouponConfigDTOSBean bean = (ActivityCouponConfigDTOSBean) getIntent().getSerializableExtra("key_2");
        this.ticketNameView.setText(Logger2.getCouponTypeName(Integer.valueOf(this.couponType)));
        this.couponConfig = new ActivityCouponConfigDTOSBean();
        this.disabledVerifyMap = new HashMap();
        // Created before the bean check so it exists even when there is no bean; both platform
        // sources below add to platformList and then notify it.
        this.adapter = new VerifyPlatformAdapter(this.platformList);
        this.disabledVerifyFlow.setAdapter(this.adapter);
        // Prefill for an existing coupon. Each section below is driven by one field of the bean,
        // and a value outside the handled cases leaves that section as the layout drew it.
        if(bean != null){
            this.couponConfig.id = bean.id;
            this.awardNameEdit.setText(bean.couponName);
            // String concatenation turns validityDelayPeriod into text whatever its type.
            this.effectTimeEdit.setText("" + bean.validityDelayPeriod);
            // Only 1 selects discountsView; any other value leaves both discount buttons in their
            // layout state and isPreferentialSelected false.
            if(bean.isParticipatePreferential == 1){
                this.discountsView.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                this.discountsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                this.unDiscountsView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.unDiscountsView.setBackgroundResource(0);
                this.isPreferentialSelected = true;
            }
            if(bean.couponDiscountRuleTemplateDTO != null){
                // The amount is shown through MoneyFormatter; without a discount rule template the
                // amount field is not touched.
                this.voucherAmountEdit.setText(MoneyFormatter.formatAmount(bean.couponDiscountRuleTemplateDTO.discountAmount));
            }
            // Project scope: the chosen button is highlighted and the other two are reset. Modes 0
            // and 2 also hide and empty the appointed-project label and clear appointItems.
            if(bean.isAppointItem == 0){
                this.allProjectView.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                this.allProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                this.appointProjectView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.appointProjectView.setBackgroundResource(0);
                this.allDisableProjectView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.allDisableProjectView.setBackgroundResource(0);
                this.appointItemType = 0;
                this.appointProjectLabel.setVisibility(View.GONE);
                this.appointItems.clear();
                this.appointProjectLabel.setText("");
            }else if(bean.isAppointItem == 1){
                this.appointProjectView.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                this.appointProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                this.allProjectView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.allProjectView.setBackgroundResource(0);
                this.allDisableProjectView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.allDisableProjectView.setBackgroundResource(0);
                this.appointItemType = 1;
                List<ItemBusinessRelationDTOBean> list = bean.itemBusinessRelationDTO;
                // The label is shown only for a non-empty list. Each name is followed by '、', so
                // items A and B give "A、B、". The bean's own objects are then appended to
                // appointItems.
                if(list != null && !list.isEmpty()){
                    this.appointProjectLabel.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    for(ItemBusinessRelationDTOBean tmp : list){
                        Logger2.log(Log.INFO, "ItemBusinessRelationDTOBean", JsonBase.toJsonString(tmp));
                        sb.append(tmp.itemName).append("、");
                    }
                    this.appointProjectLabel.setText(sb.toString());
                    this.appointItems.addAll(list);
                }
            }else if(bean.isAppointItem == 2){
                this.allDisableProjectView.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                this.allDisableProjectView.setBackgroundResource(R.drawable.bg_calendar_selected);
                this.allProjectView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.allProjectView.setBackgroundResource(0);
                this.appointProjectView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.appointProjectView.setBackgroundResource(0);
                this.appointItemType = 2;
                this.appointProjectLabel.setVisibility(View.GONE);
                this.appointItems.clear();
                this.appointProjectLabel.setText("");
            }
            // Goods scope uses the same three-way toggle as the projects above, but with the goods
            // buttons, appointGoodsLabel and appointGoodsList.
            if(bean.isAppointGoods == 0){
                this.allGoodsView.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                this.allGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                this.allDisableGoodsView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.allDisableGoodsView.setBackgroundResource(0);
                this.appointGoodsView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.appointGoodsView.setBackgroundResource(0);
                this.appointGoodsType = 0;
                this.appointGoodsLabel.setVisibility(View.GONE);
                this.appointGoodsList.clear();
                this.appointGoodsLabel.setText("");
            }else if(bean.isAppointGoods == 1){
                this.appointGoodsView.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                this.appointGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                this.allGoodsView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.allGoodsView.setBackgroundResource(0);
                this.allDisableGoodsView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.allDisableGoodsView.setBackgroundResource(0);
                this.appointGoodsType = 1;
                List<GoodsBusinessRelationDTOBean> list = bean.goodsBusinessRelationDTO;
                // Same joining as for projects: goods X and Y label as "X、Y、", and the bean's
                // objects are appended to appointGoodsList.
                if(list != null && !list.isEmpty()){
                    this.appointGoodsLabel.setVisibility(View.VISIBLE);
                    StringBuilder sb = new StringBuilder();
                    for(GoodsBusinessRelationDTOBean tmp : list){
                        Logger2.log(Log.INFO, "ItemBusinessRelationDTOBean", JsonBase.toJsonString(tmp));
                        sb.append(tmp.itemName).append("、");
                    }
                    this.appointGoodsLabel.setText(sb.toString());
                    this.appointGoodsList.addAll(list);
                }
            }else if(bean.isAppointGoods == 2){
                this.allDisableGoodsView.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                this.allDisableGoodsView.setBackgroundResource(R.drawable.bg_calendar_selected);
                this.allGoodsView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.allGoodsView.setBackgroundResource(0);
                this.appointGoodsView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.appointGoodsView.setBackgroundResource(0);
                this.appointGoodsType = 2;
                this.appointGoodsLabel.setVisibility(View.GONE);
                this.appointGoodsList.clear();
                this.appointGoodsLabel.setText("");
            }
            // Type 1 shows the day-count layout and fills validDayEdit, and type 2 below shows the
            // date layout with the start and end text. The two checks are separate ifs, and any
            // other value leaves both layouts and isDateValidity unchanged.
            if(bean.validityType == 1){
                this.fixedValidDayView.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                this.fixedDateView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.fixedValidDayView.setBackgroundResource(R.drawable.bg_calendar_selected);
                this.fixedDateView.setBackgroundResource(0);
                this.fixedDateLayout.setVisibility(View.GONE);
                this.fixedValidDayLayout.setVisibility(View.VISIBLE);
                this.isDateValidity = false;
                // %d needs an integral argument; String.format throws if validityPeriod is of
                // another type.
                this.validDayEdit.setText(String.format(Locale.CHINA,"%d",bean.validityPeriod));
            }
            if(bean.validityType == 2){
                this.fixedValidDayView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.fixedDateView.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                this.fixedValidDayView.setBackgroundResource(0);
                this.fixedDateView.setBackgroundResource(R.drawable.bg_calendar_selected);
                this.fixedValidDayLayout.setVisibility(View.GONE);
                this.fixedDateLayout.setVisibility(View.VISIBLE);
                this.isDateValidity = true;
                this.startTimeView.setText(bean.validityStartTime);
                this.endTimeView.setText(bean.validityEndTime);
            }
            // The limited option is chosen only when both values are present; for example, eachDay
            // 1 and eachTime 2 fill the two fields with "1" and "2".
            if(bean.eachDay != null && bean.eachTime != null){
                this.verifyNotLimitView.setTextColor(DisplayUtils.getColor(this,R.color.colorPrimary));
                this.verifyLimitView.setTextColor(DisplayUtils.getColor(this,R.color.colorWhite));
                this.verifyNotLimitView.setBackgroundResource(0);
                this.verifyLimitView.setBackgroundResource(R.drawable.bg_calendar_selected);
                this.verifyNotLimitLabel.setVisibility(View.GONE);
                this.verifyLimitLayout.setVisibility(View.VISIBLE);
                this.isVerifyLimited = true;
                this.limitDayEdit.setText(String.format(Locale.CHINA,"%d",bean.eachDay));
                this.limitCountEdit.setText(String.format(Locale.CHINA,"%d",bean.eachTime));
            }
            // isStackable 0 checks the box and sets superposeState to 0; every other value,
            // including 1, unchecks it and sets 1.
            if(bean.isStackable == 0){
                this.superposeCheckBox.setChecked(true);
                this.superposeState = 0;
            }else{
                this.superposeCheckBox.setChecked(false);
                this.superposeState = 1;
            }
            // 显示禁用的券核销时间
            if(bean.activityVerifyLimitDTO != null && !bean.activityVerifyLimitDTO.isEmpty()){
                // One formatVerifyLimit request is sent per limit entry whose type is not 20, 50
                // or 60, and DisableTimeCallback receives both this activity and that entry;
                // entries of those three types start no request here.
                for(ActivityVerifyLimitDTO tmp:bean.activityVerifyLimitDTO){
                    if (tmp.type != 20 && tmp.type != 50 && tmp.type != 60){
                    HttpRequest request =
                            HttpEngine.getInstance().getService(ShopShareApi2.class).formatVerifyLimit(tmp);
                    HttpEngine.getInstance().request(request, new DisableTimeCallback(this,tmp));
                }
                }
            }
            // 显示禁止的核销平台
            if(bean.disablePlatformList != null && bean.disablePlatformList.size() > 0){
                // Disabled platforms are added first, so they come before the limit entries
                // appended next.
                this.platformList.addAll(bean.disablePlatformList);
                this.adapter.notifyDataChanged();
            }
            if(bean.activityPlatformLimitDTO != null && bean.activityPlatformLimitDTO.size() > 0){
                // These entries carry their code and name in verifyPlatform and platformName;
                // copying them into code and name fills those fields before the entries join
                // platformList.
                for(VerifyPlatform p:bean.activityPlatformLimitDTO){
                    p.setCode(p.getVerifyPlatform());
                    p.setName(p.getPlatformName());
                }
                this.platformList.addAll(bean.activityPlatformLimitDTO);
                this.adapter.notifyDataChanged();
            }
        }
    }

    /**
     * Dispatches on request code. Codes 1 and 2 need RESULT_OK, while 3 and 4 need result code
     * 9898. A null data intent returns early for every code, and any other combination does
     * nothing.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(data == null){
            return;
        }
        if(requestCode == 1 && resultCode == RESULT_OK){ // 禁用时间
            // The returned entry is stored under the description from "key_2". The whole container
            // is then rebuilt from the map, so a repeated key shows a single row.
            ActivityVerifyLimitDTO c = (ActivityVerifyLimitDTO) data.getSerializableExtra("key_1");
            String key = data.getStringExtra("key_2");
            this.disabledVerifyMap.put(key,c);
            this.disabledContainer.removeAllViews();
            for(Object obj:disabledVerifyMap.entrySet()){
                Map.Entry aEntry = (Map.Entry) obj;
                // Each row is inflated without attaching and then added explicitly. Its delete
                // icon is tagged with the row's key and passed, together with the row view, to
                // ClickDispatcher6 with code 7.
                View v = LayoutInflater.from(this).inflate(R.layout.view_disable_time_item,this.disabledContainer,false);
                TextView textView = v.findViewById(R.id.tv_description);
                ImageView imageView = v.findViewById(R.id.img_delete);
                textView.setText((String)aEntry.getKey());
                imageView.setTag(aEntry.getKey());
                imageView.setOnClickListener(new ClickDispatcher6(7,this, v));
                this.disabledContainer.addView(v);
            }
        }else if(requestCode == 2 && resultCode == RESULT_OK){
            // The returned list replaces platformList outright instead of being merged with the
            // earlier entries.
            List l = (List) data.getSerializableExtra("key_1");
            this.platformList.clear();
            this.platformList.addAll(l);
            this.adapter.notifyDataChanged();
        }else if (requestCode == 3 && resultCode == 9898) {
            // Project results replace appointItems: each entry becomes a relation of type 1 with
            // its item id as businessId and its name as itemName. The label is rebuilt with the
            // same '、' joining.
            List<ProjectInfo.ProjectSubData> projectBusinessList = data.getParcelableArrayListExtra("projectData");
            this.appointItems.clear();
            StringBuilder sb = new StringBuilder();
            for (ProjectInfo.ProjectSubData projectSubData : projectBusinessList) {
                sb.append(projectSubData.getItemName());
                sb.append("、");
                Logger2.log(Log.INFO,"projectBusinessList", JsonBase.toJsonString(projectSubData));
                ItemBusinessRelationDTOBean itemBusinessRelationDTOBean = new ItemBusinessRelationDTOBean();
                itemBusinessRelationDTOBean.type = 1;
                itemBusinessRelationDTOBean.businessId = projectSubData.getItemId();
                itemBusinessRelationDTOBean.itemName = projectSubData.getItemName();
                appointItems.add(itemBusinessRelationDTOBean);
            }
            this.appointProjectLabel.setText(sb.toString());
            for(ItemBusinessRelationDTOBean tmp:appointItems){
                Logger2.log(Log.INFO,"projectBusinessList",JsonBase.toJsonString(tmp));
            }

        }else if(requestCode == 4 && resultCode == 9898){
            // Goods results replace appointGoodsList. A GoodsInfo of type 11 becomes relation type
            // 3 and any other type becomes 2, so goods of types 11 and 5 yield relations of types
            // 3 and 2.
            List<GoodsInfo> goodsData = (List<GoodsInfo>) data.getSerializableExtra("goodsData");
            this.appointGoodsList.clear();
            StringBuilder sb = new StringBuilder();
            for(GoodsInfo tmp : goodsData){
                sb.append(tmp.getGoodsName());
                sb.append("、");
                Logger2.log(Log.INFO,"goodsBusinessList",JsonBase.toJsonString(tmp));
                GoodsBusinessRelationDTOBean goods = new GoodsBusinessRelationDTOBean();
                if (tmp.getType() == 11) {
                    goods.type = 3;
                } else {
                    goods.type = 2;
                }
                goods.businessId = tmp.getGoodsId();
                goods.itemName = tmp.getGoodsName();
                appointGoodsList.add(goods);
            }
            this.appointGoodsLabel.setText(sb.toString());
            for(GoodsBusinessRelationDTOBean tmp:appointGoodsList){
                Logger2.log(Log.INFO,"goodsBusinessList",JsonBase.toJsonString(tmp));
            }
        }
    }
}
