/*
 * Click handler for the ticket package award form, with one instance per control and the mode
 * choosing the action. The confirm path reads every input on the activity and checks them in
 * screen order. It fills the activity's couponConfig and discountRule in place and finishes the
 * activity with the config as its result. The other modes only flip tab styles and flags that
 * confirm reads later (useMostCountFlag, appointItemType), or start pickers whose results return
 * under their request codes.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.garvono.shop.share.bean.activity.ActivityCouponConfigDTOSBean;
import com.garvono.shop.share.bean.activity.ActivityVerifyLimitDTO;
import com.garvono.shop.share.bean.activity.CouponDiscountRuleTemplateDTOBean;
import com.garvono.shop.share.marketing.activities.award.AddAwardTicketPackageActivity;
import com.garvono.shop.share.marketing.activities.award.AwardProjectSetActivity;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;

import java.util.ArrayList;

/**
 * Ticket package award form. Mode 0 validates the form and returns the award config, mode 1
 * limits how many tickets may be used at once, mode 2 opens the disabled-platform picker
 * (request code 2), any other mode appoints projects and opens the project picker (request
 * code 3).
 */
public final class PackageClickListener implements View.OnClickListener {
    public final AddAwardTicketPackageActivity activity;
    public final int mode;

    public PackageClickListener(AddAwardTicketPackageActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        AddAwardTicketPackageActivity a = activity;
        switch (mode) {
            case 0:
                confirm(a);
                return;
            case 1:
                AwardTabStyle.select(a, a.countLimitView, a.countNotLimitView);
                a.mostUseLayout.setVisibility(View.VISIBLE);
                // confirm reads this flag to decide whether the at-once count field is required
                // and sent as a limit.
                a.useMostCountFlag = true;
                return;
            case 2:
                // The current platformList is passed along so the picker opens with the earlier
                // choices.
                IntentUtils.startActivityForResultWithArgs(a, DisableVerifyActivity.class, 2, a.platformList);
                return;
            default:
                AwardTabStyle.select(a, a.appointProjectView, a.allProjectView, a.allDisableProjectView);
                // appointItemType 1 makes confirm require a non-empty itemRelations.
                a.appointItemType = 1;
                a.appointProjectListView.setVisibility(View.VISIBLE);
                AppUtils.startActivityClassForResult(a, AwardProjectSetActivity.class, 3);
        }
    }

