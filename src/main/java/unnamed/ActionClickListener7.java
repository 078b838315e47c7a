/*
 * Routes a click to one branch chosen by the integer action code given at construction, and casts
 * the stored target to the fragment, activity, dialog or holder that branch expects. Branches
 * start other screens, check form input and write it into a shared detail object before opening
 * the detail screen, send requests through HttpEngine, or change view state on the target. The
 * action and target must match: a code paired with a target of another type fails with
 * ClassCastException only when the view is clicked. Any code outside 0 to 28 falls to the default
 * branch, which expects an order operation screen.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.activity.ActivityPrizeConfigDTOBean;
import com.garvono.shop.share.bean.activity.ClubFunction;
import com.garvono.shop.share.bean.activity.CouponTypeData;
import com.garvono.shop.share.bean.activity.DeliveryLimitDTOBean;
import com.garvono.shop.share.bean.control.OrderInfo;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.coupon.wallet.TaskCenterActivity;
import com.garvono.shop.share.data.AllStatisticsActivity;
import com.garvono.shop.share.main.CallFragment1;
import com.garvono.shop.share.main.DataFragmentV2;
import com.garvono.shop.share.main.IndexFloorFragment;
import com.garvono.shop.share.main.IndexManagerFragment;
import com.garvono.shop.share.main.MarketingFragment;
import com.garvono.shop.share.marketing.activities.achievement.AchievementActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponOperationActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponTypeDialog;
import com.garvono.shop.share.marketing.activities.customer.CustomerDataActivity;
import com.garvono.shop.share.marketing.activities.data.ActDataActivity;
import com.garvono.shop.share.marketing.activities.list.ActListActivity;
import com.garvono.shop.share.marketing.activities.list.CommissionSettingActivity;
import com.garvono.shop.share.marketing.activities.list.DraftListActivity;
import com.garvono.shop.share.marketing.activities.set.ActDetailActivity;
import com.garvono.shop.share.marketing.activities.set.BasicSetActivity;
import com.garvono.shop.share.marketing.activities.set.CountLimitActivity;
import com.garvono.shop.share.marketing.activities.set.LotteryLimitActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetOneActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetTwoActivity;
import com.garvono.shop.share.marketing.officialwebsite.navigation.LocationActivity;
import com.garvono.shop.share.marketing.officialwebsite.telephone.TelephoneActivity;
import com.garvono.shop.share.marketing.pay.CodePayActivity;
import com.garvono.shop.share.marketing.verification.VerifyCouponActivity;
import com.garvono.shop.share.member.MemberInfoActivity;
import com.garvono.shop.share.member.MemberManagerActivity;
import com.garvono.shop.share.member.MemberPayActivity;
import com.garvono.shop.share.member.recharge.RechargeActivity;
import com.garvono.shop.share.member.transaction.MemberRefundDialog;
import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.mine.control.ClearDataControlActivity;
import com.garvono.shop.share.mine.control.OrderOperateActivity;
import com.garvono.shop.share.statement.tech.AccountingSelectTechActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

/**
 * One instance serves one view. The class is reused across many screens, so a listener is built
 * with the code of the behaviour wanted and the object that behaviour reads and changes.
 */
public final class ActionClickListener7 implements View.OnClickListener {
    /**
     * Picks the switch branch in onClick. Values 0 to 28 each have their own branch, and every
     * other value reaches the default branch.
     */
    public final int action;
    /**
     * Held as Object and cast inside each branch. The cast type depends only on action, so callers
     * must pair the two consistently.
     */
    public final Object target;

