/*
 * Handles the taps on the award red-packet screen, with one listener instance per button and an
 * action code picking the branch. Action 0 reads the screen's inputs, checks them in a fixed
 * order, and writes them into the activity's shared couponConfig and discountRule. On the first
 * failing check it shows a toast and stops; otherwise it hands the config to
 * IntentUtils.finishActivityWithArgs. Action 1 restyles the validity toggle and sets
 * isDateRangeValidity, which action 0 later reads. Any other code hides the keyboard and shows a
 * start-time picker that is built once and cached on the activity.
 */
package unnamed;

import android.content.Context;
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
import com.garvono.shop.share.marketing.activities.award.AddAwardRedPacketActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;
import java.util.Set;

public final class AwardRedPacketClickListener implements View.OnClickListener {
    /**
     * Branch selector read by onClick: 0, 1, or any other value for the picker branch.
     */
    public final int action;
    /**
     * Screen whose views and state fields every branch reads and writes; the listener keeps no
     * state of its own.
     */
    public final AddAwardRedPacketActivity activity;

    public AwardRedPacketClickListener(AddAwardRedPacketActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    // action 0: submit the award, 1: switch to a date-range validity, otherwise: pick the start time
    @Override
    public final void onClick(View view) {
        // Boxed zero shared by the flag fields below, which take Integer values.
        Integer zero = 0;
        int action = this.action;
        AddAwardRedPacketActivity activity = this.activity;
        switch (action) {
            case 0:
                // The coupon type is copied before any check runs, so it is set even when
                // validation later fails.
                activity.couponConfig.couponType = activity.couponType;
                // Only the name is trimmed; the two amounts and the effect time are read as raw
                // text.
                String couponName = AppUtils2.getTrimmedText(activity.awardNameEdit);
                String redPacketAmount = StringUtil.getText(activity.redPacketAmountEdit);
                String fullSubtractAmount = StringUtil.getText(activity.fullSubtractAmountEdit);
                String effectTime = StringUtil.getText(activity.effectTimeEdit);
                Integer one = 1;

                // The rule is filled in before its amounts are checked, so a rejected tap still
                // leaves these parsed values on the activity's rule object.
                CouponDiscountRuleTemplateDTOBean discountRule = activity.discountRule;
                discountRule.discountRuleType = one;
                discountRule.originalAmount = MoneyFormatter.parseAmount(fullSubtractAmount);
                discountRule.discountAmount = MoneyFormatter.parseAmount(redPacketAmount);
                if (TextUtils.isEmpty(couponName)) {
                    ToastUtils.showToast("请输入奖品名称");
                    activity.awardNameEdit.requestFocus();
                } else {
                    // Checks run in a fixed order: name, red-packet amount, full-subtract amount,
                    // then their comparison. Only the first failure gets a toast and focus. A null
                    // or zero parsed amount counts as missing.
                    Integer amount = discountRule.discountAmount;
                    if (amount != null && amount.intValue() != 0) {
                        amount = discountRule.originalAmount;
                        if (amount != null && amount.intValue() != 0) {
                            // Equal amounts pass; only a threshold below the discount is rejected.
                            // For example, originalAmount 5000 with discountAmount 6000 fails
                            // because 5000 < 6000, while 6000 with 6000 goes on.
                            if (discountRule.originalAmount.intValue() < discountRule.discountAmount.intValue()) {
                                ToastUtils.showToast("满减价格不能低于红包金额");
                                activity.redPacketAmountEdit.requestFocus();
                            } else {
                                // Values 0 and 2 are copied as flags. Value 1 also needs a
                                // non-empty appointItemList and stores that list on the config.
                                // Any other value leaves isAppointItem as it was.
                                switch (activity.appointItemType) {
                                    case 0:
                                        activity.couponConfig.isAppointItem = zero;
                                        break;
                                    case 1:
                                        ArrayList<ItemBusinessRelationDTOBean> itemList = activity.appointItemList;
                                        if (itemList != null && itemList.size() != 0) {
                                            activity.couponConfig.isAppointItem = one;
                                            activity.couponConfig.itemBusinessRelationDTO = itemList;
                                        } else {
                                            ToastUtils.showToast("请选择指定项目");
                                            return;
                                        }
                                        break;
                                    case 2:
                                        activity.couponConfig.isAppointItem = 2;
                                        break;
                                    default:
                                }

                                // Boolean screen state becomes an Integer flag: 1 when true, 0
                                // when false.
                                if (activity.isParticipatePreferential) {
                                    activity.couponConfig.isParticipatePreferential = one;
                                } else {
                                    activity.couponConfig.isParticipatePreferential = zero;
                                }

                                // Same mapping as the item switch, applied to goods: value 1 needs
                                // a non-empty appointGoodsList.
                                switch (activity.appointGoodsType) {
                                    case 0:
                                        activity.couponConfig.isAppointGoods = zero;
                                        break;
                                    case 1:
                                        ArrayList<GoodsBusinessRelationDTOBean> goodsList = activity.appointGoodsList;
                                        if (goodsList != null && goodsList.size() != 0) {
                                            activity.couponConfig.isAppointGoods = one;
                                            activity.couponConfig.goodsBusinessRelationDTO = goodsList;
                                        } else {
                                            ToastUtils.showToast("请选择指定商品");
                                            return;
                                        }
                                        break;
                                    case 2:
                                        activity.couponConfig.isAppointGoods = 2;
                                        break;
                                    default:
                                }

                                // The text must be non-empty and also accepted by
                                // CommonHelper.parseIntText. The Integer.parseInt near the end
                                // depends on this check having passed.
                                if (TextUtils.isEmpty(effectTime) || CommonHelper.parseIntText(activity.effectTimeEdit) == null) {
                                    ToastUtils.showToast("请输入生效时间");
                                    activity.effectTimeEdit.requestFocus();
                                } else {
                                    // Date-range validity needs text in both the start and end
                                    // views. It then stores validityType 2 with both times read
                                    // through ViewHelper.getTimeValue.
                                    if (activity.isDateRangeValidity) {
                                        if (TextUtils.isEmpty(activity.startTimeView.getText().toString().trim())) {
                                            ToastUtils.showToast("请选择开始时间");
                                            return;
                                        }

                                        if (TextUtils.isEmpty(activity.endTimeView.getText().toString().trim())) {
                                            ToastUtils.showToast("请选择结束时间");
                                            return;
                                        }

                                        activity.couponConfig.validityType = 2;
                                        activity.couponConfig.validityStartTime = ViewHelper.getTimeValue(activity.startTimeView);
                                        activity.couponConfig.validityEndTime = ViewHelper.getTimeValue(activity.endTimeView);
                                    }

                                    // The flag does not change between the two checks, so exactly
                                    // one validity branch runs. The day-count path rejects an
                                    // empty or zero value and stores validityType 1 with the
                                    // parsed day count.
                                    if (!activity.isDateRangeValidity) {
                                        if (ViewHelper.isEmpty(activity.validDayEdit) || AppUtils2.getIntText(activity.validDayEdit) == 0) {
                                            ToastUtils.showToast("请输入有效期");
                                            activity.validDayEdit.requestFocus();
                                            return;
                                        }

                                        ActivityCouponConfigDTOSBean config = activity.couponConfig;
                                        config.validityType = one;
                                        config.validityPeriodUnit = 3;
                                        activity.couponConfig.validityPeriod = CommonHelper.parseIntText(activity.validDayEdit);
                                    }

                                    // The per-day limit applies only when enabled. Both the day
                                    // and count fields must be non-empty and non-zero before
                                    // eachDay and eachTime are set.
                                    if (activity.isLimitEnabled) {
                                        if (ViewHelper.isEmpty(activity.limitDayEdit) || AppUtils2.getIntText(activity.limitDayEdit) == 0) {
                                            ToastUtils.showToast("请输入限制天数");
                                            activity.limitDayEdit.requestFocus();
                                            return;
                                        }

                                        if (ViewHelper.isEmpty(activity.limitCountEdit) || AppUtils2.getIntText(activity.limitCountEdit) == 0) {
                                            ToastUtils.showToast("请输入限制份数");
                                            activity.limitCountEdit.requestFocus();
                                            return;
                                        }

                                        activity.couponConfig.eachDay = CommonHelper.parseIntText(activity.limitDayEdit);
                                        activity.couponConfig.eachTime = CommonHelper.parseIntText(activity.limitCountEdit);
                                    }

                                    // Each disableTimeMap value is appended in place to the
                                    // activity's own verifyLimitList. Nothing is copied.
                                    int disableCount = activity.disableTimeMap.size();
                                    ArrayList<ActivityVerifyLimitDTO> verifyLimits = activity.verifyLimitList;
                                    if (disableCount > 0) {
                                        for (Map.Entry entry : (Set<Map.Entry>) activity.disableTimeMap.entrySet()) {
                                            verifyLimits.add((ActivityVerifyLimitDTO) entry.getValue());
                                        }
                                    }

                                    // Each selected platform adds one limit entry with type 20 and
                                    // that platform's code. The whole platform list is also stored
                                    // as disablePlatformList.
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

                                    // The limit list is attached only when it is non-empty. With
                                    // no disabled times and no platforms, activityVerifyLimitDTO
                                    // keeps its earlier value.
                                    if (verifyLimits.size() > 0) {
                                        activity.couponConfig.activityVerifyLimitDTO = verifyLimits;
                                    }

                                    // These fields are written only after every check has passed.
                                    // totalUseCount is fixed at 1 and the delay unit at 2.
                                    ActivityCouponConfigDTOSBean config = activity.couponConfig;
                                    config.couponDiscountRuleTemplateDTO = discountRule;
                                    config.totalUseCount = one;
                                    config.couponName = couponName;
                                    config.validityDelayPeriodUnit = 2;
                                    // The effect-time text was checked to be a whole number above.
                                    activity.couponConfig.validityDelayPeriod = Integer.parseInt(effectTime);
                                    activity.couponConfig.isStackable = activity.stackableFlag;
                                    // The fully built config goes to
                                    // IntentUtils.finishActivityWithArgs along with the activity.
                                    // This is the only path that leaves the screen.
                                    IntentUtils.finishActivityWithArgs(activity, activity.couponConfig);
                                }
                            }
                        } else {
                            ToastUtils.showToast("请输入满减金额");
                            activity.fullSubtractAmountEdit.requestFocus();
                        }
                    } else {
                        ToastUtils.showToast("请输入红包金额");
                        activity.redPacketAmountEdit.requestFocus();
                    }
                }
                // Every validation outcome of action 0 ends here, so control never reaches the
                // toggle code in case 1.
                return;
            case 1:
                // The date option gets the selected look: white text on the selected background.
                // The day-count option loses its background and goes back to primary-coloured
                // text.
                activity.fixedDateView.setTextColor(ResourceUtils.getColor(activity, R.color.colorWhite));
                activity.fixedDateView.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.fixedValidDayView.setTextColor(ResourceUtils.getColor(activity, R.color.colorPrimary));
                activity.fixedValidDayView.setBackgroundResource(0);
                // Only the date-range inputs stay visible. This keeps the screen in step with the
                // flag that the submit branch reads.
                activity.fixedValidDayLayout.setVisibility(View.GONE);
                activity.fixedDateLayout.setVisibility(View.VISIBLE);
                activity.isDateRangeValidity = true;
                return;
            default:
                // peekDecorView returns null when the window has no decor view yet. The keyboard
                // is hidden only when a window token can be obtained.
                InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                View decorView = activity.getWindow().peekDecorView();
                if (decorView != null) {
                    inputManager.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
                }

                // The picker is built once per activity and reused on later taps. Its listener is
                // tied to the start and end views that the submit branch reads.
                if (activity.firstPicker == null) {
                    TimePickerDialog.Builder builder = new TimePickerDialog.Builder(activity, new AwardDateRangeListener(activity.startTimeView, activity.endTimeView, true));
                    builder.dividerColor = ResourceUtils.getColor(activity, R.color.divider);
                    builder.type = new boolean[]{true, true, true, true, false, false};
                    builder.centerLabel = true;
                    builder.cyclic = true;
                    builder.textColorOut = ResourceUtils.getColor(activity, R.color.text9);
                    builder.textColorCenter = ResourceUtils.getColor(activity, R.color.text3);
                    builder.lineSpacing = 2.0F;
                    builder.title = "开始时间";
                    builder.titleColor = ResourceUtils.getColor(activity, R.color.text6);
                    builder.titleSize = 18;
                    builder.contentSize = 18;
                    activity.firstPicker = new TimePickerDialog(builder);
                }

                // Each time the picker opens, it is set from the current time. Before that, the
                // minute and second fields are passed with zeros to CalendarUtils.setFields.
                Calendar calendar = Calendar.getInstance();
                CalendarUtils.setFields(calendar, Calendar.MINUTE, 0, Calendar.SECOND, 0);
                activity.firstPicker.setDate(calendar);
                activity.firstPicker.show();
                return;
        }
    }
}