    /**
     * A ticket package is a full-reduce coupon usable several times (totalUseCount); a limit on
     * tickets used at once is stored as a type-60 verify limit. The first failing check shows a
     * toast and stops.
     */
    private static void confirm(AddAwardTicketPackageActivity a) {
        // config and rule are the activity's own objects and are changed in place, so fields
        // written before a failed check stay written when confirm runs again.
        ActivityCouponConfigDTOSBean config = a.couponConfig;
        config.couponType = a.couponType;
        String awardName = StringUtil.getText(a.awardNameEdit);
        String effectDay = StringUtil.getText(a.effectTimeEdit);
        CouponDiscountRuleTemplateDTOBean rule = a.discountRule;
        rule.discountRuleType = 1;
        // originalAmount 100 with discountAmount 20 passes the checks below, while 20 with 100
        // fails at the comparison.
        rule.originalAmount = MoneyFormatter.parseAmount(StringUtil.getText(a.ticketFullEdit));
        rule.discountAmount = MoneyFormatter.parseAmount(StringUtil.getText(a.ticketSubtractEdit));
        if (TextUtils.isEmpty(awardName)) {
            ToastUtils.showToast("请输入奖品名称");
            a.awardNameEdit.requestFocus();
            return;
        }
        // A null amount and a zero amount are refused alike, so a threshold of 0 cannot be
        // submitted.
        if (rule.originalAmount == null || rule.originalAmount == 0) {
            ToastUtils.showToast("请输入金额");
            a.ticketFullEdit.requestFocus();
            return;
        }
        if (rule.discountAmount == null || rule.discountAmount == 0) {
            ToastUtils.showToast("请输入金额");
            a.ticketSubtractEdit.requestFocus();
            return;
        }
        // Equal amounts pass; only a reduction above the threshold is refused, for example 50 with
        // 80.
        if (rule.originalAmount < rule.discountAmount) {
            ToastUtils.showToast("满减价格不能低于优惠金额");
            a.ticketFullEdit.requestFocus();
            return;
        }
        // hasCount decides whether a number was entered, and the count itself is read later with
        // parseIntText.
        if (!AwardLimitCollector.hasCount(a.useCountEdit)) {
            ToastUtils.showToast("请输入张数");
            a.useCountEdit.requestFocus();
            return;
        }
        // limits collects the verify limits built here and is passed to
        // AwardLimitCollector.collect together with the disable times and the platforms.
        ArrayList<ActivityVerifyLimitDTO> limits = new ArrayList<>();
        if (a.useMostCountFlag) {
            if (!AwardLimitCollector.hasCount(a.mostCountEdit)) {
                ToastUtils.showToast("请输入最多使用张数");
                a.mostCountEdit.requestFocus();
                return;
            }
            ActivityVerifyLimitDTO limit = new ActivityVerifyLimitDTO();
            // Type 60 marks the limit on tickets used at once, and quantityLimit carries the
            // number entered.
            limit.type = 60;
            limit.quantityLimit = CommonHelper.parseIntText(a.mostCountEdit);
            limits.add(limit);
        }
        if (a.appointItemType == 1) {
            if (a.itemRelations.isEmpty()) {
                ToastUtils.showToast("请选择指定项目");
                return;
            }
            // The activity's list object itself is assigned, so later changes to itemRelations
            // also show in the config.
            config.itemBusinessRelationDTO = a.itemRelations;
        }
        // isAppointItem is written for every mode, so the values 0 and 2 also reach the result.
        config.isAppointItem = a.appointItemType;
        config.isParticipatePreferential = a.isDiscountParticipate ? 1 : 0;
        if (a.appointGoodsType == 1) {
            if (a.goodsRelations.isEmpty()) {
                ToastUtils.showToast("请选择指定商品");
                return;
            }
            config.goodsBusinessRelationDTO = a.goodsRelations;
        }
        config.isAppointGoods = a.appointGoodsType;
        // Effect time is checked only after the item and goods checks, so a form missing both
        // shows the item message first.
        if (TextUtils.isEmpty(effectDay)) {
            ToastUtils.showToast("请输入生效时间");
            a.effectTimeEdit.requestFocus();
            return;
        }
        if (a.useDateRange) {
            if (TextUtils.isEmpty(StringUtil.getText(a.startTimeView))) {
                ToastUtils.showToast("请选择开始时间");
                return;
            }
            if (TextUtils.isEmpty(StringUtil.getText(a.endTimeView))) {
                ToastUtils.showToast("请选择结束时间");
                return;
            }
            // validityType 2 is a fixed range taken from the two time views; the branch below
            // sends type 1, a number of periods with unit 3.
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
            // For example, 30 in validDayEdit gives validityPeriod 30 with validityPeriodUnit 3.
            config.validityPeriod = CommonHelper.parseIntText(a.validDayEdit);
        }
        // eachDay and eachTime are set only while the daily limit is on; otherwise they keep
        // whatever couponConfig already held.
        if (a.useDailyLimit) {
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
        // This is reached only after every check has passed, so the limits go into the config only
        // for a complete form.
        AwardLimitCollector.collect(config, limits, a.disableTimeMap, a.platformList);
        config.couponDiscountRuleTemplateDTO = rule;
        // useCountEdit was already checked with hasCount above, so it holds a count here.
        config.totalUseCount = CommonHelper.parseIntText(a.useCountEdit);
        config.couponName = awardName;
        // The delay unit is code 2, unlike the unit code 3 used for validityPeriod, and the delay
        // amount comes from effectTimeEdit.
        config.validityDelayPeriodUnit = 2;
        config.validityDelayPeriod = CommonHelper.parseIntText(a.effectTimeEdit);
        config.isStackable = a.superposeState;
        // Ends the form with the config as its result, so this must be the last step.
        IntentUtils.finishActivityWithArgs(a, config);
    }
}
