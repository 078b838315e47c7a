/*
 * Runs one screen action per click, chosen by an integer code. Each ClickHandler pairs a type with
 * a target object. onClick casts the target to the class that type expects and acts on it: closing
 * dialogs, restyling toggle tabs, checking form input, starting other activities with extras, or
 * sending a request through HttpEngine with a callback bound to the screen. The type and target
 * must match when the handler is built, or the cast fails with a ClassCastException on click.
 * Types 0 to 28 have their own branches, and any other value is handled as a
 * VerificationDetailActivity.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.android.app.http.lib.HttpEngine;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.ServiceTechInfo;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.bean.activity.RecommendBean;
import com.garvono.shop.share.bean.customer.SmsTemplate;
import com.garvono.shop.share.call.CallMyUserActivity;
import com.garvono.shop.share.customer.pool.CallAssistantActivity;
import com.garvono.shop.share.customer.user.UserListActivity;
import com.garvono.shop.share.data.AllStatisticsActivity;
import com.garvono.shop.share.im.quick.AddQuickReplyActivity;
import com.garvono.shop.share.im.quick.QuickReplyActivity;
import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.CallFragment;
import com.garvono.shop.share.main.CallFragment1;
import com.garvono.shop.share.main.CustomerFragment;
import com.garvono.shop.share.main.DataFragmentV2;
import com.garvono.shop.share.main.IndexFloorFragment;
import com.garvono.shop.share.main.MarketingFragment;
import com.garvono.shop.share.marketing.WebActivity;
import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;
import com.garvono.shop.share.marketing.activities.award.ChooseGoodsActivity;
import com.garvono.shop.share.marketing.activities.award.DisableVerifyActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponOperationActivity;
import com.garvono.shop.share.marketing.activities.customer.CustomerListActivity;
import com.garvono.shop.share.marketing.activities.data.ActDataActivity;
import com.garvono.shop.share.marketing.activities.list.ActShortMessageActivity;
import com.garvono.shop.share.marketing.activities.list.ShareRewardsActivity;
import com.garvono.shop.share.marketing.activities.set.AddAwardDialog;
import com.garvono.shop.share.marketing.activities.set.CountLimitActivity;
import com.garvono.shop.share.marketing.activities.set.LotteryLimitActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetMultiActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetOneActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetTwoActivity;
import com.garvono.shop.share.marketing.officialwebsite.activeplate.PlateSetActivity;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;
import com.garvono.shop.share.marketing.officialwebsite.navigation.LocationActivity1;
import com.garvono.shop.share.marketing.officialwebsite.navigation.NavigationSetActivity;
import com.garvono.shop.share.marketing.officialwebsite.tech.ChooseTechActivity;
import com.garvono.shop.share.marketing.pay.CashierActivity;
import com.garvono.shop.share.marketing.pay.CodePayActivity;
import com.garvono.shop.share.marketing.pay.PayResultActivity;
import com.garvono.shop.share.marketing.verification.VerificationDetailActivity;
import com.garvono.shop.share.mine.MineActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Pairs an action code with the object the action works on; both fields are final, so a handler
 * keeps the same behaviour for its whole life.
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 28 have their own cases and every other value falls to
     * the default branch.
     */
    public final int type;
    /**
     * Object the chosen branch casts and acts on; its runtime class must match the type, e.g. type
     * 1 needs a QuickReplyActivity and type 21 a PrizeSetMultiActivity.
     */
    public final Object target;

    public ClickHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0:
                ((ConfirmDialog2) target).dismiss();
                return;
            case 1:
                QuickReplyActivity quickReplyActivity = ((QuickReplyActivity) target);
                Intent addReplyIntent = new Intent(quickReplyActivity, AddQuickReplyActivity.class);
                // The quickReply extra is put explicitly as null, so the add screen receives the
                // key with no existing reply object.
                addReplyIntent.putExtra("quickReply", (Parcelable) null);
                AppUtils.startActivityAnimated(quickReplyActivity, addReplyIntent);
                return;
            case 2:
                LoginActivity loginActivity = ((LoginActivity) target);
                // switchMode picks the form: 0 checks phone and SMS code, 1 checks account and
                // password, and any other value ignores the click.
                switch (loginActivity.switchMode) {
                    case 0:
                        String phoneError = loginActivity.getPhoneError();
                        // A non-empty message from getPhoneError means the phone number failed its
                        // check, and that message is shown to the user unchanged.
                        if (!TextUtils.isEmpty(phoneError)) {
                            ToastUtils.showToast(phoneError);
                            return;
                        }
                        String code = AppUtils2.getTrimmedText(loginActivity.smsCodeInput);
                        // The code is trimmed first, then codes shorter than four characters are
                        // rejected, e.g. "123" fails while "1234" passes.
                        if (TextUtils.isEmpty(code) || (code.length() < 4)) {
                            ToastUtils.showToast("请输入正确的验证码");
                            return;
                        }
                        // The agreement state is read from the checkbox image's tag as a Boolean,
                        // so that tag must already be set when this click fires or the unboxing
                        // throws.
                        if (!(Boolean) loginActivity.checkImage.getTag()) {
                            ToastUtils.showToast("请阅读并勾选同意下面的隐私政策");
                            return;
                        }
                        // Loading is shown before the work is queued, so the indicator is visible
                        // during the 300 ms wait before the posted task runs with the code.
                        loginActivity.showLoading();
                        loginActivity.loginButton.postDelayed(new ImageLoadTask(3, loginActivity, code), 300);
                        return;
                    case 1:
                        if (TextUtils.isEmpty(loginActivity.accountInput.getText())) {
                            ToastUtils.showToast("请输入用户名");
                            return;
                        }
                        if (TextUtils.isEmpty(loginActivity.passwordInput.getText())) {
                            ToastUtils.showToast("请输入密码");
                            return;
                        }
                        if (!(Boolean) loginActivity.checkImage.getTag()) {
                            ToastUtils.showToast("请阅读并勾选同意下面的隐私政策");
                            return;
                        }
                        loginActivity.showLoading();
                        // Account login keeps the same show-then-post order but waits 200 ms.
                        loginActivity.loginButton.postDelayed(new ActionRunnable(2, loginActivity), 200);
                        return;
                    default:
                        return;
                }
            case 3:
                BaseFragment2 callFragment = ((CallFragment) target);
                AppUtils.startActivityClassAnimated(callFragment.getContext(), CallMyUserActivity.class);
                return;
            case 4:
                CallFragment1 callFragment1 = ((CallFragment1) target);
                // Each step runs only if its view and the views before it exist: the period view
                // is refreshed first, and only then is the calendar backdrop hidden and the
                // calendar animated away.
                if (callFragment1.periodView != null) {
                    callFragment1.periodView.refresh();
                    if (callFragment1.calendarBgView != null) {
                        callFragment1.calendarBgView.setVisibility(View.GONE);
                        if (callFragment1.calendarView != null) {
                            callFragment1.calendarView.hideWithAnimation();
                        }
                    }
                }
                return;
            case 5:
                BaseFragment2 customerFragment = ((CustomerFragment) target);
                Intent callIntent = new Intent(customerFragment.getContext(), CallAssistantActivity.class);
                // Tags the started screen with the type "call" under the key "type".
                callIntent.putExtra("type", "call");
                AppUtils.startActivityAnimated(customerFragment.getContext(), callIntent);
                return;
            case 6:
                BaseFragment2 dataFragment = ((DataFragmentV2) target);
                AppUtils.startActivityClassAnimated(dataFragment.getContext(), MineActivity.class);
                return;
            case 7:
                BaseFragment2 indexFragment = ((IndexFloorFragment) target);
                // Opens the statistics container with this title and MyBookRoomFragment as its
                // content.
                AllStatisticsActivity.start(indexFragment.getContext(), "我的订房", MyBookRoomFragment.class);
                return;
            case 8:
                BaseFragment2 marketingFragment = ((MarketingFragment) target);
                // The preview URL is read from the logged-in user at click time, so it follows the
                // current login.
                WebActivity.openUrl(marketingFragment.getContext(), "微官网预览", LoginUserManager.getInstance().getClubHomeUrl());
                return;
            case 9:
                AchievementActivity achievementActivity = ((AchievementActivity) target);
                // Marks the day tab selected (blue background, white text) and the month tab
                // plain, then shows only the day list.
                achievementActivity.tvDaySale.setBackgroundResource(R.drawable.common_bg_blue_15dp);
                achievementActivity.tvDaySale.setTextColor(DisplayUtils.getColor(achievementActivity, R.color.colorWhite));
                achievementActivity.tvMonthSale.setBackgroundResource(R.drawable.common_bg_white_15dp);
                achievementActivity.tvMonthSale.setTextColor(DisplayUtils.getColor(achievementActivity, R.color.text9));
                achievementActivity.daySaleRecycler.setVisibility(View.VISIBLE);
                achievementActivity.monthSaleRecycler.setVisibility(View.GONE);
                // If the time range was changed, the day list is reloaded for the stored
                // settlement range; otherwise the initial range is applied again and shown as the
                // statistic time.
                if (achievementActivity.timeChanged) {
                    ((AchievementPresenter) achievementActivity.presenter).loadDaySaleList(achievementActivity.activityId, achievementActivity.settlementRange.start, achievementActivity.settlementRange.end);
                } else {
                    achievementActivity.applySettlementRange(achievementActivity.initialRange);
                    achievementActivity.setStatisticTime(String.format("%s", achievementActivity.initialRange.formatSlashes()));
                }
                return;
            case 10:
                ChooseGoodsActivity chooseGoodsActivity = ((ChooseGoodsActivity) target);
                // With no goods chosen the click does nothing; otherwise the choice is returned to
                // the caller and the screen finishes.
                if (chooseGoodsActivity.selectedGoods != null) {
                    IntentUtils.finishActivityWithArgs(chooseGoodsActivity, chooseGoodsActivity.selectedGoods);
                }
                return;
            case 11:
                DisableVerifyActivity disableVerifyActivity = ((DisableVerifyActivity) target);
                // An empty selection shows a toast and keeps the screen open; otherwise the
                // pending items are returned to the caller.
                if (disableVerifyActivity.pendingItems.size() == 0) {
                    ToastUtils.showToast("请选择终端");
                    return;
                }
                IntentUtils.finishActivityWithArgs(disableVerifyActivity, disableVerifyActivity.pendingItems);
                return;
            case 12:
                CouponOperationActivity couponActivity = ((CouponOperationActivity) target);
                // After the non-empty check, operationType picks the action: 2 opens the postpone
                // picker, 10 verifies the selected ids, and any other value does nothing.
                if (couponActivity.selectedIds.size() == 0) {
                    ToastUtils.showToast("请选择卡券");
                    return;
                }
                if (couponActivity.operationType == 2) {
                    couponActivity.showPostponePicker();
                    return;
                }
                if (couponActivity.operationType == 10) {
                    couponActivity.presenter.verifyCoupons(couponActivity.selectedIds);
                    return;
                }
                return;
            case 13:
                int customerListDefault = CustomerListActivity.DEFAULT_VALUE;
                ((CustomerListActivity) target).setLoading(true);
                return;
            case 14:
                int actDataDefault = ActDataActivity.DEFAULT_VALUE;
                ActDataActivity actDataActivity = ((ActDataActivity) target);
                IntentUtils.startActivityWithAnim(actDataActivity, CouponCardActivity.class);
                return;
            case 15:
                int shortMessageDefault = ActShortMessageActivity.DEFAULT_VALUE;
                ActShortMessageActivity shortMessageActivity = ((ActShortMessageActivity) target);
                // Copies the current message's template id, amount and parameters into a new
                // SmsTemplate, which is passed to UserListActivity under the "template" key.
                SmsTemplate template = new SmsTemplate();
                template.setId(shortMessageActivity.message.getMessageTemplateId());
                template.setAmount(shortMessageActivity.message.getMessageAmount());
                template.setParams(shortMessageActivity.message.getMessageTemplateParam());
                Intent userListIntent = new Intent(shortMessageActivity, UserListActivity.class);
                userListIntent.putExtra("template", template);
                AppUtils.startActivityAnimated(shortMessageActivity, userListIntent);
                return;
            case 16:
                ActivityManageList manageItem = ((ActivityManageList) target);
                // Route parameters for the Flutter page: the activity id and trigger code of this
                // list item.
                HashMap params = new HashMap();
                params.put("activityId", manageItem.getActivityId());
                params.put("triggerCode", manageItem.getTriggerCode());
                // The instance returned here is not kept; the page is opened through the static
                // method.
                FlutterRouter.getInstance();
                FlutterRouter.openPageSafely("marketingDataBoard", params);
                return;
            case 17:
                ShareRewardsActivity rewardsActivity = ((ShareRewardsActivity) target);
                // Each of the three counts is first checked for empty text, and a failure focuses
                // the matching field.
                String shareCount = StringUtil.getText(rewardsActivity.shareCountEdit);
                String dayCount = StringUtil.getText(rewardsActivity.dayCountEdit);
                String actCount = StringUtil.getText(rewardsActivity.actCountEdit);
                if (TextUtils.isEmpty(shareCount)) {
                    ToastUtils.showToast("请输入每次分享增加次数");
                    rewardsActivity.shareCountEdit.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(dayCount)) {
                    ToastUtils.showToast("请输入每天最多增加次数");
                    rewardsActivity.dayCountEdit.requestFocus();
                    return;
                }
                if (TextUtils.isEmpty(actCount)) {
                    ToastUtils.showToast("请输入活动最多增加次数");
                    rewardsActivity.actCountEdit.requestFocus();
                    return;
                }
                rewardsActivity.reward.setActivityId(rewardsActivity.activityId);
                // parseInt throws NumberFormatException for non-digit text or for values beyond
                // int range, so these fields must only accept digits that fit in an int.
                rewardsActivity.reward.setAddLotteryLimit(Integer.parseInt(shareCount));
                rewardsActivity.reward.setMaxLotteryLimit(Integer.parseInt(dayCount));
                rewardsActivity.reward.setActivityMaxLotteryLimit(Integer.parseInt(actCount));
                // If all three counts are zero, the limit checks are skipped and the zeros are
                // saved. If any count is non-zero, all three must be non-zero and ordered per
                // share ≤ per day ≤ per activity. Example: 2, 5, 10 passes; 2, 5, 4 fails the
                // day-versus-activity check.
                if ((rewardsActivity.reward.getAddLotteryLimit() != 0) || (rewardsActivity.reward.getMaxLotteryLimit() != 0) || (rewardsActivity.reward.getActivityMaxLotteryLimit() != 0)) {
                    if (rewardsActivity.reward.getAddLotteryLimit() == 0) {
                        ToastUtils.showToast("请输入每次分享增加次数");
                        rewardsActivity.shareCountEdit.requestFocus();
                        return;
                    } else {
                        if (rewardsActivity.reward.getMaxLotteryLimit() == 0) {
                            ToastUtils.showToast("请输入每天最多增加次数");
                            rewardsActivity.dayCountEdit.requestFocus();
                            return;
                        }
                        if (rewardsActivity.reward.getActivityMaxLotteryLimit() == 0) {
                            ToastUtils.showToast("请输入活动最多增加次数");
                            rewardsActivity.actCountEdit.requestFocus();
                            return;
                        }
                        if (rewardsActivity.reward.getAddLotteryLimit() <= rewardsActivity.reward.getMaxLotteryLimit()) {
                            if (rewardsActivity.reward.getAddLotteryLimit() <= rewardsActivity.reward.getActivityMaxLotteryLimit()) {
                                if (rewardsActivity.reward.getMaxLotteryLimit() <= rewardsActivity.reward.getActivityMaxLotteryLimit()) {
                                } else {
                                    ToastUtils.showToast("每天最多增加次数不能大于活动最多增加次数");
                                    return;
                                }
                            } else {
                                ToastUtils.showToast("每次分享增加次数不能大于活动最多增加次数");
                                return;
                            }
                        } else {
                            ToastUtils.showToast("每次分享增加次数不能大于每天最多增加次数");
                            return;
                        }
                    }
                }
                // The save request goes out with a callback bound to this activity, and the reward
                // is then logged as JSON.
                HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi2.class).updateShareReward(rewardsActivity.reward), new ShareRewardCallback(rewardsActivity));
                Logger2.log(Log.INFO, "shareRewardBean", JsonBase.toJsonString(rewardsActivity.reward));
                return;
            case 18:
                ActionDialog2 actionDialog = ((ActionDialog2) target);
                // The dialog's listener must be an ActivityManagePair; its owner supplies the
                // activity that the confirmation dialog is built on.
                ActivityManagePair managePair = ((ActivityManagePair) actionDialog.listener);
                TipDialog onlineDialog = new TipDialog(managePair.owner.activity);
                onlineDialog.titleText.setText("确认上线");
                onlineDialog.contentText.setText("是否上线上前活动?");
                onlineDialog.show();
                // The confirm action is attached to the new dialog, then the action dialog is
                // cancelled, leaving only the confirmation on screen.
                onlineDialog.confirmListener = new PutOnlineListener(managePair);
                actionDialog.cancel();
                return;
            case 19:
                CommissionDialogRef commissionDialog = ((CommissionDialogRef) target);
                int commissionDefault = CommissionDialogRef.DEFAULT_VALUE;
                // Only cancels the dialog.
                commissionDialog.cancel();
                return;
            case 20:
                AddAwardDialog addAwardDialog = ((AddAwardDialog) target);
                int addAwardIndex = AddAwardDialog.DEFAULT_INDEX;
                // Only cancels the dialog.
                addAwardDialog.cancel();
                return;
            case 21:
                PrizeSetMultiActivity prizeActivity = ((PrizeSetMultiActivity) target);
                int winPercentSum = 0;
                // Checks prizes in list order and stops at the first failing prize, so one toast
                // names one problem at a time.
                for (ActivityPrizeConfigDTOBean bean : prizeActivity.prizeList) {
                    Logger2.log(Log.INFO, "ActivityPrizeConfigDTOBean", JsonBase.toJsonString(bean));
                    // eachCount is reset to 1 on every prize before it is checked.
                    bean.eachCount = Integer.valueOf(1);
                    // For the "PayDoneHaveGifts::HaveGifts" trigger each prize needs a non-zero
                    // threshold amount. For any other trigger each prize needs a winPercent, which
                    // is added to the running sum.
                    if (prizeActivity.detailInfo.triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
                        if ((bean.thresholdAmount != null) && (bean.thresholdAmount.intValue() != 0)) {
                        } else {
                            ToastUtils.showToast("请输入买单金额");
                            return;
                        }
                    } else {
                        if (bean.winPercent == null) {
                            ToastUtils.showToast("请输入中奖概率");
                            return;
                        } else {
                            winPercentSum = (winPercentSum + bean.winPercent.intValue());
                        }
                    }
                    // isPrizeLimit is unboxed without a null check, so it must be set. A value of
                    // 1 requires a non-zero totalCount.
                    if (bean.isPrizeLimit.intValue() == 1) {
                        if ((bean.totalCount != null) && (bean.totalCount.intValue() != 0)) {
                        } else {
                            ToastUtils.showToast("请输入限制数量");
                            return;
                        }
                    }
                    // A prize with a null or empty coupon config list is rejected.
                    if ((bean.activityCouponConfigDTOS == null) || bean.activityCouponConfigDTOS.isEmpty()) {
                        ToastUtils.showToast("请添加奖品");
                        return;
                    }
                }
                // Non-gift triggers must also have 3 to 7 prizes, reported in a dialog rather than
                // a toast. Their winPercent sum must be at most 10000, which the message equates
                // with 100%. Example: 5000 + 3000 + 2500 = 10500 is rejected.
                if (!prizeActivity.detailInfo.triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
                    if ((prizeActivity.prizeList.size() < 3) || (prizeActivity.prizeList.size() > 7)) {
                        TipDialog countDialog = new TipDialog(prizeActivity);
                        countDialog.titleText.setText("提示");
                        countDialog.contentText.setText("奖项数量需在3-7个之间");
                        countDialog.confirmButton.setText("确定");
                        countDialog.show();
                        return;
                    }
                    if (winPercentSum > 10000) {
                        ToastUtils.showToast("奖项中奖概率之和不能大于100%");
                        return;
                    }
                }
                // The checked list is stored on the detail before navigating, so the next step
                // receives it. The gift trigger continues to CountLimitActivity and all other
                // triggers to LotteryLimitActivity.
                prizeActivity.detailInfo.activityPrizeConfigDTO = prizeActivity.prizeList;
                if (prizeActivity.detailInfo.triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
                    IntentUtils.startActivityWithArgs(prizeActivity, CountLimitActivity.class, prizeActivity.detailInfo, prizeActivity.upgradeDetail);
                } else {
                    IntentUtils.startActivityWithArgs(prizeActivity, LotteryLimitActivity.class, prizeActivity.detailInfo, prizeActivity.upgradeDetail);
                }
                return;
            case 22:
                PrizeSetOneActivity prizeSetOneActivity = ((PrizeSetOneActivity) target);
                // Styles the limited option as selected and the unlimited one as plain, shows the
                // count input and records the choice in isPrizeLimited.
                prizeSetOneActivity.notLimitCountText.setTextColor(DisplayUtils.getColor(prizeSetOneActivity, R.color.colorPrimary));
                prizeSetOneActivity.notLimitCountText.setBackgroundResource(0);
                prizeSetOneActivity.limitCountText.setTextColor(DisplayUtils.getColor(prizeSetOneActivity, R.color.colorWhite));
                prizeSetOneActivity.limitCountText.setBackgroundResource(R.drawable.bg_calendar_selected);
                prizeSetOneActivity.prizeCountLimitLayout.setVisibility(View.VISIBLE);
                prizeSetOneActivity.isPrizeLimited = true;
                return;
            case 23:
                PrizeSetTwoActivity prizeSetTwoActivity = ((PrizeSetTwoActivity) target);
                // Same toggle for the daily limit: the limited option is styled as selected, the
                // input is shown and dayLimited is set.
                prizeSetTwoActivity.dayNotLimit.setTextColor(DisplayUtils.getColor(prizeSetTwoActivity, R.color.colorPrimary));
                prizeSetTwoActivity.dayLimit.setTextColor(DisplayUtils.getColor(prizeSetTwoActivity, R.color.colorWhite));
                prizeSetTwoActivity.dayNotLimit.setBackgroundResource(0);
                prizeSetTwoActivity.dayLimit.setBackgroundResource(R.drawable.bg_calendar_selected);
                prizeSetTwoActivity.dayLimitLayout.setVisibility(View.VISIBLE);
                prizeSetTwoActivity.dayLimited = true;
                return;
            case 24:
                WebsiteEditActivity websiteEditActivity = ((WebsiteEditActivity) target);
                // Opens plate settings with the website info currently held by the edit screen.
                IntentUtils.startActivityWithArgs(websiteEditActivity, PlateSetActivity.class, websiteEditActivity.websiteInfo);
                return;
            case 25:
                NavigationSetActivity navigationActivity = ((NavigationSetActivity) target);
                int navigationMode = NavigationSetActivity.DEFAULT_MODE;
                // Starts location picking for a result under request code 1.
                AppUtils.startActivityClassForResult(navigationActivity, LocationActivity1.class, 1);
                return;
            case 26:
                int chooseTechDefault = ChooseTechActivity.DEFAULT_VALUE;
                TechPresenter techPresenter = ((TechPresenter) ((ChooseTechActivity) target).presenter);
                RecommendBean recommend = new RecommendBean();
                ArrayList<Long> techIds = new ArrayList<Long>();
                // Collects the selected tech ids, then reverses them, so the id added last is sent
                // first.
                for (ServiceTechInfo info : techPresenter.selectedTechs) {
                    techIds.add(Long.valueOf(info.getTechId()));
                }
                Collections.reverse(techIds);
                // The request body is business type 1 plus the reversed ids. Loading is shown
                // before sending, and SaveCallback gets the presenter.
                recommend.setBusinessType(Integer.valueOf(1));
                recommend.setBusinessId(techIds);
                techPresenter.view.showLoading();
                HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi2.class).createActivityRecommend(recommend), new SaveCallback(techPresenter));
                return;
            case 27:
                CashierActivity cashierActivity = ((CashierActivity) target);
                // Payment needs a positive payable amount and an input amount at least the
                // coupon's original amount. Example: input 80 with an original amount of 100 is
                // rejected.
                if (cashierActivity.payableAmount <= 0) {
                    ToastUtils.showToast("实际支付金额不能为零");
                    return;
                }
                if (cashierActivity.inputAmount < cashierActivity.coupon.getOriginalAmount()) {
                    ToastUtils.showToast("消费金额未满足使用条件");
                    return;
                } else {
                    cashierActivity.showLoading();
                    // The entered amount, the payable amount and the coupon all travel to
                    // CodePayActivity as extras.
                    Intent codePayIntent = new Intent(cashierActivity, CodePayActivity.class);
                    codePayIntent.putExtra("originalAmount", cashierActivity.inputAmount);
                    codePayIntent.putExtra("payAmount", cashierActivity.payableAmount);
                    codePayIntent.putExtra("coupon", cashierActivity.coupon);
                    AppUtils.startActivityAnimated(cashierActivity, codePayIntent);
                    return;
                }
            case 28:
                PayResultActivity payResultActivity = ((PayResultActivity) target);
                AppUtils.startActivityWithAnim(payResultActivity, CashierActivity.class);
                // Called after the start, so it replaces the transition for that switch with none
                // before this result screen finishes.
                payResultActivity.overridePendingTransition(0, 0);
                payResultActivity.finish();
                return;
            default:
                // Every type not handled above lands here, so the target must be a
                // VerificationDetailActivity. Without a loaded record the click does nothing;
                // otherwise loading is shown and the record's print info is requested.
                VerificationDetailActivity verificationActivity = ((VerificationDetailActivity) target);
                if (verificationActivity.verifyRecord != null) {
                    long recordId = verificationActivity.verifyRecord.getId();
                    verificationActivity.showLoading();
                    HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi2.class).getCouponPrintInfo(recordId), new VerificationDetailCallback(verificationActivity));
                    return;
                }
                return;
        }
    }
}
