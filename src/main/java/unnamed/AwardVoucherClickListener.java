/*
 * Validates the add-award-voucher form and writes its values into the activity's couponConfig, or
 * switches the validity mode, or opens the start-time picker. Which of the three runs depends on
 * the action type the listener was built with. All state lives on the activity, which this
 * listener reads and mutates directly. Submission checks each field in a fixed order: name,
 * amount, item and goods scope, effect time, validity, then verify limits. The first failure shows
 * a toast and stops. Only a fully valid form finishes the activity with the filled couponConfig.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.CouponDiscountRuleTemplateDTOBean;
import com.garvono.shop.share.bean.activity.GoodsBusinessRelationDTOBean;
import com.garvono.shop.share.bean.activity.ItemBusinessRelationDTOBean;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.marketing.activities.award.AddAwardVoucherActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Map;

public final class AwardVoucherClickListener implements View.OnClickListener {
    /**
     * Chooses the behavior. 0 validates and submits, 1 switches to fixed-date validity, and any
     * other value opens the start-time picker.
     */
    public final int actionType;
    public final AddAwardVoucherActivity activity;

    public AwardVoucherClickListener(AddAwardVoucherActivity addAwardVoucherActivity, int i) {
        this.actionType = i;
        this.activity = addAwardVoucherActivity;
    }

    @Override
    public final void onClick(View view) {
        AddAwardVoucherActivity addAwardVoucherActivity;
        // Every path in case 0 ends in a return, so it never falls through into case 1.
        switch (this.actionType) {
            case 0:
                addAwardVoucherActivity = this.activity;
                // This copy and the discount-rule writes below happen before any check. A failed
                // check therefore still leaves them applied to the activity's objects.
                addAwardVoucherActivity.couponConfig.couponType = addAwardVoucherActivity.couponType;
                String awardName = AppUtils2.getTrimmedText(this.activity.awardNameEdit);
                String text = StringUtil.getText(this.activity.voucherAmountEdit);
                String effectTimeText = StringUtil.getText(this.activity.effectTimeEdit);
                CouponDiscountRuleTemplateDTOBean couponDiscountRuleTemplateDTOBean = this.activity.discountRule;
                // The rule type is fixed at 1. Original and discount amounts both come from the
                // same voucher-amount text, so the voucher is worth exactly what was typed.
                couponDiscountRuleTemplateDTOBean.discountRuleType = Integer.valueOf(1);
                couponDiscountRuleTemplateDTOBean.originalAmount = MoneyFormatter.parseAmount(text);
                couponDiscountRuleTemplateDTOBean.discountAmount = MoneyFormatter.parseAmount(text);
                if (TextUtils.isEmpty(awardName)) {
                    ToastUtils.showToast("请输入奖品名称");
                    this.activity.awardNameEdit.requestFocus();
                    return;
                } else if (couponDiscountRuleTemplateDTOBean.discountAmount == null || couponDiscountRuleTemplateDTOBean.discountAmount.intValue() == 0) {
                    ToastUtils.showToast("请输入代金券金额");
                    this.activity.voucherAmountEdit.requestFocus();
                    return;
                } else {
                    // Type 1 needs a non-empty item selection, and the activity's list object
                    // itself is stored in the config. Types 0 and 2 only set the flag. Any other
                    // value leaves isAppointItem untouched.
                    switch (this.activity.appointItemType) {
                        case 0:
                            this.activity.couponConfig.isAppointItem = 0;
                            break;
                        case 1:
                            ArrayList<ItemBusinessRelationDTOBean> appointItems = this.activity.appointItems;
                            if (appointItems == null || appointItems.size() == 0) {
                                ToastUtils.showToast("请选择指定项目");
                                return;
                            } else {
                                addAwardVoucherActivity = this.activity;
                                addAwardVoucherActivity.couponConfig.isAppointItem = 1;
                                addAwardVoucherActivity.couponConfig.itemBusinessRelationDTO = appointItems;
                                break;
                            }
                        case 2:
                            this.activity.couponConfig.isAppointItem = 2;
                            break;
                    }
                    // The boolean selection is stored as 1 or 0.
                    if (this.activity.isPreferentialSelected) {
                        this.activity.couponConfig.isParticipatePreferential = 1;
                    } else {
                        this.activity.couponConfig.isParticipatePreferential = 0;
                    }
                    // Same scheme as the item scope: 1 requires a non-empty goods list, 0 and 2
                    // just set the flag, and other values change nothing.
                    switch (this.activity.appointGoodsType) {
                        case 0:
                            this.activity.couponConfig.isAppointGoods = 0;
                            break;
                        case 1:
                            ArrayList<GoodsBusinessRelationDTOBean> appointGoodsList = this.activity.appointGoodsList;
                            if (appointGoodsList == null || appointGoodsList.size() == 0) {
                                ToastUtils.showToast("请选择指定商品");
                                return;
                            } else {
                                this.activity.couponConfig.isAppointGoods = 1;
                                this.activity.couponConfig.goodsBusinessRelationDTO = appointGoodsList;
                                break;
                            }
                        case 2:
                            this.activity.couponConfig.isAppointGoods = 2;
                            break;
                    }
                    // Blank or non-numeric text is rejected here. The text is parsed as an int
                    // near the end and stored as the delay period with unit 2.
                    if (TextUtils.isEmpty(effectTimeText) || CommonHelper.parseIntText(this.activity.effectTimeEdit) == null) {
                        ToastUtils.showToast("请输入生效时间");
                        this.activity.effectTimeEdit.requestFocus();
                        return;
                    }
                    // Fixed-date mode needs both start and end texts non-blank after trimming. It
                    // then stores validity type 2 with the texts as shown in the views.
                    if (this.activity.isDateValidity) {
                        if (TextUtils.isEmpty(this.activity.startTimeView.getText().toString().trim())) {
                            ToastUtils.showToast("请选择开始时间");
                            return;
                        } else if (TextUtils.isEmpty(this.activity.endTimeView.getText().toString().trim())) {
                            ToastUtils.showToast("请选择结束时间");
                            return;
                        } else {
                            this.activity.couponConfig.validityType = Integer.valueOf(2);
                            this.activity.couponConfig.validityStartTime = StringUtil.getText(this.activity.startTimeView);
                            this.activity.couponConfig.validityEndTime = StringUtil.getText(this.activity.endTimeView);
                        }
                    }
                    // isDateValidity is not changed between these two blocks, so exactly one
                    // validity branch runs. Day mode rejects empty text or a value of 0, then
                    // stores validity type 1 with period unit 3.
                    if (!this.activity.isDateValidity) {
                        if (TextUtils.isEmpty(StringUtil.getText(this.activity.validDayEdit)) || AppUtils2.getIntText(this.activity.validDayEdit) == 0) {
                            ToastUtils.showToast("请输入有效期");
                            this.activity.validDayEdit.requestFocus();
                            return;
                        }
                        this.activity.couponConfig.validityType = Integer.valueOf(1);
                        this.activity.couponConfig.validityPeriodUnit = Integer.valueOf(3);
                        this.activity.couponConfig.validityPeriod = CommonHelper.parseIntText(this.activity.validDayEdit);
                    }
                    // When limits are on, both the day count and the share count must be present
                    // and non-zero. They are stored as eachDay and eachTime.
                    if (this.activity.isVerifyLimited) {
                        if (TextUtils.isEmpty(StringUtil.getText(this.activity.limitDayEdit)) || AppUtils2.getIntText(this.activity.limitDayEdit) == 0) {
                            ToastUtils.showToast("请输入限制天数");
                            this.activity.limitDayEdit.requestFocus();
                            return;
                        } else if (TextUtils.isEmpty(StringUtil.getText(this.activity.limitCountEdit)) || AppUtils2.getIntText(this.activity.limitCountEdit) == 0) {
                            ToastUtils.showToast("请输入限制份数");
                            this.activity.limitCountEdit.requestFocus();
                            return;
                        } else {
                            this.activity.couponConfig.eachDay = CommonHelper.parseIntText(this.activity.limitDayEdit);
                            this.activity.couponConfig.eachTime = CommonHelper.parseIntText(this.activity.limitCountEdit);
                        }
                    }
                    // verifyLimits is the activity's own list object, so the entries added below
                    // go straight into verifyLimitList.
                    ArrayList verifyLimits = this.activity.verifyLimitList;
                    if (this.activity.disabledVerifyMap.size() > 0) {
                        for (Map.Entry value : (java.util.Set<Map.Entry>) this.activity.disabledVerifyMap.entrySet()) {
                            verifyLimits.add((ActivityVerifyLimitDTO) value.getValue());
                        }
                    }
                    // Each selected platform adds a limit of type 20 carrying that platform's
                    // code. For example, two selected platforms add two such entries after the
                    // disabled-verify entries. The platform list is also stored as
                    // disablePlatformList.
                    ArrayList arrayList = this.activity.platformList;
                    if (arrayList.size() > 0) {
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            VerifyPlatform verifyPlatform = (VerifyPlatform) it.next();
                            ActivityVerifyLimitDTO activityVerifyLimitDTO = new ActivityVerifyLimitDTO();
                            activityVerifyLimitDTO.type = Integer.valueOf(20);
                            activityVerifyLimitDTO.verifyPlatform = verifyPlatform.getCode();
                            verifyLimits.add(activityVerifyLimitDTO);
                        }
                        this.activity.couponConfig.disablePlatformList = arrayList;
                    }
                    // When nothing was collected, activityVerifyLimitDTO keeps whatever value the
                    // config already had.
                    if (verifyLimits.size() > 0) {
                        this.activity.couponConfig.activityVerifyLimitDTO = verifyLimits;
                    }
                    // Final fields are written only after every check has passed. The use count is
                    // fixed at 1, and the effect delay uses unit 2.
                    this.activity.couponConfig.couponDiscountRuleTemplateDTO = couponDiscountRuleTemplateDTOBean;
                    this.activity.couponConfig.totalUseCount = Integer.valueOf(1);
                    this.activity.couponConfig.couponName = awardName;
                    this.activity.couponConfig.validityDelayPeriodUnit = Integer.valueOf(2);
                    this.activity.couponConfig.validityDelayPeriod = Integer.valueOf(Integer.parseInt(effectTimeText));
                    this.activity.couponConfig.isStackable = this.activity.superposeState;
                    // The completed couponConfig goes back to the caller as the activity's result.
                    IntentUtils.finishActivityWithArgs(this.activity, this.activity.couponConfig);
                    return;
                }
            case 1:
                // Highlights the fixed-date tab, clears the fixed-day tab's highlight, and swaps
                // the visible layouts.
                this.activity.fixedDateView.setTextColor(DisplayUtils.getColor(this.activity, R.color.colorWhite));
                this.activity.fixedDateView.setBackgroundResource(R.drawable.bg_calendar_selected);
                this.activity.fixedValidDayView.setTextColor(DisplayUtils.getColor(this.activity, R.color.colorPrimary));
                this.activity.fixedValidDayView.setBackgroundResource(0);
                this.activity.fixedValidDayLayout.setVisibility(View.GONE);
                this.activity.fixedDateLayout.setVisibility(View.VISIBLE);
                // Case 0 reads this flag to decide which validity branch to validate.
                this.activity.isDateValidity = true;
                return;
            default:
                // Hide the soft keyboard before showing the time picker
                InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
                View decorView = this.activity.getWindow().peekDecorView();
                if (decorView != null) {
                    inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                }
                // The picker is built lazily on first use and cached on the activity. Later clicks
                // reuse it.
                if (this.activity.timePickerStart == null) {
                    TimePickerDialog.Builder builder = new TimePickerDialog.Builder(this.activity, new AwardDateRangeListener(this.activity.startTimeView, this.activity.endTimeView, true));
                    builder.dividerColor = DisplayUtils.getColor(this.activity, R.color.divider);
                    builder.type = new boolean[]{true, true, true, true, false, false};
                    builder.cancelable = true;
                    builder.cyclic = true;
                    builder.submitColor = DisplayUtils.getColor(this.activity, R.color.text9);
                    builder.cancelColor = DisplayUtils.getColor(this.activity, R.color.text3);
                    builder.lineSpacing = 2.0f;
                    builder.title = "开始时间";
                    builder.titleColor = DisplayUtils.getColor(this.activity, R.color.text6);
                    builder.titleSize = 18;
                    builder.contentSize = 18;
                    this.activity.timePickerStart = new TimePickerDialog(builder);
                }
                // Each showing resets the picker to the current time, with the minute and second
                // fields passed as 0.
                Calendar calendar = Calendar.getInstance();
                CalendarUtils.setFields(calendar, Calendar.MINUTE, 0, Calendar.SECOND, 0);
                this.activity.timePickerStart.setDate(calendar);
                this.activity.timePickerStart.show();
                return;
        }
    }
}
