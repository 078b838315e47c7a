/*
 * Runs one of several actions on AddAwardDiscountActivity, chosen by the action code given to the
 * constructor. Code 0 validates the discount-coupon form, writes the result into the activity's
 * couponConfig and discountRuleTemplate, and finishes the activity with couponConfig as its
 * result. Code 1 selects the participate-preferential option, code 2 opens DisableVerifyActivity,
 * and any other code switches item selection back to all items. All state lives in the activity's
 * fields, which this listener reads and changes directly.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.VerifyPlatform;
import com.garvono.shop.share.marketing.activities.award.AddAwardDiscountActivity;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class AwardDiscountClickListener implements View.OnClickListener {
    /**
     * Action code fixed at construction; onClick switches on it.
     */
    public final int index;
    public final AddAwardDiscountActivity host;

    public AwardDiscountClickListener(AddAwardDiscountActivity activity, int action) {
        this.index = action;
        this.host = activity;
    }

    @Override
    public final void onClick(View v) {
        ArrayList<ActivityVerifyLimitDTO> dtoList;
        ActivityVerifyLimitDTO item;
        AddAwardDiscountActivity activity = host;
        switch (index) {
            case 0: {
                // couponConfig is changed step by step as checks pass. A check that fails part-way
                // leaves the earlier fields already updated until the next click rewrites them.
                activity.couponConfig.couponType = activity.couponType;
                String awardName = AppUtils2.getTrimmedText(activity.etAwardName);
                String fullAmount = StringUtil.getText(activity.etDiscountFull);
                String discount = StringUtil.getText(activity.etDiscountSubtract);
                String effectDay = StringUtil.getText(activity.etEffectTime);
                // This local shadows the field and holds 2. It is used below as the discount rule
                // type, as the flag for mode 2 of item and goods appointment, as the fixed-date
                // validity type, and as the delay period unit.
                int index = 2;
                activity.discountRuleTemplate.discountRuleType = index;
                activity.discountRuleTemplate.originalAmount = MoneyFormatter.parseAmount(fullAmount);
                activity.discountRuleTemplate.discountRate = MoneyFormatter.parseRate(discount);
                if (TextUtils.isEmpty(awardName)) {
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u5956\u54c1\u540d\u79f0");
                    activity.etAwardName.requestFocus();
                    return;
                }
                // Zero, used for the off values of the appoint and preferential flags.
                int i2 = 0;
                // A null parse result and zero both count as no amount entered.
                if (activity.discountRuleTemplate.originalAmount == null
                        || activity.discountRuleTemplate.originalAmount == 0) {
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u91d1\u989d");
                    activity.etDiscountFull.requestFocus();
                    return;
                }
                if (activity.discountRuleTemplate.discountRate == null
                        || activity.discountRuleTemplate.discountRate == 0) {
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u6298\u6263");
                    activity.etDiscountSubtract.requestFocus();
                    return;
                }
                // Accepted rates run from 100 to 10000 inclusive, on the scale returned by
                // MoneyFormatter.parseRate. For example, 99 is rejected here and 10001 by the next
                // check.
                if (activity.discountRuleTemplate.discountRate < 100) {
                    ToastUtils.showToast("\u6298\u6263\u4e0d\u80fd\u4f4e\u4e8e0.1");
                    activity.etDiscountSubtract.requestFocus();
                    return;
                }
                if (activity.discountRuleTemplate.discountRate > 10000) {
                    ToastUtils.showToast("\u6298\u6263\u6700\u9ad8\u4e0d\u8d85\u8fc710");
                    activity.etDiscountSubtract.requestFocus();
                    return;
                }
                // This is the activity's own list. It is cleared here so entries from earlier
                // clicks do not remain.
                dtoList = activity.verifyLimits;
                dtoList.clear();
                // When quantity limiting is on, a type-50 limit is added first. An empty or
                // unparsable field gives null, which is mapped to 0, and 0 stops the save.
                if (activity.isQuantityLimited) {
                    item = new ActivityVerifyLimitDTO();
                    item.type = 50;
                    Integer parsedLimit = MoneyFormatter.parseAmount(activity.etMostDiscount.getText().toString().trim());
                    item.quantityLimit = parsedLimit == null ? 0 : Integer.valueOf(parsedLimit);
                    if (item.quantityLimit != 0) {
                        dtoList.add(item);
                    } else {
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u6700\u5927\u6298\u6263\u91d1\u989d");
                        activity.etMostDiscount.requestFocus();
                        return;
                    }
                }
                // Mode 1 needs at least one selected item relation, which is then put into
                // couponConfig. Modes 0 and 2 just set the flag to 0 or 2, and any other mode
                // leaves the flag as it was.
                switch (activity.itemAppointMode) {
                    case 0: {
                        activity.couponConfig.isAppointItem = i2;
                        break;
                    }
                    case 1: {
                        if (activity.itemRelations == null
                                || activity.itemRelations.size() == 0) {
                            ToastUtils.showToast("\u8bf7\u9009\u62e9\u6307\u5b9a\u9879\u76ee");
                            return;
                        }
                        activity.couponConfig.isAppointItem = 1;
                        activity.couponConfig.itemBusinessRelationDTO =
                                activity.itemRelations;
                        break;
                    }
                    case 2: {
                        activity.couponConfig.isAppointItem = index;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                if (activity.isParticipatePreferential) {
                    activity.couponConfig.isParticipatePreferential = 1;
                } else {
                    activity.couponConfig.isParticipatePreferential =
                            i2;
                }
                // Same rules as item appointment, applied to goods relations and the goods flag.
                switch (activity.goodsAppointMode) {
                    case 0: {
                        activity.couponConfig.isAppointGoods = i2;
                        break;
                    }
                    case 1: {
                        if (activity.goodsRelations == null
                                || activity.goodsRelations.size() == 0) {
                            ToastUtils.showToast("\u8bf7\u9009\u62e9\u6307\u5b9a\u5546\u54c1");
                            return;
                        }
                        activity.couponConfig.isAppointGoods = 1;
                        activity.couponConfig.goodsBusinessRelationDTO =
                                activity.goodsRelations;
                        break;
                    }
                    case 2: {
                        activity.couponConfig.isAppointGoods = index;
                        break;
                    }
                    default: {
                        break;
                    }
                }
                // The effective-delay text must be non-empty and must also parse as an integer
                // through CommonHelper.
                if (TextUtils.isEmpty(effectDay) || CommonHelper.parseIntText(activity.etEffectTime) == null) {
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u751f\u6548\u65f6\u95f4");
                    activity.etEffectTime.requestFocus();
                    return;
                }
                // Fixed-date validity needs both start and end text, and uses validity type 2 with
                // times parsed from the two text views.
                if (activity.isFixedDate) {
                    if (TextUtils.isEmpty(activity.tvStartTime.getText().toString().trim())) {
                        ToastUtils.showToast("\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
                        return;
                    }
                    if (TextUtils.isEmpty(activity.tvEndTime.getText().toString().trim())) {
                        ToastUtils.showToast("\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
                        return;
                    }
                    activity.couponConfig.validityType = index;
                    activity.couponConfig.validityStartTime =
                            Logger3.parseTime(activity.tvStartTime);
                    activity.couponConfig.validityEndTime =
                            Logger3.parseTime(activity.tvEndTime);
                }
                if (!activity.isFixedDate) {
                    // Empty text or a value of 0 stops the save.
                    if (Logger3.isEmpty(activity.etValidDay)
                            || AppUtils2.getIntText(activity.etValidDay) == 0) {
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u6709\u6548\u671f");
                        activity.etValidDay.requestFocus();
                        return;
                    }
                    // Relative validity: type 1, period unit 3, period taken from etValidDay.
                    activity.couponConfig.validityType = 1;
                    activity.couponConfig.validityPeriodUnit = 3;
                    activity.couponConfig.validityPeriod =
                            CommonHelper.parseIntText(activity.etValidDay);
                }
                // With a verify limit on, both the day span and the count must be non-zero before
                // they are copied to eachDay and eachTime.
                if (activity.isVerifyLimited) {
                    if (Logger3.isEmpty(activity.etLimitDay)
                            || AppUtils2.getIntText(activity.etLimitDay) == 0) {
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u9650\u5236\u5929\u6570");
                        activity.etLimitDay.requestFocus();
                        return;
                    }
                    if (Logger3.isEmpty(activity.etLimitCount)
                            || AppUtils2.getIntText(activity.etLimitCount) == 0) {
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u9650\u5236\u4efd\u6570");
                        activity.etLimitCount.requestFocus();
                        return;
                    }
                    activity.couponConfig.eachDay =
                            CommonHelper.parseIntText(activity.etLimitDay);
                    activity.couponConfig.eachTime =
                            CommonHelper.parseIntText(activity.etLimitCount);
                }
                // Disabled-time entries from the activity's map are appended after any quantity
                // limit, in the map's iteration order.
                if (activity.disabledTimeMap.size() > 0) {
                    Iterator iterator = activity.disabledTimeMap.entrySet().iterator();
                    while (iterator.hasNext()) {
                        ActivityVerifyLimitDTO dto = (ActivityVerifyLimitDTO) ((Map.Entry) iterator.next()).getValue();
                        dtoList.add(dto);
                    }
                }
                // Each selected platform becomes a type-20 limit carrying its code, and the list
                // itself is also stored as disablePlatformList.
                ArrayList<VerifyPlatform> disablePlatformList = activity.platformList;
                if (disablePlatformList.size() > 0) {
                    Iterator iterator = disablePlatformList.iterator();
                    while (iterator.hasNext()) {
                        VerifyPlatform platform = (VerifyPlatform) iterator.next();
                        ActivityVerifyLimitDTO limit = new ActivityVerifyLimitDTO();
                        limit.type = 20;
                        limit.verifyPlatform = platform.getCode();
                        dtoList.add(limit);
                    }
                    activity.couponConfig.disablePlatformList = disablePlatformList;
                }
                // An empty list is not assigned, so activityVerifyLimitDTO keeps whatever value it
                // held before.
                if (dtoList.size() > 0) {
                    activity.couponConfig.activityVerifyLimitDTO = dtoList;
                }
                activity.couponConfig.couponDiscountRuleTemplateDTO =
                        activity.discountRuleTemplate;
                // Fixed values: total use count 1 and delay period unit 2.
                activity.couponConfig.totalUseCount = 1;
                activity.couponConfig.couponName = awardName;
                activity.couponConfig.validityDelayPeriodUnit = index;
                // Blank and non-numeric text were rejected above.
                activity.couponConfig.validityDelayPeriod =
                        Integer.parseInt(effectDay);
                // superposeMode is copied unchanged as the stacking flag.
                activity.couponConfig.isStackable =
                        activity.superposeMode;
                // Passes couponConfig back to the caller and closes the screen; the switch returns
                // here.
                IntentUtils.finishActivityWithArgs(activity, activity.couponConfig);
                return;
            }
            case 1: {
                // Highlights tvDiscounts and clears the highlight on tvUnDiscounts before setting
                // the flag that the save reads.
                activity.tvDiscounts.setTextColor(ResourceUtils.getColor(activity, R.color.colorWhite));
                activity.tvDiscounts.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.tvUnDiscounts.setTextColor(ResourceUtils.getColor(activity, R.color.colorPrimary));
                activity.tvUnDiscounts.setBackgroundResource(0);
                activity.isParticipatePreferential =
                        true;
                return;
            }
            case 2: {
                // Passes the current platformList as the argument, with request code 2.
                IntentUtils.startActivityForResultWithArgs(activity, DisableVerifyActivity.class, 2, activity.platformList);
                return;
            }
            default: {
                // Any other code selects all items. It highlights tvAllProject, clears both other
                // tabs, resets the mode to 0, and empties the item selection and its visible text,
                // so a later save writes isAppointItem as 0.
                activity.tvAllProject.setTextColor(ResourceUtils.getColor(activity, R.color.colorWhite));
                activity.tvAllProject.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.tvAppointProject.setTextColor(ResourceUtils.getColor(activity, R.color.colorPrimary));
                activity.tvAppointProject.setBackgroundResource(0);
                activity.tvAllDisableProject.setTextColor(ResourceUtils.getColor(activity, R.color.colorPrimary));
                activity.tvAllDisableProject.setBackgroundResource(0);
                activity.itemAppointMode = 0;
                activity.appointProjectView.setVisibility(View.GONE);
                activity.itemRelations.clear();
                activity.appointProjectView.setText("");
            }
        }
    }
}