    public ActionClickListener7(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CallFragment1 fragment = (CallFragment1) this.target;
                // Uses the fragment's context, so the fragment must still be attached when
                // clicked, because getContext() returns null once it is detached.
                QualifiedTechActivity.start(fragment.getContext(), 7);
                return;
            }
            case 1: {
                // Asks the fragment's presenter, cast to Presenter, to reload the intranet chart.
                // The request and the redraw happen inside the presenter.
                DataFragmentV2 fragment = (DataFragmentV2) this.target;
                ((Presenter) fragment.presenter).loadIntranetChart();
                return;
            }
            case 2: {
                IndexFloorFragment fragment = (IndexFloorFragment) this.target;
                AppUtils.startActivityClassAnimated(fragment.getContext(), TaskCenterActivity.class);
                return;
            }
            case 3: {
                IndexManagerFragment fragment = (IndexManagerFragment) this.target;
                // Passes a fixed title string and the MyBookRoomFragment class to
                // AllStatisticsActivity.start.
                AllStatisticsActivity.start(fragment.getContext(), "我的订房", MyBookRoomFragment.class);
                return;
            }
            case 4: {
                MarketingFragment fragment = (MarketingFragment) this.target;
                AppUtils.startActivityClassAnimated(fragment.getContext(), VerifyCouponActivity.class);
                return;
            }
            case 5: {
                AchievementActivity activity = (AchievementActivity) this.target;
                // Switches the achievement screen to its sale view: the toggle background takes
                // its left state, the labels are recoloured, and the sale layout is shown while
                // the verify layout is hidden.
                activity.selectLayout.setBackgroundResource(R.mipmap.bg_toggle_selection_left);
                activity.titleSalePrice.setTextColor(DisplayUtils.getColor(activity, R.color.text9));
                activity.tvSalePrice.setTextColor(DisplayUtils.getColor(activity, R.color.text3));
                activity.tvReceiveNum.setTextColor(DisplayUtils.getColor(activity, R.color.text9));
                activity.titleVerifyNum.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.tvVerifyNum.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.tvMonthSale.setTextColor(DisplayUtils.getColor(activity, R.color.text3));
                activity.dataLayout.setVisibility(View.VISIBLE);
                activity.saleLayout.setVisibility(View.VISIBLE);
                activity.verifyLayout.setVisibility(View.GONE);
                activity.mode = 1;
                activity.daySaleRecycler.setVisibility(View.VISIBLE);
                activity.monthSaleRecycler.setVisibility(View.GONE);
                // performClick on the day tab runs that tab's own listener, so the day list is
                // selected through the same path as a user tap.
                activity.tvDaySale.performClick();
                // If the time range was changed, the day sale list is reloaded for the stored
                // settlement range. Otherwise the initial range is applied again and shown as the
                // statistic time, and no load is started here.
                if (activity.timeChanged) {
                    DateRange2 range = activity.settlementRange;
                    ((AchievementPresenter) activity.presenter).loadDaySaleList(activity.activityId, range.start, range.end);
                    return;
                }
                activity.applySettlementRange(activity.initialRange);
                // A format of "%s" passes the slash-formatted range text through unchanged.
                activity.setStatisticTime(String.format("%s", new Object[]{activity.initialRange.formatSlashes()}));
                return;
            }
            case 6: {
                // The picker comes from the binder's holder field. Setting mode 2 gives the end
                // label the primary colour and returns the start label to the normal text colour.
                DisabledTimePicker timePicker = ((FilterViewBinder) this.target).holder;
                timePicker.mSelecteMode = 2;
                timePicker.mStart.setTextColor(DisplayUtils.getColor(timePicker.context, R.color.text3));
                timePicker.mEnd.setTextColor(DisplayUtils.getColor(timePicker.context, R.color.colorPrimary));
                return;
            }
            case 7: {
                CouponCardActivity activity = (CouponCardActivity) this.target;
                // Swaps the type view's drawable to the up arrow before the dialog opens.
                DisplayUtils.setDrawable(R.mipmap.icon_uparrow, activity.typeView, false);
                CouponTypeData selectedType = activity.selectedType;
                ArrayList list = activity.typeList;
                // When a type is already chosen, only the list entries whose coupon type equals it
                // are flagged as selected and the rest are cleared. With no selection the flags
                // keep their old values.
                if (selectedType != null) {
                    for (Object obj : list) {
                        CouponTypeData couponTypeData = (CouponTypeData) obj;
                        if (activity.selectedType.getCouponType() == couponTypeData.getCouponType()) {
                            couponTypeData.setSelect(true);
                        } else {
                            couponTypeData.setSelect(false);
                        }
                    }
                }
                // The dialog is shown first. Its types list is then refilled in place from the
                // activity's list, and the adapter is notified so the rows reflect the flags set
                // above.
                activity.typeDialog.show();
                CouponTypeDialog dialog = activity.typeDialog;
                ArrayList types = dialog.types;
                types.clear();
                // addAll copies references, so the CouponTypeData objects flagged above are the
                // same ones the dialog displays.
                types.addAll(list);
                dialog.typeAdapter.notifyDataSetChanged();
                return;
            }
            case 8: {
                CouponOperationActivity activity = (CouponOperationActivity) this.target;
                ArrayList list = activity.selectedIds;
                // An empty selection stops with a toast. Otherwise all selected ids are passed,
                // with 1, to the presenter's useCoupons.
                if (list.size() == 0) {
                    ToastUtils.showToast("请选择卡券");
                    return;
                }
                activity.presenter.useCoupons(1, list);
                return;
            }
            case 9: {
                ActDataActivity activity = (ActDataActivity) this.target;
                IntentUtils.startActivityWithAnim(activity, CustomerDataActivity.class);
                return;
            }
            case 10: {
                ActListActivity activity = (ActListActivity) this.target;
                IntentUtils.startActivityWithAnim(activity, DraftListActivity.class);
                return;
            }
            case 11: {
                // The dialog's listener is the list item pair. Its owner activity starts
                // BasicSetActivity with 2 and the item's activity id, and then the dialog is
                // cancelled.
                ActionDialog2 activityHolder = (ActionDialog2) this.target;
                ActivityManagePair viewHolder = (ActivityManagePair) activityHolder.listener;
                IntentUtils.startActivityWithArgs(viewHolder.owner.activity, BasicSetActivity.class, 2, viewHolder.list.getActivityId());
                activityHolder.cancel();
                return;
            }
            case 12: {
                // The confirm dialog is cancelled before the commission screen is launched.
                ConfirmDialogRef confirmDialog = (ConfirmDialogRef) this.target;
                confirmDialog.cancel();
                ActivityManageHolder holder = (ActivityManageHolder) confirmDialog.listener;
                ActivityListAdapter adapter = holder.binding;
                // Builds the intent from the holder's row. The ids and the commission type pass
                // through as they are, while the commission value and the sale price are converted
                // to display strings by MoneyFormatter.formatAmount.
                Intent intent = new Intent(adapter.host.context, CommissionSettingActivity.class);
                ActivityManageList list = holder.activityList;
                intent.putExtra("activityId", list.getActivityId());
                intent.putExtra("activityPrizeConfigId", list.getActivityPrizeConfigId());
                intent.putExtra("sellCommissionType", list.getSellCommissionType());
                // intValue() unboxes these values, so a null commission value or a null sale price
                // throws NullPointerException here.
                intent.putExtra("sellCommissionValue", MoneyFormatter.formatAmount(list.getSellCommissionValue().intValue()));
                intent.putExtra("salePrice", MoneyFormatter.formatAmount(list.getSalePrice().intValue()));
                // Started for a result with request code 1, so the host gets the outcome in
                // onActivityResult under that code.
                adapter.host.startActivityForResult(intent, 1);
                return;
            }
            case 13: {
                ActDetailActivity actDetailActivity = (ActDetailActivity) this.target;
                ActivityDetailInfo info = actDetailActivity.activityDetailInfo;
                // Sets status 1 on the shared detail object before submitting it. The object is
                // changed in place, so the activity's field keeps the new status as well.
                info.status = 1;
                actDetailActivity.submitActivity(info);
                return;
            }
            case 14: {
                CountLimitActivity actCountLimitActivity = (CountLimitActivity) this.target;
                String dayCountText = StringUtil.getText(actCountLimitActivity.dayCount);
                String totalCountText = StringUtil.getText(actCountLimitActivity.totalCount);
                // The checks run in order and stop at the first failure, focusing that field: day
                // count empty or zero, then total count empty or zero, then day count above total.
                // For example, day 5 with total 3 fails the third check, while day 3 with total 5
                // passes.
                if (TextUtils.isEmpty(dayCountText) || Integer.parseInt(dayCountText) == 0) {
                    ToastUtils.showToast("请输入每天参与次数限制");
                    actCountLimitActivity.dayCount.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(totalCountText) || Integer.parseInt(totalCountText) == 0) {
                    ToastUtils.showToast("请输入活动共参与次数");
                    actCountLimitActivity.totalCount.requestFocus();
                    return;
                } else if (Integer.parseInt(dayCountText) > Integer.parseInt(totalCountText)) {
                    ToastUtils.showToast("每天参与次数不能大于活动共参与次数");
                    actCountLimitActivity.dayCount.requestFocus();
                    return;
                } else {
                    // Both limits are written into detailInfo only after every check passes.
                    // detailInfo is then logged as JSON and handed to ActDetailActivity.
                    actCountLimitActivity.detailInfo.dailyLotteryLimit = Integer.valueOf(Integer.parseInt(dayCountText));
                    actCountLimitActivity.detailInfo.totalLotteryLimit = Integer.valueOf(Integer.parseInt(totalCountText));
                    Logger.log(Log.INFO, "activityDetailInfo", JsonBase.toJsonString(actCountLimitActivity.detailInfo));
                    IntentUtils.startActivityWithArgs(actCountLimitActivity, (Class<?>) ActDetailActivity.class, actCountLimitActivity.detailInfo);
                    return;
                }
            }
            case 15: {
                LotteryLimitActivity lotteryLimitActivity = (LotteryLimitActivity) this.target;
                String totalDrawText = StringUtil.getText(lotteryLimitActivity.totalDraw);
                String dayDrawText = StringUtil.getText(lotteryLimitActivity.dayDraw);
                String totalWinningText = StringUtil.getText(lotteryLimitActivity.totalWinning);
                String dayWinningText = StringUtil.getText(lotteryLimitActivity.dayWinning);
                // Each of the four fields must be non-empty and non-zero, checked in this order:
                // total draws, daily draws, total wins, daily wins. The first failure shows a
                // toast and focuses that field.
                if (TextUtils.isEmpty(totalDrawText) || Integer.parseInt(totalDrawText) == 0) {
                    ToastUtils.showToast("请输入总抽奖机会");
                    lotteryLimitActivity.totalDraw.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(dayDrawText) || Integer.parseInt(dayDrawText) == 0) {
                    ToastUtils.showToast("请输入每日抽奖机会");
                    lotteryLimitActivity.dayDraw.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(totalWinningText) || Integer.parseInt(totalWinningText) == 0) {
                    ToastUtils.showToast("请输入总中奖次数");
                    lotteryLimitActivity.totalWinning.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(dayWinningText) || Integer.parseInt(dayWinningText) == 0) {
                    ToastUtils.showToast("请输入每日中奖次数");
                    lotteryLimitActivity.dayWinning.requestFocus();
                    return;
                } else {
                    // Unlike the count-limit branch, the values are stored into detailInfo before
                    // the daily-versus-total comparisons, so a failed comparison still leaves the
                    // new numbers in the object.
                    lotteryLimitActivity.detailInfo.totalLotteryLimit = Integer.valueOf(Integer.parseInt(totalDrawText));
                    lotteryLimitActivity.detailInfo.dailyLotteryLimit = Integer.valueOf(Integer.parseInt(dayDrawText));
                    lotteryLimitActivity.detailInfo.totalWinLimit = Integer.valueOf(Integer.parseInt(totalWinningText));
                    lotteryLimitActivity.detailInfo.dailyWinLimit = Integer.valueOf(Integer.parseInt(dayWinningText));
                    // Daily draws may not exceed total draws, and daily wins may not exceed total
                    // wins. For example, total 10 with daily 12 stops here with a toast and no
                    // field focused.
                    if (lotteryLimitActivity.detailInfo.dailyLotteryLimit.intValue() > lotteryLimitActivity.detailInfo.totalLotteryLimit.intValue()) {
                        ToastUtils.showToast("每日抽奖机会不能大于总抽奖机会");
                        return;
                    } else if (lotteryLimitActivity.detailInfo.dailyWinLimit.intValue() > lotteryLimitActivity.detailInfo.totalWinLimit.intValue()) {
                        ToastUtils.showToast("每日中奖次数不能大于总中奖次数");
                        return;
                    } else {
                        Logger.log(Log.INFO, "activityDetailInfo", JsonBase.toJsonString(lotteryLimitActivity.detailInfo));
                        IntentUtils.startActivityWithArgs(lotteryLimitActivity, (Class<?>) ActDetailActivity.class, lotteryLimitActivity.detailInfo);
                        return;
                    }
                }
            }
            case 16: {
                PrizeSetOneActivity prizeSetOneActivity = (PrizeSetOneActivity) this.target;
                String salesAmountText = StringUtil.getText(prizeSetOneActivity.salesAmountEdit);
                String textValue = Logger3.getTextValue(prizeSetOneActivity.salesRewardText);
                ActivityPrizeConfigDTOBean prizeConfigDTOBean = prizeSetOneActivity.prizeConfig;
                // eachCount 1 and the fixed name are set on prizeConfig before any check, and
                // salePrice is parsed from the amount text.
                prizeConfigDTOBean.eachCount = 1;
                prizeConfigDTOBean.name = "奖项";
                prizeConfigDTOBean.salePrice = MoneyFormatter.parseAmount(salesAmountText);
                // A sale price that parses to null or zero is rejected first. An empty commission
                // text is rejected next.
                if (prizeSetOneActivity.prizeConfig.salePrice == null || prizeSetOneActivity.prizeConfig.salePrice.intValue() == 0) {
                    ToastUtils.showToast("请输入售卖价格");
                    prizeSetOneActivity.salesAmountEdit.requestFocus();
                    return;
                } else if (TextUtils.isEmpty(textValue)) {
                    ToastUtils.showToast("请设置提成");
                    return;
                }
                prizeSetOneActivity.prizeConfig.sellCommissionType = prizeSetOneActivity.commissionType;
                // The commission text may carry a percent sign, which is removed and the text
                // trimmed before parsing. For example, "10 %" becomes "10".
                prizeSetOneActivity.prizeConfig.sellCommissionValue = MoneyFormatter.parseAmount(textValue.replace("%", "").trim());
                // Under commission type 1 the commission value is compared against the sale price,
                // and a larger value is rejected. Other types skip this check.
                if (prizeSetOneActivity.prizeConfig.sellCommissionType.intValue() == 1 && prizeSetOneActivity.prizeConfig.sellCommissionValue.intValue() > prizeSetOneActivity.prizeConfig.salePrice.intValue()) {
                    ToastUtils.showToast("提成不能大于售卖金额");
                    return;
                }
                // When the prize count is limited, the count must be a non-zero number.
                // isPrizeLimit is set to 1 or 0 to match the flag.
                if (prizeSetOneActivity.isPrizeLimited) {
                    if (Logger3.isEmpty(prizeSetOneActivity.prizeCountEdit) || AppUtils2.getIntText(prizeSetOneActivity.prizeCountEdit) == 0) {
                        ToastUtils.showToast("请输入限制奖项数量");
                        prizeSetOneActivity.prizeCountEdit.requestFocus();
                        return;
                    }
                    prizeSetOneActivity.prizeConfig.isPrizeLimit = 1;
                    prizeSetOneActivity.prizeConfig.totalCount = CommonHelper.parseIntText(prizeSetOneActivity.prizeCountEdit);
                } else {
                    prizeSetOneActivity.prizeConfig.isPrizeLimit = 0;
                }
                // A day limit needs both a non-zero day count and a non-zero claim count. The
                // delivery limit is then filled with userRange 1, periodUnit 3 and the two
                // numbers, and attached. Without a day limit the prize carries no delivery limit.
                if (prizeSetOneActivity.isDayLimited) {
                    if (Logger3.isEmpty(prizeSetOneActivity.limitDayEdit) || AppUtils2.getIntText(prizeSetOneActivity.limitDayEdit) == 0) {
                        ToastUtils.showToast("请输入限制天数");
                        prizeSetOneActivity.limitDayEdit.requestFocus();
                        return;
                    }
                    if (Logger3.isEmpty(prizeSetOneActivity.limitCountEdit) || AppUtils2.getIntText(prizeSetOneActivity.limitCountEdit) == 0) {
                        ToastUtils.showToast("请输入限制领取数量");
                        prizeSetOneActivity.limitCountEdit.requestFocus();
                        return;
                    }
                    DeliveryLimitDTOBean deliveryLimit = prizeSetOneActivity.deliveryLimit;
                    deliveryLimit.userRange = 1;
                    deliveryLimit.periodUnit = 3;
                    prizeSetOneActivity.deliveryLimit.period = CommonHelper.parseIntText(prizeSetOneActivity.limitDayEdit);
                    prizeSetOneActivity.deliveryLimit.maxCount = CommonHelper.parseIntText(prizeSetOneActivity.limitCountEdit);
                    prizeSetOneActivity.prizeConfig.deliveryLimitDTO = prizeSetOneActivity.deliveryLimit;
                } else {
                    prizeSetOneActivity.prizeConfig.deliveryLimitDTO = null;
                }
                // The coupon list is attached before it is checked, so an empty list still ends up
                // on prizeConfig even though the flow then stops with a toast.
                prizeSetOneActivity.prizeConfig.activityCouponConfigDTOS = prizeSetOneActivity.couponList;
                // With at least one coupon, prizeConfig becomes the only entry of a new list on
                // activityDetail, which replaces any earlier prize list. The detail screen is then
                // opened.
                if (prizeSetOneActivity.couponList != null && !prizeSetOneActivity.couponList.isEmpty()) {
                    ArrayList arrayList = new ArrayList();
                    arrayList.add(prizeSetOneActivity.prizeConfig);
                    prizeSetOneActivity.activityDetail.activityPrizeConfigDTO = arrayList;
                    Logger.log(Log.INFO, "activityDetailInfo", JsonBase.toJsonString(prizeSetOneActivity.activityDetail));
                    IntentUtils.startActivityWithArgs(prizeSetOneActivity, (Class<?>) ActDetailActivity.class, prizeSetOneActivity.activityDetail);
                    return;
                }
                ToastUtils.showToast("请添加奖品");
                return;
            }
            case 17: {
                PrizeSetTwoActivity activity = (PrizeSetTwoActivity) this.target;
                // Gives the limit option white text on the selected background, clears the
                // background of the no-limit option, shows the count layout and sets prizeLimited.
                activity.prizeCountNotLimit.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.prizeCountNotLimit.setBackgroundResource(0);
                activity.prizeCountLimit.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.prizeCountLimit.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.prizeCountLimitLayout.setVisibility(View.VISIBLE);
                activity.prizeLimited = true;
                return;
            }
            case 18: {
                LocationActivity activity = (LocationActivity) this.target;
                ClubFunction.ClubGeoPositionEntityBean selectedPosition = activity.selectedPosition;
                // Without a chosen position the screen stays open and shows a toast.
                if (selectedPosition == null) {
                    ToastUtils.showToast("请选择位置");
                    return;
                }
                Logger.log(Log.INFO, "locationItem", JsonBase.toJsonString(selectedPosition));
                Intent intent = new Intent();
                intent.putExtra("location", activity.selectedPosition);
                // Returns the position under the "location" extra with result code 9898, so the
                // caller must check for that code rather than RESULT_OK.
                activity.setResult(9898, intent);
                activity.exitWithAnimation();
                return;
            }
            case 19: {
                TelephoneActivity activity = (TelephoneActivity) this.target;
                String text = StringUtil.getText(activity.telephoneEdit);
                if (TextUtils.isEmpty(text)) {
                    ToastUtils.showToast("请输入客户电话");
                    activity.telephoneEdit.requestFocus();
                    return;
                }
                // A new ClubFunction carrying only the service phone is sent. The presenter's view
                // shows loading first, and SaveCallback4 receives the response.
                ClubFunction clubFunction = new ClubFunction();
                clubFunction.setServicePhone(text);
                Logger.log(Log.INFO, "clubFunction", JsonBase.toJsonString(clubFunction));
                ContextPresenter2 presenter = (ContextPresenter2) activity.presenter;
                presenter.view.showLoading();
                HttpEngine.getInstance().request(HttpEngine.getInstance().getService(ShopShareApi2.class).updateClubFunction(clubFunction), new SaveCallback4(presenter));
                return;
            }
            case 20: {
                CodePayActivity codePayActivity = (CodePayActivity) this.target;
                // Polling is stopped before the cancel request goes out, then a loading message is
                // shown. The map becomes the request body, and CodePayCancelCallback handles the
                // result.
                codePayActivity.cancelPolling();
                codePayActivity.showLoadingWithMessage("取消订单中...");
                HashMap map = new HashMap<>();
                map.put("orderId", codePayActivity.lastPollTime);
                RequestBody body = HttpParamUtil.createBody(map);
                HttpEngine.getInstance().request(HttpEngine.getInstance().getService(MemberApi.class).cancelOrder(body), new CodePayCancelCallback(codePayActivity));
                return;
            }
            case 21: {
                // The search is handed to the presenter, cast to MemberPayPresenter.
                MemberInfoActivity memberInfoActivity = (MemberInfoActivity) this.target;
                ((MemberPayPresenter) memberInfoActivity.presenter).onSearchClick();
                return;
            }
            case 22: {
                MemberManagerActivity memberManagerActivity = (MemberManagerActivity) this.target;
                // Only a club member switch equal to "Y" opens the member info screen; any other
                // value, null included, shows a toast. Calling equals on the literal keeps a null
                // switch from throwing.
                if (!"Y".equals(LoginUserManager.getInstance().user.getClubMemberSwitch())) {
                    ToastUtils.showToast("请先开通会员功能");
                    return;
                } else {
                    AppUtils.startActivityClassAnimated(memberManagerActivity, MemberInfoActivity.class);
                    return;
                }
            }
            case 23: {
                MemberPayActivity memberPayActivity = (MemberPayActivity) this.target;
                BasePresenter4 presenter = memberPayActivity.presenter;
                // With a null presenter the click does nothing.
                if (presenter != null) {
                    ((MemberPayPresenter) presenter).onMemberAction();
                }
                return;
            }
            case 24: {
                RemarkDialog dialog = (RemarkDialog) this.target;
                // Hides the soft keyboard for the focused view, if there is one, and then
                // dismisses the dialog.
                if (dialog.getCurrentFocus() != null) {
                    InputMethodManager imm = dialog.getInputMethodManager();
                    imm.hideSoftInputFromWindow(dialog.getCurrentFocus().getWindowToken(), 0);
                }
                dialog.dismiss();
                return;
            }
            case 25: {
                RechargeActivity rechargeActivity = (RechargeActivity) this.target;
                RechargeController presenter = (RechargeController) rechargeActivity.presenter;
                // Wraps the presenter's single sellerId in a one-element array and opens the tech
                // selector with false.
                long[] techIds = new long[]{presenter.sellerId};
                AccountingSelectTechActivity.launch(presenter.getContext(), techIds, false);
                return;
            }
            case 26: {
                Dialog memberRefundDialog = (MemberRefundDialog) this.target;
                memberRefundDialog.dismiss();
                return;
            }
            case 27: {
                MainActivity mainActivity = (MainActivity) this.target;
                mainActivity.switchTab(3);
                return;
            }
            case 28: {
                ClearDataControlActivity clearDataControlActivity = (ClearDataControlActivity) this.target;
                // Each checkbox image keeps its checked state as a Boolean tag. The three tags are
                // read into fields and unboxed, so the tags must already be set before this click.
                clearDataControlActivity.commissionChecked = (Boolean) clearDataControlActivity.binding.imgStatusCommission.getTag();
                clearDataControlActivity.intranetChecked = (Boolean) clearDataControlActivity.binding.imgStatusIntranet.getTag();
                clearDataControlActivity.xmdChecked = (Boolean) clearDataControlActivity.binding.imgStatusXmd.getTag();
                // With none of the three selected, a toast asks for a data type.
                if (!clearDataControlActivity.commissionChecked && !clearDataControlActivity.intranetChecked && !clearDataControlActivity.xmdChecked) {
                    ToastUtils.showToast("请选择需要清除的数据类型");
                    return;
                }
                // The confirmation dialog is built once and kept in the presenter field, so later
                // clicks reuse it with its title and texts.
                if (clearDataControlActivity.presenter == null) {
                    clearDataControlActivity.presenter = new DeleteConfirmDialog(clearDataControlActivity);
                    clearDataControlActivity.presenter.titleText.setText("清除数据");
                    clearDataControlActivity.presenter.contentText.setText("是否确认删除所选数据！！！");
                    clearDataControlActivity.presenter.setCancelText("取消");
                }
                // Each time this branch shows the dialog, it resets the check icon to unchecked
                // and installs a new confirm listener with code 2, so no state carries over from
                // an earlier opening.
                ImageView checkBox = clearDataControlActivity.presenter.checkIcon;
                if (checkBox != null) {
                    DeleteConfirmDialog.setCheckState(checkBox, false);
                }
                clearDataControlActivity.presenter.confirmListener = new DialogActionListener2(clearDataControlActivity, 2);
                clearDataControlActivity.presenter.show();
                return;
            }
            default: {
                // Reached by any action code outside 0 to 28. Toggles the order selection mode.
                OrderOperateActivity orderOperateActivity = (OrderOperateActivity) this.target;
                // Clearing the selection first means each toggle, on or off, starts with nothing
                // selected.
                orderOperateActivity.selectedItems.clear();
                orderOperateActivity.selectMode = !orderOperateActivity.selectMode;
                // The right menu reads the cancel label while selecting and the select label
                // otherwise.
                if (orderOperateActivity.selectMode) {
                    orderOperateActivity.titleView.setRightMenuText("取消");
                } else {
                    orderOperateActivity.titleView.setRightMenuText("选择");
                }
                OrderListAdapter adapter = orderOperateActivity.adapter;
                adapter.checkable = orderOperateActivity.selectMode;
                List<OrderInfo> data = adapter.data;
                // Row flags are cleared and the adapter refreshed only when there is data. A null
                // or empty list skips both.
                if (data != null && !data.isEmpty()) {
                    for (OrderInfo info : adapter.data) {
                        info.setSelect(false);
                    }
                    adapter.notifyDataSetChanged();
                }
                // The buttons are refreshed for the current status after the mode has changed.
                orderOperateActivity.updateButtons(orderOperateActivity.status);
                return;
            }
        }
    }
}
