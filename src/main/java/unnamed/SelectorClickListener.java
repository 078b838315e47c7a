/*
 * One listener class serves several buttons of the time card award screen, and each instance is
 * bound to one mode. The handlers read and write the activity's public fields directly. Modes 1
 * and 2 set flags (goodsAppointType, limitDaySelected) that confirm reads later. confirm fills the
 * activity's couponConfig and discountRule while it checks, then finishes the activity with the
 * config as its result.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.CouponDiscountRuleTemplateDTOBean;
import com.garvono.shop.share.marketing.activities.award.AddAwardMonthCardActivity;
import com.garvono.shop.share.marketing.activities.award.AwardGoodsSetActivity;

import java.util.ArrayList;

/**
 * Time card award form (month, quarter, year and custom cards). Mode 0 validates the form and
 * returns the award config, mode 1 appoints goods and opens the goods picker (request code 4),
 * mode 2 selects "no verify limit", any other mode switches the rule to full-reduce.
 */
public final class SelectorClickListener implements View.OnClickListener {
    public final AddAwardMonthCardActivity activity;
    public final int mode;

    public SelectorClickListener(AddAwardMonthCardActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardMonthCardActivity a = activity;
        switch (mode) {
            case 0:
                confirm(a);
                return;
            case 1:
                // The goods tab changes at once. goodsAppointType 1 makes confirm later require a
                // non-empty selectedGoods, whatever the picker returns.
                AwardTabStyle.select(a, a.appointGoodsView, a.allGoodsView, a.allDisableGoodsView);
                a.goodsAppointType = 1;
                a.appointGoodsTextView.setVisibility(View.VISIBLE);
                AppUtils.startActivityClassForResult(a, AwardGoodsSetActivity.class, 4);
                return;
            case 2:
                AwardTabStyle.select(a, a.verifyNotLimitView, a.verifyLimitView);
                a.verifyNotLimitTextView.setVisibility(View.VISIBLE);
                a.verifyLimitLayout.setVisibility(View.GONE);
                // With this flag cleared, confirm skips the day and count limit fields.
                a.limitDaySelected = false;
                return;
            default:
                AwardTabStyle.select(a, a.fullSubtractTypeView, a.discountTypeView);
                a.fullSubtractLayout.setVisibility(View.VISIBLE);
                a.discountLayout.setVisibility(View.GONE);
                a.mostDiscountSetLayout.setVisibility(View.GONE);
                // With discountRuleType 1, confirm validates the full-reduce fields and nulls
                // discountRate.
                a.fullAmountEdit.setText("");
                a.subtractDiscountEdit.setText("");
                a.discountRuleType = 1;
        }
    }

