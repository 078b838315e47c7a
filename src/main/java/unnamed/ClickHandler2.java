/*
 * Turns a view click into one of thirty handlers chosen by actionId. Each handler casts the stored
 * target to the screen, fragment, dialog or binder it expects and works on that object's fields.
 * Most cases only open another page or change view state. Several check form input in a fixed
 * order, show a toast and stop at the first problem. When the input passes, some of them send a
 * request through HttpEngine with a callback built from the presenter. Ids 29 and above all reach
 * the default branch, which deletes commissions.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.app.http.lib.HttpEngine;
import com.android.app.http.lib.HttpParamUtil;
import com.garvono.shop.share.R;
import com.garvono.shop.share.bean.activity.ActivityDetailInfo;
import com.garvono.shop.share.bean.activity.ActivityManageList;
import com.garvono.shop.share.bean.activity.OfficialActBean;
import com.garvono.shop.share.bean.activity.RecommendBean;
import com.garvono.shop.share.bean.member.MemberInfo;
import com.garvono.shop.share.bean.member.MemberPackage;
import com.garvono.shop.share.bean.member.RqMemberAuthPay;
import com.garvono.shop.share.bean.room.ProjectInfo;
import com.garvono.shop.share.call.QualifiedTechActivity;
import com.garvono.shop.share.customer.InstantVisitorActivity;
import com.garvono.shop.share.customer.UserManagerActivity;
import com.garvono.shop.share.customer.detail.UserDetailActivity;
import com.garvono.shop.share.data.StatisticsActivity;
import com.garvono.shop.share.login.LoginActivity;
import com.garvono.shop.share.main.CallFragment;
import com.garvono.shop.share.main.CallFragment1;
import com.garvono.shop.share.main.DataFragmentV2;
import com.garvono.shop.share.main.IndexFloorFragment;
import com.garvono.shop.share.main.IndexManagerFragment;
import com.garvono.shop.share.main.MainActivity;
import com.garvono.shop.share.main.MarketingFragment;
import com.garvono.shop.share.marketing.WebActivity;
import com.garvono.shop.share.marketing.activities.award.AwardProjectSetActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponCardActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponOperationActivity;
import com.garvono.shop.share.marketing.activities.coupon.CouponTypeDialog;
import com.garvono.shop.share.marketing.activities.customer.ParticipateRecordActivity;
import com.garvono.shop.share.marketing.activities.list.CommissionSettingActivity;
import com.garvono.shop.share.marketing.activities.set.BasicSetActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetMultiActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetOneActivity;
import com.garvono.shop.share.marketing.activities.set.PrizeSetTwoActivity;
import com.garvono.shop.share.marketing.officialwebsite.ClubCodeActivity;
import com.garvono.shop.share.marketing.officialwebsite.act.ChooseActActivity;
import com.garvono.shop.share.marketing.officialwebsite.edit.WebsiteEditActivity;
import com.garvono.shop.share.marketing.officialwebsite.project.ChooseProjectActivity;
import com.garvono.shop.share.member.MemberPayActivity;
import com.garvono.shop.share.member.open.OpenCardActivity;
import com.garvono.shop.share.member.recharge.RechargeActivity;
import com.garvono.shop.share.mine.MineActivity;
import com.garvono.shop.share.mine.control.ClearDataControlActivity;
import com.garvono.shop.share.mine.control.CommissionOperateActivity;
import com.garvono.shop.share.room.RemarkActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.RequestBody;

public final class ClickHandler2 implements View.OnClickListener {
    /**
     * Fixed for the listener's life, so every click on the bound view runs the same branch.
     */
    public final int actionId;
    /**
     * The branch decides what this object must be. A mismatch between actionId and target shows up
     * only as a ClassCastException when the view is clicked.
     */
    public final Object target;

    public ClickHandler2(int caseId, Object targetObject) {
        this.actionId = caseId;
        this.target = targetObject;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionId) {
            case 0: {
                // The activity serves only as a Context to start an ACTION_VIEW intent for a fixed
                // web page. startActivity throws if no installed app can handle that intent.
                Context context = (LoginActivity) this.target;
                Uri uri = Uri.parse("https://m.shop.example/servicepolicy.html");
                context.startActivity(new Intent("android.intent.action.VIEW", uri));
                break;
            }
            case 1: {
                CallFragment fragment = (CallFragment) this.target;
                // Cases 1 and 2 open the same page and differ only in the int passed to start: 7
                // here and 3 in the next case.
                QualifiedTechActivity.start(fragment.getContext(), 7);
                break;
            }
            case 2: {
                CallFragment1 fragment = (CallFragment1) this.target;
                QualifiedTechActivity.start(fragment.getContext(), 3);
                break;
            }
            case 3: {
                DataFragmentV2 fragment = (DataFragmentV2) this.target;
                // Opens the statistics page with a fixed title and the fragment class that page
                // should host.
                StatisticsActivity.start(fragment.getContext(), "\u5185\u7f51\u8425\u6536", IntranetRevenueFragment.class);
                break;
            }
            case 4: {
                IndexFloorFragment fragment = (IndexFloorFragment) this.target;
                // Opens the instant-visitor list with the helper's transition animation and passes
                // no extras.
                IntentUtils.startActivityWithAnim(fragment.getContext(), InstantVisitorActivity.class);
                break;
            }
            case 5: {
                IndexManagerFragment fragment = (IndexManagerFragment) this.target;
                Intent intent = new Intent(fragment.getContext(), UserManagerActivity.class);
                // UserManagerActivity receives index 3 as an extra and is started through the
                // animated helper rather than a plain startActivity.
                intent.putExtra("index", 3);
                AppUtils.startActivityAnimated(fragment.getContext(), intent);
                break;
            }
            case 6: {
                MarketingFragment fragment = (MarketingFragment) this.target;
                // The fragment's current clubCode is forwarded as the page argument, so it must
                // already be loaded when the button is tapped.
                IntentUtils.startActivityWithArgs(fragment.getContext(), ClubCodeActivity.class, fragment.clubCode);
                break;
            }
            case 7: {
                WebActivity activity = (WebActivity) this.target;
                IntentUtils.startActivityWithAnim(activity, WebsiteEditActivity.class);
                break;
            }
            case 8: {
                AwardProjectSetActivity activity = (AwardProjectSetActivity) this.target;
                // While projectInfos is null the click does nothing, and the page stays open.
                if (activity.projectInfos != null) {
                    ArrayList<ProjectInfo.ProjectSubData> list = new ArrayList<>();
                    // Only categories with id -1 are scanned; a missing item list stops the scan
                    for (ProjectInfo info : activity.projectInfos) {
                        if (info.getCategoryId() != -1L) {
                            continue;
                        }
                        List<ProjectInfo.ProjectSubData> subList = info.getList();
                        if (subList == null) {
                            break;
                        }
                        for (ProjectInfo.ProjectSubData data : subList) {
                            if (data.isSelect()) {
                                list.add(data);
                            }
                        }
                    }
                    // Result code 9898 with the extra "projectData" sends the selected items back.
                    // A list is returned even when nothing was selected, and in that case it is
                    // empty.
                    Intent intent = new Intent();
                    intent.putExtra("projectData", list);
                    activity.setResult(9898, intent);
                    activity.closePage();
                }
                break;
            }
            case 9: {
                // Makes the start option the one being edited. mSelecteMode becomes 1, mStart
                // turns the primary colour and mEnd goes back to the text3 colour.
                DisabledTimePicker popup = ((FilterViewBinder) this.target).holder;
                popup.mSelecteMode = 1;
                TextView firstOption = popup.mStart;
                Context context = popup.context;
                firstOption.setTextColor(DisplayUtils.getColor(context, R.color.colorPrimary));
                popup.mEnd.setTextColor(DisplayUtils.getColor(context, R.color.text3));
                break;
            }
            case 10: {
                CouponOperationActivity activity = (CouponOperationActivity) this.target;
                ArrayList<?> selectedList = activity.selectedIds;
                // An empty selection shows a toast and leaves the page unchanged. Otherwise the
                // selection is logged as JSON before the postpone picker opens.
                if (selectedList.size() == 0) {
                    ToastUtils.showToast("\u8bf7\u9009\u62e9\u5361\u5238");
                } else {
                    Logger2.log(Log.INFO, "selectList", JsonBase.toJsonString(selectedList));
                    activity.showPostponePicker();
                }
                break;
            }
            case 11: {
                CouponTypeDialog dialog = (CouponTypeDialog) this.target;
                CouponTypeDialog.CouponTypeListener callback = dialog.listener;
                // The listener must be a CouponCardActivity. When a listener is present, its type
                // view gets the down-arrow icon back. The dialog is dismissed whether or not a
                // listener is set.
                if (callback != null) {
                    DisplayUtils.setDrawable(R.mipmap.icon_down, ((CouponCardActivity) callback).typeView, false);
                }
                dialog.dismiss();
                break;
            }
            case 12: {
                ParticipateRecordActivity activity = (ParticipateRecordActivity) this.target;
                // A click before customerDetail has loaded does nothing. Once it has loaded, the
                // customer's user id opens the detail page.
                if (activity.customerDetail != null) {
                    Intent intent = new Intent(activity, UserDetailActivity.class);
                    intent.putExtra("userId", activity.customerDetail.getUserId());
                    AppUtils.startActivityAnimated(activity, intent);
                }
                break;
            }
            case 13: {
                CommissionSettingActivity activity = (CommissionSettingActivity) this.target;
                // For commission type 1 the amount field is required. Its parsed value goes into
                // pendingType and must not exceed the parsed salePrice, but only when salePrice is
                // set. Each failed check shows a toast, focuses the field and ends the click.
                if (activity.commissionType.intValue() == 1) {
                    if (TextUtils.isEmpty(StringUtil.getText(activity.amountEdit))) {
                        ToastUtils.showToast("\u8bf7\u8bbe\u7f6e\u63d0\u6210");
                        activity.amountEdit.requestFocus();
                        break;
                    }
                    // pendingType is written before the price comparison, so it keeps the new
                    // value even when that comparison rejects it.
                    Integer amount = activity.pendingType = MoneyFormatter.parseAmount(activity.amountEdit.getText().toString().trim());
                    if (activity.salePrice != null && amount.intValue() > MoneyFormatter.parseAmount(activity.salePrice)) {
                        ToastUtils.showToast("\u63d0\u6210\u4e0d\u80fd\u5927\u4e8e\u552e\u5356\u91d1\u989d");
                        activity.amountEdit.requestFocus();
                        break;
                    }
                }
                if (activity.commissionType.intValue() == 2) {
                    if (TextUtils.isEmpty(StringUtil.getText(activity.proportionEdit))) {
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u6bd4\u4f8b");
                        activity.proportionEdit.requestFocus();
                        break;
                    }
                    // Type 2 checks the proportion field the same way. The value is parsed with
                    // parseAmount, stored in pendingType and rejected when it is above 10000.
                    if ((activity.pendingType = MoneyFormatter.parseAmount(activity.proportionEdit.getText().toString().trim())).intValue() > 10000) {
                        ToastUtils.showToast("\u6bd4\u4f8b\u4e0d\u80fd\u8d85\u8fc7100");
                        activity.proportionEdit.requestFocus();
                        break;
                    }
                }
                // When both activityId and activityPrizeConfigId are nonzero, the setting is saved
                // on the server and the callback handles what follows. If either id is 0, the
                // values are sent back to the caller instead. Example: type 1, activityId 5 and
                // config id 0 skip the request and return commissionType 1 with pendingType
                // converted by formatAmount.
                long activityId = activity.activityId;
                if (activityId != 0L) {
                    long prizeConfigId = activity.activityPrizeConfigId;
                    if (prizeConfigId != 0L) {
                        CommissionSettingPresenter presenter = (CommissionSettingPresenter) activity.presenter;
                        int commissionType = activity.commissionType;
                        int commissionValue = activity.pendingType;
                        presenter.view.showLoading();
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("activityId", activityId);
                        map.put("activityPrizeConfigId", prizeConfigId);
                        map.put("sellCommissionType", commissionType);
                        map.put("sellCommissionValue", commissionValue);
                        RequestBody body = HttpParamUtil.createBody(map);
                        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).updatePrizeCommission(body);
                        HttpEngine.getInstance().request(request, new CommissionSettingCallback(presenter));
                        break;
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("commissionType", activity.commissionType);
                // pendingType goes back through formatAmount, the reverse of the parseAmount used
                // on input, so the caller gets the amount in the same text form it was entered in.
                intent.putExtra("commissionValue", MoneyFormatter.formatAmount(activity.pendingType.intValue()));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.closePage();
                break;
            }
            case 14: {
                ActionDialog2 dialog = (ActionDialog2) this.target;
                ActivityManagePair listener = (ActivityManagePair) dialog.listener;
                // Opens BasicSetActivity with 1 and the activity id of the list item the dialog
                // belongs to, then cancels this dialog.
                IntentUtils.startActivityWithArgs(listener.owner.activity, BasicSetActivity.class, 1, listener.list.getActivityId());
                dialog.cancel();
                break;
            }
            case 15: {
                ConfirmDialogRef dialog = (ConfirmDialogRef) this.target;
                // The action dialog closes first. A separate confirm dialog is then built on the
                // holder's context, and its listener takes the offline step for that same holder.
                // The listener is assigned after show() but within this same click callback, so it
                // is already set before a later tap can be handled.
                dialog.cancel();
                ActivityManageHolder listener = (ActivityManageHolder) dialog.listener;
                ConfirmDialog confirmDialog = new ConfirmDialog(listener.binding.host.context);
                confirmDialog.titleText.setText("\u786e\u8ba4\u4e0b\u7ebf");
                confirmDialog.contentText.setText("\u662f\u5426\u4e0b\u7ebf\u5f53\u524d\u6d3b\u52a8?");
                confirmDialog.show();
                confirmDialog.confirmListener = new OfflineConfirmListener(listener);
                break;
            }
            case 16: {
                Dialog dialog = (Dialog) this.target;
                // Any Dialog can be the target here; the click only cancels it.
                dialog.cancel();
                break;
            }
            case 17: {
                BasicSetActivity activity = (BasicSetActivity) this.target;
                // All four inputs are copied into the activity's string fields before validation,
                // so those fields hold the latest text even when a check fails. Name, start time
                // and end time are required, in that order. The description may be empty.
                activity.actName = StringUtil.getText(activity.activityName);
                activity.startTime2 = StringUtil.getText(activity.startTime);
                activity.endTime2 = StringUtil.getText(activity.endTime);
                activity.actDesc = StringUtil.getText(activity.activityDesc);
                if (TextUtils.isEmpty(activity.actName)) {
                    ToastUtils.showToast("\u8bf7\u8f93\u5165\u6d3b\u52a8\u540d\u79f0");
                    activity.activityName.requestFocus();
                } else if (TextUtils.isEmpty(activity.startTime2)) {
                    ToastUtils.showToast("\u8bf7\u9009\u62e9\u5f00\u59cb\u65f6\u95f4");
                } else if (TextUtils.isEmpty(activity.endTime2)) {
                    ToastUtils.showToast("\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
                } else {
                    String activityName = activity.actName;
                    // The shared detail object is changed directly, not copied, so every holder of
                    // activityDetailInfo sees the edited name, times and description.
                    ActivityDetailInfo info = activity.activityDetailInfo;
                    info.name = activityName;
                    info.actualStartTime = activity.startTime2;
                    info.actualEndTime = activity.endTime2;
                    info.description = activity.actDesc;
                    String triggerCode = activity.triggerCode;
                    // Past validation nothing happens unless both triggerCode and entranceId are
                    // set. The detail is logged under "ActivityDetailInfo" before any prize page
                    // opens.
                    if (triggerCode != null) {
                        Integer entranceId = activity.entranceId;
                        if (entranceId != null) {
                            info.triggerCode = triggerCode;
                            info.entranceId = entranceId;
                            Logger2.log(Log.INFO, "ActivityDetailInfo", JsonBase.toJsonString(info));
                            // The prize page depends on the activity's trigger code
                            if (!activity.triggerCode.equals("SmashGoldenEggs::LotteryActivity")
                                    && !activity.triggerCode.equals("LargeTurntable::LotteryActivity")
                                    && !activity.triggerCode.equals("ScratchOff::LotteryActivity")
                                    && !activity.triggerCode.equals("PayDoneHaveGifts::HaveGifts")) {
                                // Reached only when none of the four multi-prize codes matched.
                                // FreeCoupon and SubscriptionHaveGifts open PrizeSetTwoActivity,
                                // and every other code opens PrizeSetOneActivity. Example:
                                // "FreeCoupon::FreeCoupon" fails the first four tests, passes this
                                // one and opens PrizeSetTwoActivity.
                                if (!activity.triggerCode.equals("FreeCoupon::FreeCoupon")
                                        && !activity.triggerCode.equals("SubscriptionHaveGifts::HaveGifts")) {
                                    IntentUtils.startActivityWithArgs(activity, PrizeSetOneActivity.class, info, activity.detailInfo);
                                } else {
                                    IntentUtils.startActivityWithArgs(activity, PrizeSetTwoActivity.class, info, activity.detailInfo);
                                }
                            } else {
                                // The SmashGoldenEggs, LargeTurntable, ScratchOff and
                                // PayDoneHaveGifts codes all share the multi-prize page. It
                                // receives the same two arguments as the single-prize pages.
                                IntentUtils.startActivityWithArgs(activity, PrizeSetMultiActivity.class, info, activity.detailInfo);
                            }
                        }
                    }
                }
                break;
            }
            case 18:
                ((PrizeSetOneActivity) this.target).presenter.show();
                break;
            case 19: {
                PrizeSetTwoActivity activity = (PrizeSetTwoActivity) this.target;
                // Selects the unlimited option. It gets white text on the selected background, the
                // limited option loses its background, the limit input row is hidden and
                // prizeLimited becomes false.
                activity.prizeCountNotLimit.setTextColor(DisplayUtils.getColor(activity, R.color.colorWhite));
                activity.prizeCountNotLimit.setBackgroundResource(R.drawable.bg_calendar_selected);
                activity.prizeCountLimit.setTextColor(DisplayUtils.getColor(activity, R.color.colorPrimary));
                activity.prizeCountLimit.setBackgroundResource(0);
                activity.prizeCountLimitLayout.setVisibility(View.GONE);
                activity.prizeLimited = false;
                break;
            }
            case 20: {
                ChooseActActivity activity = (ChooseActActivity) this.target;
                // With loadedActivities null the click does nothing. Selected ids are collected in
                // list order. If none are selected a toast appears; otherwise each id is logged
                // and a single batch request links all of them to the club template.
                if (activity.loadedActivities != null) {
                    ArrayList<Long> list = new ArrayList<>();
                    for (ActivityManageList item : activity.loadedActivities) {
                        if (item.isSelect()) {
                            list.add(Long.valueOf(item.getActivityId()));
                        }
                    }
                    if (list.size() == 0) {
                        ToastUtils.showToast("\u8bf7\u9009\u62e9\u6d3b\u52a8");
                    } else {
                        for (Long id : list) {
                            Logger2.log(Log.INFO, "selectList", JsonBase.toJsonString(id));
                        }
                        OfficialActBean bean = new OfficialActBean();
                        bean.setActivityId(list);
                        // The template id comes from clubDetail, which must be loaded before
                        // activities can be submitted.
                        bean.setTemplateId(activity.clubDetail.getId());
                        ContextAdapter presenter = (ContextAdapter) activity.presenter;
                        presenter.view.showLoading();
                        HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).createOfficialActBatch(bean);
                        HttpEngine.getInstance().request(request, new OfficialActCallback(presenter));
                    }
                }
                break;
            }
            case 21: {
                WebsiteEditActivity activity = (WebsiteEditActivity) this.target;
                // Opens the club home page in the web view with a fixed title. This editor is then
                // finished, and overridePendingTransition(0, 0) after finish removes the closing
                // animation.
                WebActivity.openUrl(activity, "\u5fae\u5b98\u7f51\u9884\u89c8", LoginUserManager.getInstance().getClubHomeUrl());
                activity.finish();
                activity.overridePendingTransition(0, 0);
                break;
            }
            case 22: {
                ChooseProjectActivity activity = (ChooseProjectActivity) this.target;
                // Uses the same category scan as case 8 but collects item ids rather than items.
                // The count must be between 1 and 9 inclusive, or a toast ends the click. Example:
                // ten selected items trigger the limit toast and no request is sent.
                if (activity.projects != null) {
                    ArrayList<Long> list = new ArrayList<>();
                    // Only categories with id -1 are scanned; a missing item list stops the scan
                    for (ProjectInfo info : activity.projects) {
                        if (info.getCategoryId() != -1L) {
                            continue;
                        }
                        List<ProjectInfo.ProjectSubData> subList = info.getList();
                        if (subList == null) {
                            break;
                        }
                        for (ProjectInfo.ProjectSubData data : subList) {
                            if (data.isSelect()) {
                                list.add(Long.valueOf(data.getItemId()));
                            }
                        }
                    }
                    if (list.size() == 0) {
                        ToastUtils.showToast("\u8bf7\u9009\u62e9\u9879\u76ee");
                        break;
                    }
                    if (list.size() > 9) {
                        ToastUtils.showToast("\u4f60\u6dfb\u52a0\u7684\u9879\u76ee\u6570\u91cf\u5df2\u8fbe\u5230\u4e0a\u9650");
                        break;
                    }
                    // The request carries the selected ids together with business type 2, and
                    // RecommendProjectCallback receives the presenter that showed the loading
                    // view.
                    RecommendBean bean = new RecommendBean();
                    bean.setBusinessId(list);
                    bean.setBusinessType(2);
                    SaveTask presenter = (SaveTask) activity.presenter;
                    presenter.view.showLoading();
                    HttpRequest request = HttpEngine.getInstance().getService(ShopShareApi2.class).createActivityRecommend(bean);
                    HttpEngine.getInstance().request(request, new RecommendProjectCallback(presenter));
                }
                break;
            }
            case 23: {
                MemberPayActivity activity = (MemberPayActivity) this.target;
                // The trimmed description text is given to the remark page as its starting text.
                RemarkActivity.launch(activity, activity.descriptionText.getText().toString().trim());
                break;
            }
            case 24: {
                OpenCardActivity activity = (OpenCardActivity) this.target;
                // Closing the page also clears the session's current member, so later readers of
                // MemberSession find no member.
                activity.closePage();
                MemberSession.getInstance().memberInfo = null;
                break;
            }
            case 25: {
                RechargeActivity activity = (RechargeActivity) this.target;
                // A zero-amount recharge skips payment and calls rechargeFree. For type 1 this
                // happens when the selected package's rechargeAmount is 0. For type 2 the amount
                // field must be non-empty first, and then a customAmount of 0 takes the free path.
                if (((RechargeController) activity.presenter).rechargeType == 1) {
                    MemberPackage currentPackage = activity.selectedPackage;
                    if (currentPackage != null && currentPackage.getRechargeAmount() == 0) {
                        ((RechargeController) activity.presenter).rechargeFree();
                        break;
                    }
                }
                if (((RechargeController) activity.presenter).rechargeType == 2) {
                    if (TextUtils.isEmpty(activity.tvRechargeAmount.getText().toString())) {
                        ToastUtils.showToast("\u8bf7\u8f93\u5165\u5145\u503c\u91d1\u989d");
                        break;
                    }
                    RechargeController presenter = (RechargeController) activity.presenter;
                    if (presenter.customAmount == 0) {
                        presenter.rechargeFree();
                        break;
                    }
                }
                // Every other case builds an auth-pay request. The seller id is added only when it
                // is nonzero, member details only when the session has a member, and the amounts
                // depend on the recharge type.
                RechargeController presenter = (RechargeController) activity.presenter;
                presenter.view.showLoading();
                RqMemberAuthPay pay = new RqMemberAuthPay();
                long sellerId = presenter.sellerId;
                if (sellerId != 0L) {
                    pay.setSellerId(sellerId);
                }
                MemberInfo memberInfo = MemberSession.getInstance().memberInfo;
                if (memberInfo != null) {
                    pay.setAccountId(memberInfo.getId());
                    pay.setPhone(memberInfo.getPhone());
                    pay.setNickname(memberInfo.getNickname());
                    pay.setConsumePassword(memberInfo.getPassword());
                    pay.setConsumeVerifyType(memberInfo.getConsumeVerifyType());
                }
                MemberPackage selectedPackage = presenter.selectedPackage;
                // Type 1 sends the package id and its recharge amount. Type 2 clears the package
                // and sends the custom, gift and commission amounts. Type 1 without a selected
                // package meets neither condition, so no package or amount is set.
                if (selectedPackage != null && presenter.rechargeType == 1) {
                    pay.setPackageId(selectedPackage.getId());
                    pay.setPayAmount(presenter.selectedPackage.getRechargeAmount());
                } else if (presenter.rechargeType == 2) {
                    pay.setPackageId(null);
                    pay.setPayAmount(presenter.customAmount);
                    pay.setGiftAmount(presenter.giftAmount);
                    pay.setCommissionAmount(presenter.commissionAmount);
                }
                HttpRequest request = HttpEngine.getInstance().getService(MemberApi.class).rechargeByAuthPay(pay);
                HttpEngine.getInstance().request(request, new MemberRechargeCallback(presenter));
                break;
            }
            case 26: {
                MainActivity activity = (MainActivity) this.target;
                // Switches the main screen to tab index 1.
                activity.switchTab(1);
                break;
            }
            // Shows the dialog MainActivity already holds; it must be created before this button
            // can be tapped.
            case 27:
                ((MainActivity) this.target).dialog.show();
                break;
            case 28: {
                ImageView checkIcon = ((ClearDataControlActivity) this.target).binding.imgStatusCommission;
                // The current checked state is read from the icon's Boolean tag, and its inverse
                // is passed to setCheckState. The tag must be set before the first click, because
                // a null tag cannot be unboxed.
                ClearDataControlActivity.setCheckState(checkIcon, !(Boolean) checkIcon.getTag());
                break;
            }
            default: {
                CommissionOperateActivity activity = (CommissionOperateActivity) this.target;
                boolean selectMode = activity.selectMode;
                ArrayList<?> selectedList = activity.selectedItems;
                // In select mode nothing happens until at least one entry is chosen
                if (!selectMode || !selectedList.isEmpty()) {
                    // The delete dialog is created once and kept in pageLoader. Later clicks reuse
                    // it and refresh only its content, check icon and listener.
                    if (activity.pageLoader == null) {
                        DeleteConfirmDialog dialog = new DeleteConfirmDialog(activity);
                        activity.pageLoader = dialog;
                        dialog.titleText.setText("\u5220\u9664\u63d0\u6210");
                        dialog.setCancelText("\u53d6\u6d88");
                    }
                    // In select mode the message includes the number of chosen entries; for
                    // example, three selected items fill the %d with 3. Outside select mode a
                    // fixed delete-all message is used.
                    activity.pageLoader.setContentText(activity.selectMode
                            ? String.format(Locale.CHINA,
                            "\u786e\u8ba4\u6c38\u4e45\u5220\u9664%d\u7b14\u63d0\u6210\u5417\uff1f",
                            Integer.valueOf(selectedList.size()))
                            : "\u786e\u8ba4\u6c38\u4e45\u5220\u9664\u5168\u90e8\u63d0\u6210\u5417\uff1f");
                    // The dialog's check icon is set back to checked each time it opens, and
                    // applyDisabledState runs before the dialog is shown.
                    ImageView iconView = activity.pageLoader.checkIcon;
                    if (iconView != null) {
                        DeleteConfirmDialog.setCheckState(iconView, true);
                    }
                    activity.pageLoader.applyDisabledState();
                    DeleteConfirmDialog deleteDialog = activity.pageLoader;
                    // Each opening sets a new DialogActionListener2 for this activity with code 3,
                    // replacing the one from the previous click.
                    deleteDialog.confirmListener = new DialogActionListener2(activity, 3);
                    deleteDialog.show();
                }
                break;
            }
        }

    }
}
