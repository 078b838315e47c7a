/*
 * Handles three kinds of click on the full-reduce award form, chosen by type. Type 0 checks the
 * award name, amounts, item and goods scope, effective delay, validity and usage limits in that
 * order, writes them into the activity's couponConfig and discountRule, and finishes the screen
 * with the config; the first failed check shows a toast and stops. Type 1 switches the form to
 * fixed-date validity and sets the isFixedDate flag that type 0 later reads. Any other type hides
 * the keyboard and opens a start time picker that is created once and kept on the activity.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.CouponDiscountRuleTemplateDTOBean;
import com.garvono.shop.share.bean.activity.GoodsBusinessRelationDTOBean;
import com.garvono.shop.share.bean.activity.ItemBusinessRelationDTOBean;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.marketing.activities.award.AddAwardFullReduceActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;

public final class AwardFullReduceClickListener implements View.OnClickListener {
   /**
    * Selects the branch in onClick: 0 submits the form, 1 switches to fixed-date validity, and any
    * other value opens the start time picker.
    */
   public final int type;
   /**
    * Screen whose public fields every branch reads and writes; the listener keeps no state of its
    * own beyond this and the type.
    */
   public final AddAwardFullReduceActivity activity;

   public AwardFullReduceClickListener(AddAwardFullReduceActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      // Boxed 0 here, and boxed 1 below, are the Integer flag values written into the config.
      Integer zero = 0;
      int which = this.type;
      AddAwardFullReduceActivity activity = this.activity;
      switch (which) {
         case 0:
            {
               // validate the form and hand the coupon config back
               activity.couponConfig.couponType = activity.couponType;
               // The coupon type above and the discount rule below are written into the activity's
               // objects before any check, so a rejected click still leaves them updated.
               String awardName = StringUtil.getText(activity.etAwardName);
               String fullAmount = StringUtil.getText(activity.etTicketFull);
               String reduceAmount = StringUtil.getText(activity.etTicketSubtract);
               String effectiveDelay = StringUtil.getText(activity.etEffectTime);
               Integer one = 1;
               CouponDiscountRuleTemplateDTOBean discountRule = activity.discountRule;
               discountRule.discountRuleType = one;
               // The checks below reject a parsed amount that is null or 0, so both cases get the
               // same "please enter amount" toast.
               discountRule.originalAmount = MoneyFormatter.parseAmount(fullAmount);
               discountRule.discountAmount = MoneyFormatter.parseAmount(reduceAmount);
               // Checks run in form order: name, full amount, reduce amount, then their relation.
               // Each failure shows a toast and moves focus to the field at fault.
               if (TextUtils.isEmpty(awardName)) {
                  ToastUtils.showToast("请输入奖品名称");
                  activity.etAwardName.requestFocus();
               } else {
                  Integer originalAmount = discountRule.originalAmount;
                  if (originalAmount != null && originalAmount.intValue() != 0) {
                     Integer discountAmount = discountRule.discountAmount;
                     if (discountAmount != null && discountAmount.intValue() != 0) {
                        // The comparison is strict, so equal amounts pass. For example, full 100
                        // with reduce 100 is accepted, while full 50 with reduce 80 is rejected
                        // and focus goes to the full field.
                        if (discountRule.originalAmount.intValue() < discountRule.discountAmount.intValue()) {
                           ToastUtils.showToast("满减价格不能低于优惠金额");
                           activity.etTicketFull.requestFocus();
                        } else {
                           // Item scope 0 stores 0, scope 2 stores 2, and scope 1 needs a
                           // non-empty selection that is copied into the config. Any other value
                           // leaves isAppointItem as it was.
                           int itemScope = activity.projectAppointType;
                           if (itemScope != 0) {
                              if (itemScope != 1) {
                                 if (itemScope == 2) {
                                    activity.couponConfig.isAppointItem = 2;
                                 }
                              } else {
                                 ArrayList<ItemBusinessRelationDTOBean> selectedItems = activity.selectedProjects;
                                 // A null or empty selection aborts the whole submit without
                                 // moving focus.
                                 if (selectedItems == null || selectedItems.size() == 0) {
                                    ToastUtils.showToast("请选择指定项目");
                                    return;
                                 }
                                 ActivityCouponConfigDTOSBean couponConfig = activity.couponConfig;
                                 couponConfig.isAppointItem = one;
                                 couponConfig.itemBusinessRelationDTO = selectedItems;
                              }
                           } else {
                              activity.couponConfig.isAppointItem = zero;
                           }
                           // The screen's boolean switch is mapped to the 1 or 0 Integer that the
                           // config carries.
                           if (activity.isParticipatePreferential) {
                              activity.couponConfig.isParticipatePreferential = one;
                           } else {
                              activity.couponConfig.isParticipatePreferential = zero;
                           }
                           // Goods use the same three-way rule as items, with their own selection
                           // list and toast.
                           int goodsScope = activity.goodsAppointType;
                           if (goodsScope != 0) {
                              if (goodsScope != 1) {
                                 if (goodsScope == 2) {
                                    activity.couponConfig.isAppointGoods = 2;
                                 }
                              } else {
                                 ArrayList<GoodsBusinessRelationDTOBean> selectedGoods = activity.selectedGoods;
                                 if (selectedGoods == null || selectedGoods.size() == 0) {
                                    ToastUtils.showToast("请选择指定商品");
                                    return;
                                 }
                                 ActivityCouponConfigDTOSBean couponConfig = activity.couponConfig;
                                 couponConfig.isAppointGoods = one;
                                 couponConfig.goodsBusinessRelationDTO = selectedGoods;
                              }
                           } else {
                              activity.couponConfig.isAppointGoods = zero;
                           }
                           // Blank or non-numeric delay text is rejected here, before any
                           // limit is added.
                           if (TextUtils.isEmpty(effectiveDelay) || CommonHelper.parseIntText(activity.etEffectTime) == null) {
                              ToastUtils.showToast("请输入生效时间");
                              activity.etEffectTime.requestFocus();
                           } else {
                              // Fixed-date mode needs text in both time views. It then stores
                              // validity type 2 and copies the two strings as shown.
                              if (activity.isFixedDate) {
                                 if (TextUtils.isEmpty(activity.tvStartTime.getText().toString().trim())) {
                                    ToastUtils.showToast("请选择开始时间");
                                    return;
                                 }
                                 if (TextUtils.isEmpty(activity.tvEndTime.getText().toString().trim())) {
                                    ToastUtils.showToast("请选择结束时间");
                                    return;
                                 }
                                 activity.couponConfig.validityType = 2;
                                 activity.couponConfig.validityStartTime = StringUtil.getText(activity.tvStartTime);
                                 activity.couponConfig.validityEndTime = StringUtil.getText(activity.tvEndTime);
                              }
                              // Relative mode rejects a blank, non-integer or 0 day count. It then
                              // stores validity type 1, unit 3 and the parsed count.
                              if (!activity.isFixedDate) {
                                 if (TextUtils.isEmpty(StringUtil.getText(activity.etValidDay)) || CommonHelper.parseIntText(activity.etValidDay) == null || CommonHelper.parseIntText(activity.etValidDay).intValue() == 0) {
                                    ToastUtils.showToast("请输入有效期");
                                    activity.etValidDay.requestFocus();
                                    return;
                                 }
                                 ActivityCouponConfigDTOSBean couponConfig = activity.couponConfig;
                                 couponConfig.validityType = one;
                                 couponConfig.validityPeriodUnit = 3;
                                 activity.couponConfig.validityPeriod = CommonHelper.parseIntText(activity.etValidDay);
                              }
                              // With the limit switch on, both the day span and the count must be
                              // non-zero integers before they go into eachDay and eachTime.
                              if (activity.isVerifyLimit) {
                                 if (TextUtils.isEmpty(StringUtil.getText(activity.etLimitDay)) || CommonHelper.parseIntText(activity.etLimitDay) == null || CommonHelper.parseIntText(activity.etLimitDay).intValue() == 0) {
                                    ToastUtils.showToast("请输入限制天数");
                                    activity.etLimitDay.requestFocus();
                                    return;
                                 }
                                 if (TextUtils.isEmpty(StringUtil.getText(activity.etLimitCount)) || CommonHelper.parseIntText(activity.etLimitCount) == null || CommonHelper.parseIntText(activity.etLimitCount).intValue() == 0) {
                                    ToastUtils.showToast("请输入限制份数");
                                    activity.etLimitCount.requestFocus();
                                    return;
                                 }
                                 activity.couponConfig.eachDay = CommonHelper.parseIntText(activity.etLimitDay);
                                 activity.couponConfig.eachTime = CommonHelper.parseIntText(activity.etLimitCount);
                              }
                              // All validation returns lie above, so limits are added only on a
                              // submit that reaches the finish call. They are appended to the
                              // activity's own verifyLimitList, not a new list: first every value
                              // of disableTimeMap, then one type-20 entry per disabled platform
                              // carrying its code.
                              int size = activity.disableTimeMap.size();
                              ArrayList<ActivityVerifyLimitDTO> verifyLimits = activity.verifyLimitList;
                              if (size > 0) {
                                 for (Map.Entry entry : (Set<Map.Entry>) activity.disableTimeMap.entrySet()) {
                                    verifyLimits.add((ActivityVerifyLimitDTO) entry.getValue());
                                 }
                              }
                              ArrayList platforms = activity.platformList;
                              if (platforms.size() > 0) {
                                 for (VerifyPlatform platform : (ArrayList<VerifyPlatform>) platforms) {
                                    ActivityVerifyLimitDTO limit = new ActivityVerifyLimitDTO();
                                    limit.type = 20;
                                    limit.verifyPlatform = platform.getCode();
                                    verifyLimits.add(limit);
                                 }
                                 activity.couponConfig.disablePlatformList = platforms;
                              }
                              // An empty list leaves activityVerifyLimitDTO at whatever value it
                              // held before.
                              if (verifyLimits.size() > 0) {
                                 activity.couponConfig.activityVerifyLimitDTO = verifyLimits;
                              }
                              // The final fields set are the discount rule, a use count of 1, the
                              // award name, the delay with unit 2 and the stackable flag. The
                              // config is then handed back as the screen finishes.
                              ActivityCouponConfigDTOSBean couponConfig = activity.couponConfig;
                              couponConfig.couponDiscountRuleTemplateDTO = discountRule;
                              couponConfig.totalUseCount = one;
                              couponConfig.couponName = awardName;
                              couponConfig.validityDelayPeriodUnit = 2;
                              activity.couponConfig.validityDelayPeriod = Integer.parseInt(effectiveDelay);
                              activity.couponConfig.isStackable = activity.superposeFlag;
                              IntentUtils.finishActivityWithArgs(activity, activity.couponConfig);
                           }
                        }
                     } else {
                        ToastUtils.showToast("请输入金额");
                        activity.etTicketSubtract.requestFocus();
                     }
                  } else {
                     ToastUtils.showToast("请输入金额");
                     activity.etTicketFull.requestFocus();
                  }
               }
               return;
            }
         // Highlights the fixed-date tab and clears the other tab's background. It then swaps
         // which input layout is visible and sets isFixedDate, which decides the validity path in
         // the submit branch.
         case 1:
            activity.tvFixedDate.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
            activity.tvFixedDate.setBackgroundResource(R.drawable.bg_calendar_selected);
            activity.tvFixedValidDay.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
            activity.tvFixedValidDay.setBackgroundResource(0);
            activity.fixedValidDayLayout.setVisibility(View.GONE);
            activity.fixedDateLayout.setVisibility(View.VISIBLE);
            activity.isFixedDate = true;
            return;
         default:
            {
               // hide the keyboard, then show the start time picker
               InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
               // peekDecorView returns null when the window has no decor yet; in that case the
               // keyboard step is skipped.
               View decorView = activity.getWindow().peekDecorView();
               if (decorView != null) {
                  inputMethodManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
               }
               // The picker is built once and cached on the activity, so these builder settings
               // apply only on the first open. Later clicks reuse the same dialog, and a chosen
               // date goes to FullReduceStartDateListener.
               if (activity.startTimePicker == null) {
                  TimePickerDialog.Builder builder = new TimePickerDialog.Builder(activity, new FullReduceStartDateListener(activity));
                  builder.dividerColor = DisplayUtils.getColor(activity, R.color.divider);
                  builder.type = new boolean[]{true, true, true, true, false, false};
                  builder.centerLabel = true;
                  builder.cancelable = true;
                  builder.textColorOut = DisplayUtils.getColor(activity, R.color.text9);
                  builder.textColorCenter = DisplayUtils.getColor(activity, R.color.text3);
                  builder.lineSpacing = 2.0F;
                  builder.title = "开始时间";
                  builder.titleColor = DisplayUtils.getColor(activity, R.color.text6);
                  builder.titleSize = 18;
                  builder.contentSize = 18;
                  activity.startTimePicker = new TimePickerDialog(builder);
               }
               // Every open resets the picker to the current time, with minute and second set to 0
               // through setFields, replacing whatever was picked last time.
               Calendar calendar = Calendar.getInstance();
               CalendarUtils.setFields(calendar, Calendar.MINUTE, 0, Calendar.SECOND, 0);
               activity.startTimePicker.setDate(calendar);
               activity.startTimePicker.show();
               return;
            }
      }
   }
}