    /**
     * Checks run in order; the first failure shows a toast (usually focusing its field) and stops.
     * Rule type 1 needs a threshold not below the reduction, rule type 2 a threshold and a discount
     * between 0.1 and 10 (and, when limited, a maximum discount amount).
     */
    private static void confirm(AddAwardMonthCardActivity a) {
        // config and rule are the activity's own objects and are written as the checks pass, so a
        // failed confirm leaves them partly updated.
        ActivityCouponConfigDTOSBean config = a.couponConfig;
        config.couponType = a.couponType;
        String awardName = StringUtil.getText(a.awardNameEdit);
        String effectDay = StringUtil.getText(a.effectTimeEdit);
        // The name is checked first, before any rule field is read. effectDay is read here but
        // checked only after the goods step.
        if (TextUtils.isEmpty(awardName)) {
            ToastUtils.showToast("请输入奖品名称");
            a.awardNameEdit.requestFocus();
            return;
        }
        CouponDiscountRuleTemplateDTOBean rule = a.discountRule;
        rule.discountRuleType = a.discountRuleType;
        // Extra verify limits built by the checks; only rule type 2 with quantityLimitEnabled adds
        // one.
        ArrayList<ActivityVerifyLimitDTO> limits = new ArrayList<>();
        if (a.discountRuleType == 1) {
            rule.originalAmount = MoneyFormatter.parseAmount(StringUtil.getText(a.fullMoneyEdit));
            rule.discountAmount = MoneyFormatter.parseAmount(StringUtil.getText(a.subtractMoneyEdit));
            // The unused rule field is nulled, so the config carries only one kind of discount.
            rule.discountRate = null;
            // The null test runs first, so unboxing for the zero test never meets null; 0 counts
            // as missing.
            if (rule.originalAmount == null || rule.originalAmount == 0) {
                ToastUtils.showToast("请输入金额");
                a.fullMoneyEdit.requestFocus();
                return;
            }
            if (rule.discountAmount == null || rule.discountAmount == 0) {
                ToastUtils.showToast("请输入金额");
                a.subtractMoneyEdit.requestFocus();
                return;
            }
            // Equal amounts pass. E.g. a threshold of 50 with a reduction of 80 fails, while 80
            // with 80 passes.
            if (rule.originalAmount < rule.discountAmount) {
                ToastUtils.showToast("满减价格不能低于优惠金额");
                a.fullMoneyEdit.requestFocus();
                return;
            }
        } else {
            // Rule type 2 reads its threshold from fullAmountEdit and its rate from
            // subtractDiscountEdit.
            rule.originalAmount = MoneyFormatter.parseAmount(StringUtil.getText(a.fullAmountEdit));
            rule.discountRate = MoneyFormatter.parseRate(StringUtil.getText(a.subtractDiscountEdit));
            rule.discountAmount = null;
            if (rule.originalAmount == null || rule.originalAmount == 0) {
                ToastUtils.showToast("请输入金额");
                a.fullAmountEdit.requestFocus();
                return;
            }
            if (rule.discountRate == null || rule.discountRate == 0) {
                ToastUtils.showToast("请输入折扣");
                a.subtractDiscountEdit.requestFocus();
                return;
            }
            // Accepted parsed rates run from 100 to 10000 inclusive; 0 and unparsable input were
            // already stopped above.
            if (rule.discountRate < 100) {
                ToastUtils.showToast("折扣不能低于0.1");
                a.subtractDiscountEdit.requestFocus();
                return;
            }
            if (rule.discountRate > 10000) {
                ToastUtils.showToast("折扣最高不超过10");
                a.subtractDiscountEdit.requestFocus();
                return;
            }
            // When limited, the maximum discount becomes a type-50 limit whose quantityLimit is
            // that amount.
            if (a.quantityLimitEnabled) {
                Integer most = MoneyFormatter.parseAmount(StringUtil.getText(a.mostDiscountEdit));
                if (most == null || most == 0) {
                    ToastUtils.showToast("请输入最大折扣金额");
                    a.mostDiscountEdit.requestFocus();
                    return;
                }
                ActivityVerifyLimitDTO limit = new ActivityVerifyLimitDTO();
                limit.type = 50;
                limit.quantityLimit = most;
                limits.add(limit);
            }
        }
        // Selected items replace the config's list only in appoint mode 1; isAppointItem is copied
        // in every case.
        if (a.itemAppointType == 1) {
            if (a.selectedItems.isEmpty()) {
                ToastUtils.showToast("请选择指定项目");
                return;
            }
            config.itemBusinessRelationDTO = a.selectedItems;
        }
        config.isAppointItem = a.itemAppointType;
        config.isParticipatePreferential = a.preferentialEnabled ? 1 : 0;
        // Goods follow the same rule: an empty selection blocks only appoint mode 1.
        if (a.goodsAppointType == 1) {
            if (a.selectedGoods.isEmpty()) {
                ToastUtils.showToast("请选择指定商品");
                return;
            }
            config.goodsBusinessRelationDTO = a.selectedGoods;
        }
        config.isAppointGoods = a.goodsAppointType;
        if (TextUtils.isEmpty(effectDay)) {
            ToastUtils.showToast("请输入生效时间");
            a.effectTimeEdit.requestFocus();
            return;
        }
        // Fixed dates store the two picked texts as validity type 2. Otherwise a day count is
        // stored as type 1 with period unit 3.
        if (a.fixedDateSelected) {
            if (TextUtils.isEmpty(StringUtil.getText(a.startTimeView))) {
                ToastUtils.showToast("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(StringUtil.getText(a.endTimeView))) {
                ToastUtils.showToast("请选择结束时间");
                return;
            }
            config.validityType = 2;
            config.validityStartTime = StringUtil.getText(a.startTimeView);
            config.validityEndTime = StringUtil.getText(a.endTimeView);
        } else {
            if (!AwardLimitCollector.hasCount(a.validDayEdit)) {
                ToastUtils.showToast("请输入有效期");
                a.validDayEdit.requestFocus();
                return;
            }
            config.validityType = 1;
            config.validityPeriodUnit = 3;
            config.validityPeriod = CommonHelper.parseIntText(a.validDayEdit);
        }
        // Both the day and count fields must hold a count before eachDay and eachTime are set.
        // With the flag off, those fields keep their previous values.
        if (a.limitDaySelected) {
            if (!AwardLimitCollector.hasCount(a.limitDayEdit)) {
                ToastUtils.showToast("请输入限制天数");
                a.limitDayEdit.requestFocus();
                return;
            }
            if (!AwardLimitCollector.hasCount(a.limitCountEdit)) {
                ToastUtils.showToast("请输入限制份数");
                a.limitCountEdit.requestFocus();
                return;
            }
            config.eachDay = CommonHelper.parseIntText(a.limitDayEdit);
            config.eachTime = CommonHelper.parseIntText(a.limitCountEdit);
        }
        // Reached only when all checks have passed; hands the collected limits, disabled times and
        // platforms to AwardLimitCollector together with config.
        AwardLimitCollector.collect(config, limits, a.disabledTimeMap, a.platformList);
        config.couponDiscountRuleTemplateDTO = rule;
        // Each award is used once; the start delay is effectTimeEdit's number in unit 2.
        config.totalUseCount = 1;
        config.couponName = awardName;
        config.validityDelayPeriodUnit = 2;
        config.validityDelayPeriod = CommonHelper.parseIntText(a.effectTimeEdit);
        config.isStackable = a.superposeFlag;
        // config is returned to the caller and the screen closes.
        IntentUtils.finishActivityWithArgs(a, config);
    }
}
